/*
 * ResultConsumer that turns each dispatch result into a JsCall and runs it in the page through
 * H5Host. It targets a named JavaScript callback, falling back to DEFAULT_CALLBACK_NAME when the
 * name is null or empty. A failed script run is always logged, and in debuggable builds it also
 * shows a toast.
 */
package com.syverex.la.module.h5.base.impl;

import android.text.TextUtils;

import com.syverex.la.framework.util.ToastUtil;
import com.syverex.la.kernal.lf.facade.DebugState;
import com.syverex.la.lib.dispatch.callback.ResultConsumer;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.lib.h5.jscall.JsCall;
import com.syverex.la.module.h5.base.constant.H5Logger;

public class JsCallbackImpl implements ResultConsumer{

    public static final String DEFAULT_CALLBACK_NAME = "WebViewBridgeCallback";

    public H5Host webviewBridge;
    public String methodName;
    public String callbackName;

    public JsCallbackImpl(H5Host webviewBridge, String methodName, String callbackName) {
        this.webviewBridge = webviewBridge;
        this.methodName = methodName;
        if (TextUtils.isEmpty(callbackName)) {
            this.callbackName = DEFAULT_CALLBACK_NAME;
        } else {
            this.callbackName = callbackName;
        }
    }


    @Override
    public void accept(Object response) {
        JsCall call;

        // A ready JsCall is sent as is. An Object[] becomes the callback's argument list with no
        // method name attached. Anything else is wrapped together with callbackName and
        // methodName.
        if(response instanceof JsCall){
            call = (JsCall)response;
        }else if(response instanceof Object[]){
            //直接传参数数组，由accept方法处理参数传递
            call = JsCall.createWithArgs(callbackName, new Object[0]);
            if(call != null) {
                call.setArgs((Object[]) response);
            }
        }
        else{
            call = JsCall.create(callbackName, methodName, response);
        }

        // executeJsCall reports whether the script ran; false triggers the failure reporting
        // below.
        boolean result = webviewBridge.executeJsCall(call);

        if(!result && DebugState.isDebuggable()){
            ToastUtil.showText("脚本执行失败");
        }
        if(!result) {
            H5Logger.logger.d("脚本执行失败");
        }
    }
}
