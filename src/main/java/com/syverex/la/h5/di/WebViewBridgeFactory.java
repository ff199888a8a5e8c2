/*
 * Supplies the handler stored under the WebViewBridge key of the handler map. get() takes the
 * mainPlugin handler and returns it unchanged through WebviewFragmentModule.provideWebViewBridge,
 * so the map entry is the ProtocolBridge built for mainPlugin.
 */
package com.syverex.la.h5.di;

import com.syverex.la.module.h5.base.bridge.AbstractProtocolHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewBridgeFactory implements Factory<AbstractProtocolHandler> {
  private final Provider<AbstractProtocolHandler> mainPluginProvider;

  public WebViewBridgeFactory(Provider<AbstractProtocolHandler> mainPluginProvider) {
    this.mainPluginProvider = mainPluginProvider;
  }

  @Override
  public AbstractProtocolHandler get() {
    return provideWebViewBridge();
  }

  public static Factory<AbstractProtocolHandler> create(Provider<AbstractProtocolHandler> mainPluginProvider) {
    return new WebViewBridgeFactory(mainPluginProvider);
  }

  public AbstractProtocolHandler provideWebViewBridge() {
    // A null handler is rejected with an exception.
    return Preconditions.checkNotNull(WebviewFragmentModule.provideWebViewBridge(mainPluginProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
