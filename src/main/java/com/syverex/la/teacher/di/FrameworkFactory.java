/*
 * Dagger factory for AppContext that resolves a UserModel from its provider and passes it to
 * AppModule.provideFramework.
 */
package com.syverex.la.teacher.di;

import com.syverex.la.framework.AppContext;
import com.syverex.la.teacher.base.model.user.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrameworkFactory implements Factory<AppContext> {
  private final AppModule module;

  private final Provider<UserModel> frameworkModelProvider;

  public FrameworkFactory(AppModule module, Provider<UserModel> frameworkModelProvider) {
    this.module = module;
    this.frameworkModelProvider = frameworkModelProvider;
  }

  @Override
  public AppContext get() {
    // The UserModel is fetched first and then wrapped in a new AppDependencies. A null result
    // throws NullPointerException with the fixed message.
    return Preconditions.checkNotNull(module.provideFramework(frameworkModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppContext> create(AppModule module,
      Provider<UserModel> frameworkModelProvider) {
    return new FrameworkFactory(module, frameworkModelProvider);
  }
}
