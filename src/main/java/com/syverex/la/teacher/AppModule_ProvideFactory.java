/*
 * Dagger factory for the ConfigSource from AppModule.provideConfig. It fails with a
 * NullPointerException carrying the given message if the module returns null.
 */
package com.syverex.la.teacher;

import com.syverex.la.framework.env.ConfigSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFactory implements Factory<ConfigSource> {
  private final AppModule module;

  public AppModule_ProvideFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConfigSource get() {
    return provideInstance();
  }

  /**
   * Each call invokes the module again; this factory keeps no copy of the result.
   */
  public ConfigSource provideInstance() {
    return Preconditions.checkNotNull(
        module.provideConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigSource> create(AppModule module) {
    return new AppModule_ProvideFactory(module);
  }
}
