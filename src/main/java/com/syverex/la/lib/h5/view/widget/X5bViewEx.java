package com.syverex.la.lib.h5.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Base X5 web view: its clients tell it when a new page starts (onWebViewReady) and hand it the
 * page's JS prompts.
 */
public class X5bViewEx extends WebView {

    public X5bViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public X5bViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public X5bViewEx(Context context) {
        super(context);
    }

    /**
     * A new page starts: back to the top.
     */
    public void reset() {
        scrollTo(0, 0);
    }

    /**
     * True when the view answered the prompt itself; the base answers none, so the default dialog shows.
     */
    public boolean processJsPrompt(X5bViewEx view, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }

    public static class PageClient extends WebViewClient {

        protected void onWebViewReady(X5bViewEx view) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (view instanceof X5bViewEx) {
                onWebViewReady((X5bViewEx) view);
            }
        }
    }

    public static class ChromeClient extends WebChromeClient {

        protected void onWebViewReady(X5bViewEx view) {
        }

        protected boolean onJsPrompt(X5bViewEx view, String url, String message, String defaultValue, JsPromptResult result) {
            return false;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            if (view instanceof X5bViewEx && onJsPrompt((X5bViewEx) view, url, message, defaultValue, result)) {
                return true;
            }
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }
}
