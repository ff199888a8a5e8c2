/*
 * Supplies the fragment's Dispatcher<String> by passing the current H5Host and JsonConverter to
 * WebviewFragmentModule.provideDispatcher. That method wires a KklBridgeDispatcher over the
 * H5Protocols table.
 */
package com.syverex.la.h5.di;

import com.syverex.la.kernal.json.JsonConverter;
import com.syverex.la.lib.dispatch.Dispatcher;
import com.syverex.la.lib.h5.H5Host;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DispatcherFactory implements Factory<Dispatcher<String>> {
  private final Provider<H5Host> hostProvider;

  /**
   * Supplies the JsonConverter that provideDispatcher wraps in a JsonParser for the main
   * dispatcher.
   */
  private final Provider<JsonConverter> eventBusProvider;

  public DispatcherFactory(Provider<H5Host> hostProvider, Provider<JsonConverter> eventBusProvider) {
    this.hostProvider = hostProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public Dispatcher<String> get() {
    return provideDispatcher();
  }

  public static Factory<Dispatcher<String>> create(Provider<H5Host> hostProvider,
      Provider<JsonConverter> eventBusProvider) {
    return new DispatcherFactory(hostProvider, eventBusProvider);
  }

  public Dispatcher<String> provideDispatcher() {
    // Both providers are read on every call. A null dispatcher raises an exception with the given
    // message.
    return Preconditions.checkNotNull(WebviewFragmentModule.provideDispatcher(hostProvider.get(), eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
