/*
 * Dagger factory for GlideImageLoader that takes an LfApplication from its provider and passes it
 * to UtilModule.provideGlideLoader.
 */
package com.syverex.la.teacher.di;

import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.plugins.image.GlideImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlideLoaderFactory implements Factory<GlideImageLoader> {
  private final UtilModule module;

  private final Provider<LfApplication> applicationProvider;

  public GlideLoaderFactory(UtilModule module, Provider<LfApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GlideImageLoader get() {
    // The loader is built from the application's context and given the module's preset request
    // options. This class keeps no instance, so each get() asks the module for a fresh loader, and
    // a null loader throws NullPointerException.
    return Preconditions.checkNotNull(module.provideGlideLoader(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlideImageLoader> create(UtilModule module,
      Provider<LfApplication> applicationProvider) {
    return new GlideLoaderFactory(module, applicationProvider);
  }

  /**
   * Direct call without the null check.
   */
  public static GlideImageLoader proxyProvideGlideLoader(UtilModule instance,
      LfApplication application) {
    return instance.provideGlideLoader(application);
  }
}
