/*
 * Extends X5bViewEx with title and load-state listeners and alert suppression while paused.
 * X5ExPageClient and X5ExChromeClient subclass X5bViewEx's clients, forward page start, finish,
 * progress and title events into this view's private methods, and fix the base client hooks for
 * readiness and prompts as final. titlesByUrl, titleSent and paused are shared between the view
 * and both clients: a title is sent as it arrives and cached per URL, and a load ending without
 * one replays the cached title.
 */
package com.syverex.la.lib.h5.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.CallSuper;
import android.util.AttributeSet;

import com.syverex.la.lib.h5.H5Logger;
import com.syverex.la.lib.h5.StateListener;
import com.syverex.la.lib.h5.ValueListener;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

public class LfX5WebviewEx extends X5bViewEx {
    private ValueListener titleListener;
    private StateListener webloadListener;
    /**
     * Maps a URL, as returned by getUrl(), to its last received title; the only reader is
     * notifyPageFinished.
     */
    private Map<String, String> titlesByUrl = new HashMap<>();
    /**
     * Guards against a second title for one load; page start clears it when a title listener is
     * set.
     */
    private boolean titleSent = false;
    /**
     * True between onPause and onResume; X5ExChromeClient cancels alerts while it is set.
     */
    private boolean paused = false;

    public LfX5WebviewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Settings are applied from the constructor, so configureSettings overrides run before
        // subclass field initializers.
        initWebView(context, attrs);
    }

    public LfX5WebviewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView(context, attrs);
    }

    public LfX5WebviewEx(Context context) {
        super(context);
        initWebView(context, null);
    }

    protected void initWebView(Context context, AttributeSet attrs) {
        WebSettings webSettings = getSettings();
        configureSettings(webSettings);
    }

    protected void configureSettings(WebSettings webSettings) {
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 10 * 1024 * 1024 = 10,485,760 bytes of application cache in the app's cache directory.
        webSettings.setAppCacheMaxSize(10 * 1024 * 1024 /*10M*/);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setAppCachePath(getContext().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
    }

    public void onResume() {
        paused = false;
        super.onResume();
    }

    public void onPause() {
        paused = true;
        super.onPause();
    }

    public void setOnReceivedTitleListener(ValueListener titleListener) {
        this.titleListener = titleListener;
    }

    public void setWebloadListener(StateListener webloadListener) {
        this.webloadListener = webloadListener;
    }

    private void notifyPageStarted(String url) {
        if (titleListener != null) //需要回调title更新
        {
            titleSent = false;
        }

        if (webloadListener != null) {
            webloadListener.onStateChanged(true, 0);
        }
    }

    private void notifyPageFinished(String url) {
        // Sends the cached title only when no title came during this load and the URL was seen
        // before; then reports (false, -1) to the load listener.
        if (titleListener != null && !titleSent && titlesByUrl.containsKey(url)) {
            String title = titlesByUrl.get(url);
            titleListener.onValue(title);
            titleSent = true;
        }

        if (webloadListener != null) {
            webloadListener.onStateChanged(false, -1);
        }
    }

    private void notifyProgress(int progress) {
        if (webloadListener != null) {
            // Example: 30 gives (true, 30); 100 gives (false, 100).
            webloadListener.onStateChanged(progress < 100, progress);
        }
    }

    private void updateTitle(String title) {
        if (titleListener != null) {
            // Every received title reaches the listener; caching and titleSent need a non-null
            // getUrl().
            titleListener.onValue(title);
            String url = getUrl();
            if (url != null) {
                titlesByUrl.put(url, title);
                titleSent = true;
            }
        }
    }

    public static class X5ExPageClient extends X5bViewEx.PageClient {
        @Override
        protected final void onWebViewReady(X5bViewEx view) {
            // Final; calls the view's reset() whenever the base page client invokes this hook.
            view.reset();
        }

        @CallSuper
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Page start notifies the listeners before the base client's own handling; finish
            // below does the same.
            if (view instanceof LfX5WebviewEx) {
                ((LfX5WebviewEx) view).notifyPageStarted(url);
            }
            super.onPageStarted(view, url, favicon);
        }

        @CallSuper
        @Override
        public void onPageFinished(WebView view, String url) {
            if (view instanceof LfX5WebviewEx) {
                ((LfX5WebviewEx) view).notifyPageFinished(url);
            }
            super.onPageFinished(view, url);
        }
    }

    public static class X5ExChromeClient extends X5bViewEx.ChromeClient {

        @CallSuper
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // While paused, the alert is cancelled and reported handled; else the base client
            // handles it.
            if (view instanceof LfX5WebviewEx) {
                boolean paused = ((LfX5WebviewEx) view).paused;
                H5Logger.logger.debug("isPaused=" + paused);
                if (paused) {
                    result.cancel();
                    return true;
                }
            }

            return super.onJsAlert(view, url, message, result);
        }

        @CallSuper
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            if (webView instanceof LfX5WebviewEx) {
                ((LfX5WebviewEx) webView).updateTitle(title);
            }
        }

        @Override
        protected final void onWebViewReady(X5bViewEx webView) {
            // Same reset() call as X5ExPageClient, so both clients trigger it when their base
            // classes call this hook.
            webView.reset();
        }

        @Override
        protected final boolean onJsPrompt(X5bViewEx view, String url, String message, String defaultValue, JsPromptResult result) {
            // Final, and typed on X5bViewEx, so every prompt goes to processJsPrompt with no
            // instanceof check.
            return view.processJsPrompt(view, url, message, defaultValue, result);
        }

        @CallSuper
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress reaches the listener after the base client has handled it.
            super.onProgressChanged(view, newProgress);
            if (view instanceof LfX5WebviewEx) {
                ((LfX5WebviewEx) view).notifyProgress(newProgress);
            }
        }
    }
}
