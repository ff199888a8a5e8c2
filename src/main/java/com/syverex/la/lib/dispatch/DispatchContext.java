/*
 * Gives dispatch code an Android Context and builds a Response for a Request.
 */
package com.syverex.la.lib.dispatch;

import android.content.Context;

import com.syverex.la.lib.dispatch.request.Response;

public interface DispatchContext {

    Response newResponse(Request request);

    Context getContext();
}
