/*
 * Supplies the nullable URL string, taken from the URL extra of the injected Intent through
 * WebviewActivityProvidesModule.provideUrl.
 */
package com.syverex.la.h5.di;

import android.content.Intent;
import android.support.annotation.Nullable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlFactory implements Factory<String> {
  private final Provider<Intent> intentProvider;

  public UrlFactory(Provider<Intent> intentProvider) {
    this.intentProvider = intentProvider;
  }

  @Nullable
  @Override
  public String get() {
    return provideUrl();
  }

  public static Factory<String> create(Provider<Intent> intentProvider) {
    return new UrlFactory(intentProvider);
  }

  @Nullable
  public String provideUrl() {
    return WebviewActivityProvidesModule.provideUrl(intentProvider.get());
  }
}
