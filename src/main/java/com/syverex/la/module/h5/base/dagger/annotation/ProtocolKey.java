/*
 * Dagger map key for methods, keyed by a RequestInvoker subclass, matching the module's injector
 * factory map.
 */
package com.syverex.la.module.h5.base.dagger.annotation;

import com.syverex.la.lib.dispatch.invoke.RequestInvoker;

import dagger.MapKey;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@MapKey
@Target(ElementType.METHOD)
public @interface ProtocolKey {
    Class<? extends RequestInvoker> value();
}
