/*
 * Supplies the InitTask from WebviewActivityModule.provideService, which builds a new
 * X5Initializer on each call. The factory holds no state, so one shared INSTANCE is returned from
 * every create() call.
 */
package com.syverex.la.h5.di;

import com.syverex.la.kernal.lf.init.InitTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<InitTask> {
  private static final ServiceFactory INSTANCE = new ServiceFactory();

  @Override
  public InitTask get() {
    return provideService();
  }

  public static Factory<InitTask> create() {
    return INSTANCE;
  }

  public InitTask provideService() {
    // A null task raises an exception that carries this message.
    return Preconditions.checkNotNull(WebviewActivityModule.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
