package com.syverex.la.kernal.dagger;

/**
 * A plain object (not an Android component) that the application injects through
 * {@link HasInjectAbleInjector#injectAbleInjector()}, keyed by its class with {@link InstanceKeylKey}.
 */
public interface BroadcastReceiverType {
}
