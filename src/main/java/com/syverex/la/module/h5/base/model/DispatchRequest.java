/*
 * Describes one call to be dispatched: which invoker class handles it, the action name, a callback
 * id and whether it runs asynchronously. It is built with create and then optional chained
 * setters, and exposes these values through the ProtocolSpec getters.
 */
package com.syverex.la.module.h5.base.model;

import com.syverex.la.lib.dispatch.invoke.RequestInvoker;
import com.syverex.la.lib.dispatch.request.ProtocolSpec;

/**
 * 调度请求模型
 */

public class DispatchRequest implements ProtocolSpec {
    /**
     * 协议类
     */
    private Class protocolClass;

    /**
     * 方法名
     */
    private String action;

    /**
     * 回调id
     */
    private String callbackId;
    /**
     * 是否异步
     */
    private boolean async = false;

    private DispatchRequest() {

    }

    /**
     * This is the only way to build a request, since the constructor is private. The parameter
     * type limits targets to RequestInvoker subclasses even though the field is a raw Class.
     * callbackId stays null and async stays false until their setters are called.
     */
    public static DispatchRequest create(Class<? extends RequestInvoker> protocolClass, String action) {
        DispatchRequest dispatchRequest = new DispatchRequest();
        dispatchRequest.protocolClass = protocolClass;
        dispatchRequest.action = action;
        return dispatchRequest;
    }

    public DispatchRequest setCallbackId(String callbackId) {
        this.callbackId = callbackId;
        return this;
    }

    public DispatchRequest setAsync(boolean async) {
        this.async = async;
        return this;
    }

    @Override
    public String getName() {
        return action;
    }


    @Override
    public Class getTargetClass() {
        return protocolClass;
    }

    @Override
    public boolean isAsync() {
        return async;
    }

    @Override
    public String getMethod() {
        return callbackId;
    }
}
