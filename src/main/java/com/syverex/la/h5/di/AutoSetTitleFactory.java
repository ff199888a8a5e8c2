/*
 * Supplies the AUTO_SET_TITLE flag. get() fetches the Intent from intentProvider and returns
 * WebviewActivityProvidesModule.provideAutoSetTitle, which reads that boolean extra and gives
 * false when it is absent. The primitive is boxed into Boolean.
 */
package com.syverex.la.h5.di;

import android.content.Intent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoSetTitleFactory implements Factory<Boolean> {
  private final Provider<Intent> intentProvider;

  public AutoSetTitleFactory(Provider<Intent> intentProvider) {
    this.intentProvider = intentProvider;
  }

  @Override
  public Boolean get() {
    return providesAutoSetTitle();
  }

  public static Factory<Boolean> create(Provider<Intent> intentProvider) {
    return new AutoSetTitleFactory(intentProvider);
  }

  public Boolean providesAutoSetTitle() {
    return WebviewActivityProvidesModule.provideAutoSetTitle(intentProvider.get());
  }
}
