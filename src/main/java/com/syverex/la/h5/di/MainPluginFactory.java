/*
 * Supplies the @Named mainPlugin protocol handler. get() reads the current H5Host and
 * Dispatcher<String> and passes them to WebviewFragmentModule.provideMainPlugin, which wraps them
 * in a ProtocolBridge. WebViewBridgeFactory takes this handler as its input, so the bridge placed
 * in the handler map is built from these two objects.
 */
package com.syverex.la.h5.di;

import com.syverex.la.lib.dispatch.Dispatcher;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.bridge.AbstractProtocolHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainPluginFactory implements Factory<AbstractProtocolHandler> {
  private final Provider<H5Host> hostProvider;

  /**
   * Supplies the Dispatcher<String> bound by WebviewFragmentModule.provideDispatcher.
   */
  private final Provider<Dispatcher<String>> dispatcherProvider;

  public MainPluginFactory(
      Provider<H5Host> hostProvider,
      Provider<Dispatcher<String>> dispatcherProvider) {
    this.hostProvider = hostProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AbstractProtocolHandler get() {
    return provideMainPlugin();
  }

  public static Factory<AbstractProtocolHandler> create(Provider<H5Host> hostProvider,
      Provider<Dispatcher<String>> dispatcherProvider) {
    return new MainPluginFactory(hostProvider, dispatcherProvider);
  }

  public AbstractProtocolHandler provideMainPlugin() {
    // If the handler comes back null, this call throws with the given message.
    return Preconditions.checkNotNull(WebviewFragmentModule.provideMainPlugin(hostProvider.get(), dispatcherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
