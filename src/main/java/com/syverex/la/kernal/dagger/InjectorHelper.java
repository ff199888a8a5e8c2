/*
 * Injects a plain object through the application-level injector, and fails with an exception when
 * the application can't supply one.
 */
package com.syverex.la.kernal.dagger;

import android.content.Context;

import dagger.android.AndroidInjector;

/**
 * Injects a {@link BroadcastReceiverType} through the application's {@link HasInjectAbleInjector}.
 */
public final class InjectorHelper {

    private InjectorHelper() {
    }

    public static void inject(Context context, BroadcastReceiverType instance) {
        Context application = context.getApplicationContext();
        // An application that lacks HasInjectAbleInjector gets a RuntimeException naming its
        // class, not a silent skip.
        if (!(application instanceof HasInjectAbleInjector)) {
            throw new RuntimeException(application.getClass().getCanonicalName()
                    + " does not implement " + HasInjectAbleInjector.class.getCanonicalName());
        }
        AndroidInjector<BroadcastReceiverType> injector =
                ((HasInjectAbleInjector) application).injectAbleInjector();
        // A null injector throws NullPointerException naming the application class, so the failure
        // points at its injectAbleInjector method.
        if (injector == null) {
            throw new NullPointerException(application.getClass() + ".injectAbleInjector() returned null");
        }
        injector.inject(instance);
    }
}
