/*
 * Supplies the nullable DEFAULT_TITLE string by reading that extra from the injected Intent
 * through WebviewActivityProvidesModule.provideDefaultTitle.
 */
package com.syverex.la.h5.di;

import android.content.Intent;
import android.support.annotation.Nullable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultTitleFactory implements Factory<String> {
  private final Provider<Intent> intentProvider;

  public DefaultTitleFactory(Provider<Intent> intentProvider) {
    this.intentProvider = intentProvider;
  }

  @Nullable
  @Override
  public String get() {
    return provideDefaultTitle();
  }

  public static Factory<String> create(Provider<Intent> intentProvider) {
    return new DefaultTitleFactory(intentProvider);
  }

  @Nullable
  public String provideDefaultTitle() {
    return WebviewActivityProvidesModule.provideDefaultTitle(intentProvider.get());
  }
}
