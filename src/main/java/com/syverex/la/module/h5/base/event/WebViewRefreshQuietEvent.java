/*
 * Envelope with its own name, built through BaseEnvelope's two-argument constructor rather than
 * the one-argument form the other events here use.
 */
package com.syverex.la.module.h5.base.event;

import com.syverex.la.kernal.eventbus.BaseEnvelope;

/**
 * 静默刷新 WebView 的事件
 */
public class WebViewRefreshQuietEvent extends BaseEnvelope {

    public static final String EVENT_NAME = "tag_event_refresh_for_web_view_quite";

    public WebViewRefreshQuietEvent() {
        super(EVENT_NAME, "");
    }

}
