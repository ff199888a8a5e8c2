/*
 * Dispatch context an H5 page gives to invokers: it loads URLs, runs JavaScript and JsCall
 * objects, and exposes its WebView and Context.
 */
package com.syverex.la.lib.h5;

import android.content.Context;

import com.syverex.la.lib.dispatch.DispatchContext;
import com.syverex.la.lib.h5.jscall.JsCall;
import com.tencent.smtt.sdk.WebView;

public interface H5Host extends DispatchContext {
    void loadUrl(String url);

    boolean executeJsCall(JsCall call);

    void evaluateJs(String js, String url);


    WebView getWebView();

    @Override
    Context getContext();
}
