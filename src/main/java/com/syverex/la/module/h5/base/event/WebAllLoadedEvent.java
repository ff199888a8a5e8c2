/*
 * Envelope with no payload, whose name is "WebAllLoadedEvent", passed to BaseEnvelope's
 * one-argument constructor.
 */
package com.syverex.la.module.h5.base.event;

import com.syverex.la.kernal.eventbus.BaseEnvelope;

/**
 * Web 所有内容加载完毕的事件
 */
public class WebAllLoadedEvent extends BaseEnvelope{

    public static final String EVENT_NAME = "WebAllLoadedEvent";

    public WebAllLoadedEvent() {
        super(EVENT_NAME);
    }

}
