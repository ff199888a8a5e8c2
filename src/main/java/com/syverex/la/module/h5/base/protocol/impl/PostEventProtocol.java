/*
 * Posts a WebViewRefreshQuietEvent on the event bus and reports success, ignoring its String
 * parameter. Unlike the second and third event protocols it extends BaseProtocol directly, so it
 * runs in any dispatch context, not only in an H5Host.
 */
package com.syverex.la.module.h5.base.protocol.impl;

import com.syverex.la.kernal.lf.facade.EventBusFacade;
import com.syverex.la.lib.dispatch.DispatchContext;
import com.syverex.la.lib.dispatch.callback.ResultConsumer;
import com.syverex.la.lib.dispatch.request.Response;
import com.syverex.la.module.h5.base.event.WebViewRefreshQuietEvent;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.BaseProtocol;

/**
 * 发送第一个事件
 */

public class PostEventProtocol extends BaseProtocol<String> {

    @Override
    public Response execute(DispatchContext context, ResultConsumer callback, String param) {
        EventBusFacade.post(new WebViewRefreshQuietEvent());
        return DispatchResult.executeSuccess();
    }
}
