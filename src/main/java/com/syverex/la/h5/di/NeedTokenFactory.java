/*
 * Supplies the NEED_TOKEN flag by reading that boolean extra from the injected Intent through
 * WebviewActivityProvidesModule.provideNeedToken. Unlike the title flags, an absent extra yields
 * true.
 */
package com.syverex.la.h5.di;

import android.content.Intent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeedTokenFactory implements Factory<Boolean> {
  private final Provider<Intent> intentProvider;

  public NeedTokenFactory(Provider<Intent> intentProvider) {
    this.intentProvider = intentProvider;
  }

  @Override
  public Boolean get() {
    return provideNeedToken();
  }

  public static Factory<Boolean> create(Provider<Intent> intentProvider) {
    return new NeedTokenFactory(intentProvider);
  }

  public Boolean provideNeedToken() {
    // Each get() reads the Intent provider again.
    return WebviewActivityProvidesModule.provideNeedToken(intentProvider.get());
  }
}
