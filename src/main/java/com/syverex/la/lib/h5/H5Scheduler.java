/*
 * BaseScheduler for H5 pages. Every invoker runs against the one H5Host given at construction.
 * Each dispatch's results return to the page through a JsCallback that calls a JavaScript function
 * on that host.
 */
package com.syverex.la.lib.h5;

import android.content.Intent;

import com.syverex.la.lib.dispatch.Dispatcher;
import com.syverex.la.lib.dispatch.ProtocolLookup;
import com.syverex.la.lib.dispatch.callback.ResultConsumer;
import com.syverex.la.lib.dispatch.invoke.RequestInvoker;
import com.syverex.la.lib.dispatch.parser.Parser;
import com.syverex.la.lib.dispatch.request.ProtocolSpec;
import com.syverex.la.lib.dispatch.request.Response;
import com.syverex.la.lib.dispatch.scheduler.BaseScheduler;

public class H5Scheduler extends BaseScheduler<String> implements Dispatcher<String> {
    protected H5Host host;

    public H5Scheduler(H5Host host, ProtocolLookup registry, Parser converter, ProtocolSpec... methods) {
        super(registry, methods, converter);
        this.host = host;
    }

    @Override
    protected <T> Response<T> invoke(RequestInvoker invoker, ResultConsumer consumer, T param) {
        return invoker.execute(host, consumer, param);
    }

    @Override
    public ResultConsumer createHandler(String callback, ProtocolSpec spec) {
        // Without an explicit callback, the spec's method names the JS function; for example, a
        // null callback for a spec whose getMethod() is "share" calls share.
        String funcName = callback == null ? spec.getMethod() : callback;
        return new JsCallback(host, funcName);
    }

    @Override
    protected void dispatchActivityResult(RequestInvoker invoker, ResultConsumer h, int requestCode, int resultCode, Intent data) {
        // Result handling gets the same host, plus the consumer bound to this request code at
        // dispatch.
        invoker.onActivityResult(host, h, requestCode, resultCode, data);
    }
}
