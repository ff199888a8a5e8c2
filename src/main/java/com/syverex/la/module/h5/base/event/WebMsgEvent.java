/*
 * Every WebMsgEvent carries the envelope name EVENT_NAME. The kind of message travels in name2,
 * and optional data goes in payload.
 */
package com.syverex.la.module.h5.base.event;

import com.syverex.la.kernal.eventbus.BaseEnvelope;
import com.syverex.la.module.h5.base.constant.ViewStateConstants;

/**
 * 自定义的h5 发送过来的message事件命名
 */
public class WebMsgEvent extends BaseEnvelope {

    public static final String EVENT_NAME = "WebMsgEvent";

    /**
     * Shared instances built with the one-argument constructor, so their payload stays null.
     */
    public static final WebMsgEvent VIEW_ON_RESUME = new WebMsgEvent(ViewStateConstants.viewOnResumeName);
    public static final WebMsgEvent VIEW_ON_PAUSE = new WebMsgEvent(ViewStateConstants.viewOnPauseName);

    public String name2;
    public Object payload;

    public WebMsgEvent(String name2, Object payload) {
        super(EVENT_NAME);
        this.name2 = name2;
        this.payload = payload;
    }

    public WebMsgEvent(String name2) {
        super(EVENT_NAME);
        this.name2 = name2;
    }
}
