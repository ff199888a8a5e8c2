/*
 * Supplies the SHOW_HEAD flag by reading that boolean extra from the injected Intent through
 * WebviewActivityProvidesModule.provideShowHead. The flag is false when the extra is absent.
 */
package com.syverex.la.h5.di;

import android.content.Intent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowHeadFactory implements Factory<Boolean> {
  private final Provider<Intent> intentProvider;

  public ShowHeadFactory(Provider<Intent> intentProvider) {
    this.intentProvider = intentProvider;
  }

  @Override
  public Boolean get() {
    return provideShowHead();
  }

  public static Factory<Boolean> create(Provider<Intent> intentProvider) {
    return new ShowHeadFactory(intentProvider);
  }

  public Boolean provideShowHead() {
    // The primitive result is boxed to match Factory<Boolean>.
    return WebviewActivityProvidesModule.provideShowHead(intentProvider.get());
  }
}
