/*
 * Supplies ShareProvider by passing a Context and a ShareConfig, taken from their providers, to
 * ShareModule.provideShare. The providers are stored at construction but asked for their values
 * only inside get().
 */
package com.syverex.la.teacher.share;

import android.content.Context;

import com.syverex.la.teacher.module.share.ShareProvider;
import com.syverex.la.teacher.module.share.model.ShareConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareProvidesFactory implements Factory<ShareProvider> {
  private final ShareModule module;
  private final Provider<Context> contextProvider;
  private final Provider<ShareConfig> configProvider;

  public ShareProvidesFactory(ShareModule module, Provider<Context> contextProvider,
      Provider<ShareConfig> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ShareProvider get() {
    // Both providers are asked on every call, so the factory can be built before a Context or
    // ShareConfig is available. A null result from provideShare is rejected with the message
    // instead of being returned.
    return Preconditions.checkNotNull(module.provideShare(contextProvider.get(), configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareProvider> create(ShareModule module, Provider<Context> contextProvider,
      Provider<ShareConfig> configProvider) {
    return new ShareProvidesFactory(module, contextProvider, configProvider);
  }
}
