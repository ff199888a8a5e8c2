/*
 * Dagger factory for Context that takes an LfApplication from its provider and passes it to
 * AppModule.provideContext, which returns the application context.
 */
package com.syverex.la.teacher.di;

import android.content.Context;

import com.syverex.la.kernal.lf.base.LfApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<LfApplication> applicationProvider;

  public ContextFactory(AppModule module, Provider<LfApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The application is fetched first and only then converted. A null Context from the module
    // throws NullPointerException rather than being injected.
    return Preconditions.checkNotNull(module.provideContext(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module,
      Provider<LfApplication> applicationProvider) {
    return new ContextFactory(module, applicationProvider);
  }

  /**
   * Direct call with no null check, for callers that already hold the application.
   */
  public static Context proxyProvideContext(AppModule instance, LfApplication application) {
    return instance.provideContext(application);
  }
}
