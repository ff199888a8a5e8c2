/*
 * Dagger factory for LfApplication. Each get() calls AppModule.provideApplication and throws
 * NullPointerException with the fixed message if that returns null. The static proxy calls the
 * module directly without that check.
 */
package com.syverex.la.teacher.di;

import com.syverex.la.kernal.lf.base.LfApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<LfApplication> {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LfApplication get() {
    return Preconditions.checkNotNull(module.provideApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LfApplication> create(AppModule module) {
    return new ApplicationFactory(module);
  }

  public static LfApplication proxyProvideApplication(AppModule instance) {
    return instance.provideApplication();
  }
}
