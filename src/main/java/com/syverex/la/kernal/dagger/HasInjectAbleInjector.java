package com.syverex.la.kernal.dagger;

import dagger.android.AndroidInjector;

/**
 * Implemented by the application: hands out the injector for {@link BroadcastReceiverType} objects.
 */
public interface HasInjectAbleInjector {
    AndroidInjector<BroadcastReceiverType> injectAbleInjector();
}
