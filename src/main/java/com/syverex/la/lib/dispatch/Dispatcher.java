/*
 * Runs a request, given either a protocol spec plus a raw params string or a Request object, with
 * a caller-chosen callback type CB, and returns a typed Response; both forms may throw
 * NotSupportProtocolException. onActivityResult takes an id, a result code and an Intent and
 * returns a boolean.
 */
package com.syverex.la.lib.dispatch;

import android.content.Intent;

import com.syverex.la.lib.dispatch.exception.NotSupportProtocolException;
import com.syverex.la.lib.dispatch.request.ProtocolSpec;
import com.syverex.la.lib.dispatch.request.Response;

public interface Dispatcher<CB> {

    <T> Response<T> dispatch(ProtocolSpec protocol, CB callback, String params) throws NotSupportProtocolException;

    <T> Response<T> dispatch(Request request, CB callback) throws NotSupportProtocolException;

    boolean onActivityResult(int id, int result,Intent data);
}
