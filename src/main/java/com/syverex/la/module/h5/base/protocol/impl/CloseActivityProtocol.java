/*
 * Closes the current screen by finishing the Activity behind the dispatch context, then reports
 * success; the String parameter is ignored.
 */
package com.syverex.la.module.h5.base.protocol.impl;

import android.app.Activity;

import com.syverex.la.lib.dispatch.DispatchContext;
import com.syverex.la.lib.dispatch.callback.ResultConsumer;
import com.syverex.la.lib.dispatch.request.Response;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.BaseProtocol;

/**
 * 关闭
 */

public class CloseActivityProtocol extends BaseProtocol<String> {

    @Override
    public Response execute(DispatchContext context, ResultConsumer callback, String param) {
        // getContext() must return an Activity, otherwise this cast throws ClassCastException.
        Activity activity = (Activity) context.getContext();
        activity.finish();
        return DispatchResult.executeSuccess();
    }

}
