/*
 * Checks a RegisterEventParam, passes its event name to the web host's loadUrl, and reports
 * success. As a WebProtocol it runs only in an H5Host.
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
 * description: 注销事件协议
 */

public class UnregisterEventProtocol extends WebProtocol<RegisterEventParam> {

    @Override
    public Response handle(H5Host host, ResultConsumer callback, RegisterEventParam param) {
        Response response;
        // Only eventName is checked here, so callback may be absent. A null param or an empty
        // eventName returns the argument error (-997) and leaves the host untouched.
        if (param == null || TextUtils.isEmpty(param.eventName)) {
            response = DispatchResult.failureArgError();
        } else {
            host.loadUrl(param.eventName);
            response = DispatchResult.executeSuccess();
        }
        return response;
    }
}
