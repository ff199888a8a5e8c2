/*
 * Dagger factory for the startup task set. Each get() calls AppModule.provideEventSet, which
 * builds a new HashSet of InitTask objects, and throws NullPointerException if the set is null.
 */
package com.syverex.la.teacher.di;

import com.syverex.la.kernal.lf.init.InitTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class EventSetFactory implements Factory<Set<InitTask>> {
  private final AppModule module;

  public EventSetFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Set<InitTask> get() {
    return Preconditions.checkNotNull(module.provideEventSet(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Set<InitTask>> create(AppModule module) {
    return new EventSetFactory(module);
  }
}
