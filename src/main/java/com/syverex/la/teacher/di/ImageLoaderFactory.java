package com.syverex.la.teacher.di;

import com.syverex.la.kernal.image.ImageDisplayLoader;
import com.syverex.la.kernal.plugins.image.GlideImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ImageDisplayLoader that gets a GlideImageLoader from its provider and passes
 * it to UtilModule.provideImageLoader.
 */
public final class ImageLoaderFactory implements Factory<ImageDisplayLoader> {
  private final UtilModule module;

  private final Provider<GlideImageLoader> glideLoaderProvider;

  public ImageLoaderFactory(UtilModule module, Provider<GlideImageLoader> glideLoaderProvider) {
    this.module = module;
    this.glideLoaderProvider = glideLoaderProvider;
  }

  @Override
  public ImageDisplayLoader get() {
    // The module returns the loader it was given, so the interface binding is the same object that
    // glideLoaderProvider supplied. The null check trips only if that provider yields null.
    return Preconditions.checkNotNull(module.provideImageLoader(glideLoaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageDisplayLoader> create(UtilModule module,
      Provider<GlideImageLoader> glideLoaderProvider) {
    return new ImageLoaderFactory(module, glideLoaderProvider);
  }

  /**
   * Direct call without the null check.
   */
  public static ImageDisplayLoader proxyProvideImageLoader(UtilModule instance,
      GlideImageLoader glideLoader) {
    return instance.provideImageLoader(glideLoader);
  }
}
