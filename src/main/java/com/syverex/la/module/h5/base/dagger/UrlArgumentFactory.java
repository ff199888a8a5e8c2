/*
 * Dagger factory for the url argument string. Each get reads it from the provided Bundle via
 * WebviewFragmentModule.provideUrl.
 */
package com.syverex.la.module.h5.base.dagger;

import android.os.Bundle;
import android.support.annotation.Nullable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlArgumentFactory implements Factory<String> {
  private final Provider<Bundle> bundleProvider;

  public UrlArgumentFactory(Provider<Bundle> bundleProvider) {
    this.bundleProvider = bundleProvider;
  }

  @Nullable
  @Override
  public String get() {
    return provideUrl();
  }

  @Nullable
  public String provideUrl() {
    return WebviewFragmentModule.provideUrl(bundleProvider.get());
  }

  public static Factory<String> create(Provider<Bundle> bundleProvider) {
    return new UrlArgumentFactory(bundleProvider);
  }
}
