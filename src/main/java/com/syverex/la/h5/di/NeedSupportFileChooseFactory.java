/*
 * Supplies the needSupportFileChoose flag from the injected Intent through
 * WebviewActivityProvidesModule.provideNeedSupportFileChoose, defaulting to true when the extra is
 * missing. ViewHelperFactory uses this value to decide whether a file chooser is created.
 */
package com.syverex.la.h5.di;

import android.content.Intent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeedSupportFileChooseFactory implements Factory<Boolean> {
  private final Provider<Intent> intentProvider;

  public NeedSupportFileChooseFactory(Provider<Intent> intentProvider) {
    this.intentProvider = intentProvider;
  }

  @Override
  public Boolean get() {
    return provideNeedSupportFileChoose();
  }

  public static Factory<Boolean> create(Provider<Intent> intentProvider) {
    return new NeedSupportFileChooseFactory(intentProvider);
  }

  public Boolean provideNeedSupportFileChoose() {
    // The primitive result is boxed to Boolean, so it is never null.
    return WebviewActivityProvidesModule.provideNeedSupportFileChoose(intentProvider.get());
  }
}
