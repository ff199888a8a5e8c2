/*
 * Dagger factory for the need_send_back_event flag. Each get pulls the Bundle from its provider
 * and reads the flag through WebviewFragmentModule, which defaults it to true.
 */
package com.syverex.la.module.h5.base.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeedSendBackEventFactory implements Factory<Boolean> {
  private final Provider<Bundle> bundleProvider;

  public NeedSendBackEventFactory(Provider<Bundle> bundleProvider) {
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    return provideNeedSendBackEvent();
  }

  public Boolean provideNeedSendBackEvent() {
    // The module's primitive boolean is autoboxed into the Boolean that Factory requires.
    return WebviewFragmentModule.provideNeedSendBackEvent(bundleProvider.get());
  }

  public static Factory<Boolean> create(Provider<Bundle> bundleProvider) {
    return new NeedSendBackEventFactory(bundleProvider);
  }
}
