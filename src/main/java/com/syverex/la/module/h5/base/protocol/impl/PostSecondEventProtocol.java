/*
 * Posts a WebAllLoadedEvent on the event bus and reports success, ignoring both the host and the
 * parameter. Because it extends WebProtocol, it runs only when dispatched from an H5Host; from any
 * other context the base class returns a failure.
 */
package com.syverex.la.module.h5.base.protocol.impl;

import com.syverex.la.kernal.lf.facade.EventBusFacade;
import com.syverex.la.lib.dispatch.callback.ResultConsumer;
import com.syverex.la.lib.dispatch.request.Response;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.event.WebAllLoadedEvent;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.WebProtocol;

/**
 * 发送第二个事件
 */

public class PostSecondEventProtocol extends WebProtocol<String> {

    @Override
    protected Response handle(H5Host host, ResultConsumer callback, String param) {
        EventBusFacade.post(new WebAllLoadedEvent());
        return DispatchResult.executeSuccess();
    }
}
