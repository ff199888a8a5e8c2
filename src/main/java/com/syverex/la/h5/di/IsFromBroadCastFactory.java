/*
 * Supplies the isFromBroadCast flag by reading the boolean extra of that name from the injected
 * Intent through WebviewActivityProvidesModule.provideIsFromBroadCast. A launch that never set the
 * extra yields false.
 */
package com.syverex.la.h5.di;

import android.content.Intent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsFromBroadCastFactory implements Factory<Boolean> {
  private final Provider<Intent> intentProvider;

  public IsFromBroadCastFactory(Provider<Intent> intentProvider) {
    this.intentProvider = intentProvider;
  }

  @Override
  public Boolean get() {
    return provideIsFromBroadCast();
  }

  public static Factory<Boolean> create(Provider<Intent> intentProvider) {
    return new IsFromBroadCastFactory(intentProvider);
  }

  public Boolean provideIsFromBroadCast() {
    // The primitive result is boxed to Boolean to satisfy Factory<Boolean>.
    return WebviewActivityProvidesModule.provideIsFromBroadCast(intentProvider.get());
  }
}
