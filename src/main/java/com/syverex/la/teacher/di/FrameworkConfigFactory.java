/*
 * Dagger factory for ConfigSource. get() delegates to FrameworkModule.provideFrameworkConfig,
 * which returns the OnlineEnv.ONLINE constant, and the null check guards that return value.
 */
package com.syverex.la.teacher.di;

import com.syverex.la.framework.env.ConfigSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FrameworkConfigFactory implements Factory<ConfigSource> {
  private final FrameworkModule module;

  public FrameworkConfigFactory(FrameworkModule module) {
    this.module = module;
  }

  @Override
  public ConfigSource get() {
    return Preconditions.checkNotNull(module.provideFrameworkConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigSource> create(FrameworkModule module) {
    return new FrameworkConfigFactory(module);
  }
}
