/*
 * Dagger factory for EventDispatcher. get() calls UtilModule.provideEventBus, which wraps the
 * greenrobot default EventBus, and rejects a null result with NullPointerException. The proxy
 * skips that check.
 */
package com.syverex.la.teacher.di;

import com.syverex.la.kernal.eventbus.EventDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventBusFactory implements Factory<EventDispatcher> {
  private final UtilModule module;

  public EventBusFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public EventDispatcher get() {
    return Preconditions.checkNotNull(module.provideEventBus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventDispatcher> create(UtilModule module) {
    return new EventBusFactory(module);
  }

  public static EventDispatcher proxyProvideEventBus(UtilModule instance) {
    return instance.provideEventBus();
  }
}
