/*
 * Posts a WebContentLoadedEvent on the event bus and reports success, ignoring both the host and
 * the parameter. As a WebProtocol it runs only inside an H5Host; any other dispatch context gets
 * the base class failure instead.
 */
package com.syverex.la.module.h5.base.protocol.impl;

import com.syverex.la.kernal.lf.facade.EventBusFacade;
import com.syverex.la.lib.dispatch.callback.ResultConsumer;
import com.syverex.la.lib.dispatch.request.Response;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.event.WebContentLoadedEvent;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.WebProtocol;

/**
 * 发送第三个事件
 */

public class PostThirdEventProtocol extends WebProtocol<String> {

    @Override
    protected Response handle(H5Host host, ResultConsumer callback, String param) {
        EventBusFacade.post(new WebContentLoadedEvent());
        return DispatchResult.executeSuccess();
    }
}
