/*
 * Gives page JavaScript a single call entry point. It parses a JSON message into a KklUrlBean,
 * dispatches it through the inherited H5Dispatcher, and turns each failure path into a numeric
 * DispatchResult code. The resulting Response is pushed back into the page through the H5Host as a
 * JsCall, and it is also returned to the caller as JSON.
 */
package com.syverex.la.module.h5.base.bridge;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.syverex.la.kernal.lf.facade.JsonFacade;
import com.syverex.la.lib.dispatch.Dispatcher;
import com.syverex.la.lib.dispatch.exception.NotSupportProtocolException;
import com.syverex.la.lib.dispatch.request.Response;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.lib.h5.jscall.JsCall;
import com.syverex.la.module.h5.base.constant.H5Logger;
import com.syverex.la.module.h5.base.impl.JsCallbackImpl;
import com.syverex.la.module.h5.base.impl.KklUrlBean;
import com.syverex.la.module.h5.base.model.DispatchResult;

/**
 * 连接js环境和Android的桥梁类
 */

public class ProtocolBridge extends AbstractProtocolHandler {
    private H5Host webviewBridge;

    public ProtocolBridge(H5Host webviewBridge, Dispatcher<String> controller) {
        super(controller);
        this.webviewBridge = webviewBridge;
    }

    /**
     * Returns the Response as JSON. When dispatch yields a null Response it returns null, and no
     * script call is made either.
     */
    @JavascriptInterface
    public String call(String message) {
        H5Logger.logger.d("protocol call start,message=%s", message);

        KklUrlBean request = null;
        Response response;
        // A null or empty message and JSON that parses to null both map to -1000.
        if (TextUtils.isEmpty(message)) {
            response = DispatchResult.failure(-1000);
        } else {
            request = JsonFacade.fromJson(message, KklUrlBean.class);
            if (request == null) {
                response = DispatchResult.failure(-1000);
            } else if (TextUtils.isEmpty(request.method)) {
                // A parsed request with a null or empty method maps to -999.
                response = DispatchResult.failure(-999);
            } else {
                try {
                    // NotSupportProtocolException becomes -998; any other exception from dispatch
                    // propagates to the JavaScript caller.
                    response = super.dispatch(request);
                } catch (NotSupportProtocolException e) {
                    response = DispatchResult.failure(-998);
                    H5Logger.logger.error(e);
                }
            }
        }

        String jsonResult = null;
        if (response != null) {
            if (!response.success()) {
                H5Logger.logger.info("协议未执行成功");
            }
            String callback = null;
            String methodName = "";
            // request stays null on the -1000 paths, so methodName stays empty there.
            if (request != null) {
                callback = request.callback();
                methodName = request.method();
            }
            // KklUrlBean.callback() returns null, so every parsed request also ends up with
            // DEFAULT_CALLBACK_NAME.
            if (TextUtils.isEmpty(callback)) {
                callback = JsCallbackImpl.DEFAULT_CALLBACK_NAME;
            }

            // The page is notified through the callback even on failure, and the returned JSON
            // carries the same Response.
            this.webviewBridge.executeJsCall(JsCall.create(callback, methodName, response));
            jsonResult = JsonFacade.toJson(response);
            H5Logger.logger.d("protocol call end,result=%s, message=%s", jsonResult, message);
        }
        return jsonResult;
    }
}
