/*
 * Envelope with no payload, named "WebContentLoadedEvent" through BaseEnvelope's one-argument
 * constructor.
 */
package com.syverex.la.module.h5.base.event;

import com.syverex.la.kernal.eventbus.BaseEnvelope;

/**
 * Web 主要内容加载完成完毕的事件
 */
public class WebContentLoadedEvent extends BaseEnvelope{

    public static final String EVENT_NAME = "WebContentLoadedEvent";

    public WebContentLoadedEvent() {
        super(EVENT_NAME);
    }

}
