/*
 * Checks a RegisterEventParam, hands its event name and callback to the web host's evaluateJs, and
 * reports success. It runs only in an H5Host because it extends WebProtocol.
 */
package com.syverex.la.module.h5.base.protocol.impl;

import android.text.TextUtils;

import com.syverex.la.lib.dispatch.callback.ResultConsumer;
import com.syverex.la.lib.dispatch.request.Response;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.WebProtocol;
import com.syverex.la.module.h5.base.protocol.param.RegisterEventParam;

/**
 * description: 注册事件协议
 */

public class RegisterEventProtocol extends WebProtocol<RegisterEventParam> {

    @Override
    public Response handle(H5Host host, ResultConsumer callback, RegisterEventParam param) {
        Response response;
        // Both eventName and callback must be non-empty. A null param, or either field null or
        // empty, returns the argument error (-997) without touching the host.
        if (param == null || TextUtils.isEmpty(param.eventName) || TextUtils.isEmpty(param.callback)) {
            response = DispatchResult.failureArgError();
        } else {
            host.evaluateJs(param.eventName, param.callback);
            response = DispatchResult.executeSuccess();
        }
        return response;
    }
}
