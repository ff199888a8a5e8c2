/*
 * Thin front over a Dispatcher with string callbacks: requests supply their own callback name, and
 * activity results pass straight through.
 */
package com.syverex.la.lib.h5;

import android.content.Intent;

import com.syverex.la.lib.dispatch.Dispatcher;
import com.syverex.la.lib.dispatch.Request;
import com.syverex.la.lib.dispatch.exception.NotSupportProtocolException;
import com.syverex.la.lib.dispatch.request.ProtocolDescriptor;
import com.syverex.la.lib.dispatch.request.Response;

public class H5Dispatcher {
    private Dispatcher<String> scheduler;

    public H5Dispatcher(Dispatcher<String> scheduler) {
        this.scheduler = scheduler;
    }

    protected void executeMethod(ProtocolDescriptor protocol, String cb) throws NotSupportProtocolException {
        // Dispatches with null params.
        executeMethodWithParams(protocol, null, cb);
    }

    protected void executeMethodWithParams(ProtocolDescriptor protocol, String params, String cb) throws NotSupportProtocolException {
        scheduler.dispatch(protocol, params, cb);
    }

    public Response dispatch(Request request) throws NotSupportProtocolException {
        // The request's own callback becomes the dispatcher's callback;
        // NotSupportProtocolException reaches the caller.
        return scheduler.dispatch(request, request.callback());
    }

    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null scheduler yields false, meaning not handled.
        return (scheduler != null && scheduler.onActivityResult(requestCode, resultCode, data));
    }
}
