/*
 * Dagger factory for CompositeConfig that resolves a Context from its provider and hands it to
 * AppModule.provideConfig, throwing NullPointerException if the result is null.
 */
package com.syverex.la.teacher.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import la.syverex.config.CompositeConfig;

public final class ConfigFactory implements Factory<CompositeConfig> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ConfigFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CompositeConfig get() {
    // Every get() asks the provider for a Context and the module for a config again, because this
    // class stores neither.
    return Preconditions.checkNotNull(module.provideConfig(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeConfig> create(AppModule module,
      Provider<Context> contextProvider) {
    return new ConfigFactory(module, contextProvider);
  }

  /**
   * Skips the null check, so the caller receives exactly what provideConfig returns.
   */
  public static CompositeConfig proxyProvideConfig(AppModule instance, Context context) {
    return instance.provideConfig(context);
  }
}
