package com.syverex.la.teacher.di;

import android.support.annotation.Nullable;

import com.syverex.la.framework.LayoutFactoryProvider;

import dagger.internal.Factory;

/**
 * Supplies the nullable LayoutFactoryProvider binding.
 */
public final class NullableFrameworkFactory implements Factory<LayoutFactoryProvider> {
  private final AppModule module;

  public NullableFrameworkFactory(AppModule module) {
    this.module = module;
  }

  @Nullable
  @Override
  public LayoutFactoryProvider get() {
    // There is no checkNotNull because the provider is @Nullable, so a null result reaches the
    // injection site as is.
    return module.provideNullableFramework();
  }

  public static Factory<LayoutFactoryProvider> create(AppModule module) {
    return new NullableFrameworkFactory(module);
  }
}
