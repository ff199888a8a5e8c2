/*
 * The least a lookup needs to find and create a RequestInvoker: a name, the invoker class, an
 * async flag and a method name.
 */
package com.syverex.la.lib.dispatch.request;

import com.syverex.la.lib.dispatch.invoke.RequestInvoker;

/**
 * 协议描述信息 , mainly for {@link RequestInvoker}
 */
public interface ProtocolSpec {

    String getName();

    Class<? extends RequestInvoker> getTargetClass();

    boolean isAsync();

    String getMethod();
}
