package com.syverex.la.teacher.di;

import com.syverex.la.kernal.constants2.TaskScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for TaskScheduler. get() calls UtilModule.provideResource, which returns
 * TaskScheduler.getInstance(), and throws NullPointerException if that is null. The proxy calls it
 * unchecked.
 */
public final class ResourceFactory implements Factory<TaskScheduler> {
  private final UtilModule module;

  public ResourceFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public TaskScheduler get() {
    return Preconditions.checkNotNull(module.provideResource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskScheduler> create(UtilModule module) {
    return new ResourceFactory(module);
  }

  public static TaskScheduler proxyProvideResource(UtilModule instance) {
    return instance.provideResource();
  }
}
