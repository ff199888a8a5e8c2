package com.syverex.la.kernal.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import dagger.MapKey;

/**
 * Map key of the {@link BroadcastReceiverType} injector factories.
 */
@MapKey
@Documented
@Target(ElementType.METHOD)
public @interface InstanceKeylKey {
    Class<? extends BroadcastReceiverType> value();
}
