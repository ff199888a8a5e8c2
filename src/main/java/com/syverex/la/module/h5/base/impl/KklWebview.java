/*
 * X5-based WebView that enables JavaScript and DOM storage, loads pages without the HTTP cache,
 * fits pages to the screen width with zoom enabled, and appends the app's own user-agent text to
 * the engine's default.
 */
package com.syverex.la.module.h5.base.impl;

import android.content.Context;
import android.util.AttributeSet;

import com.syverex.la.framework.app.UserAgentHelper;
import com.syverex.la.lib.h5.view.widget.LfX5WebviewEx;
import com.tencent.smtt.sdk.WebSettings;

public class KklWebview extends LfX5WebviewEx {

    public KklWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KklWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KklWebview(Context context) {
        super(context);
    }

    @Override
    protected void configureSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches from the network instead of the cache, even though the app cache
        // is switched on just below.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);

        // The app's user agent goes after a space at the end of the engine's default string, so
        // the default tokens stay first.
        StringBuilder userAgent = new StringBuilder(settings.getUserAgentString());
        userAgent.append(" ").append(UserAgentHelper.getUserAgent());
        settings.setUserAgent(userAgent.toString());
    }
}
