package com.syverex.la.lib.h5.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Base system web view, the counterpart of {@link X5bViewEx}: its clients tell it when a new page
 * starts and hand it the page's JS prompts.
 */
public class NormalWebViewEx extends WebView {

    public NormalWebViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NormalWebViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalWebViewEx(Context context) {
        super(context);
    }

    /**
     * A new page starts: back to the top.
     */
    public void reset() {
        scrollTo(0, 0);
    }

    /**
     * True when the view answered the prompt itself; the base answers none.
     */
    public boolean processJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }

    public static class PageClient extends WebViewClient {

        protected void onWebViewReady(NormalWebViewEx view) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (view instanceof NormalWebViewEx) {
                onWebViewReady((NormalWebViewEx) view);
            }
        }
    }

    public static class ChromeClient extends WebChromeClient {

        protected void onWebViewReady(WebView view) {
        }

        protected boolean handleJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return false;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return handleJsPrompt(view, url, message, defaultValue, result)
                    || super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }
}
