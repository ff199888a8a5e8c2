/*
 * Fills a WebviewFragment's injected fields from seven providers. injectMembers first hands the
 * DispatchingAndroidInjector<Fragment> to BaseFragmentMembersInjector.setFragmentInjector. It then
 * assigns webPlugin, pluginMap, presenter, urlParser, fileChooseControl and
 * protocolInstanceInjector. create() builds the injector from the providers, and each static
 * setter assigns one of those six fields for code that sets them separately.
 */
package com.syverex.la.module.h5.base;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.lib.dispatch.invoke.RequestInvoker;
import com.syverex.la.lib.h5.view.chooser.FileChooserCallback;
import com.syverex.la.module.h5.base.bridge.AbstractProtocolHandler;
import com.syverex.la.module.h5.base.scheme.ThirdPartyIntentResolver;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

import javax.inject.Provider;

public final class WebviewFragmentMembersInjector implements MembersInjector<WebviewFragment> {
  /**
   * Supplies the DispatchingAndroidInjector<Fragment> that injectMembers hands to the base class;
   * the webPlugin field is filled from pluginProvider instead.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> webPluginProvider;

  private final Provider<AbstractProtocolHandler> pluginProvider;

  /**
   * The map this provider returns is assigned directly to pluginMap, keyed by String.
   */
  private final Provider<Map<String, AbstractProtocolHandler>> pluginMapProvider;

  private final Provider<WebContract.Presenter> presenterProvider;

  private final Provider<ThirdPartyIntentResolver> urlParserProvider;

  private final Provider<FileChooserCallback> fileChooseControlProvider;

  /**
   * Supplies a DispatchingAndroidInjector typed for RequestInvoker rather than Fragment, stored on
   * the fragment as protocolInstanceInjector.
   */
  private final Provider<DispatchingAndroidInjector<RequestInvoker>> protocolInstanceInjectorProvider;

  public WebviewFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> webPluginProvider,
      Provider<AbstractProtocolHandler> pluginProvider,
      Provider<Map<String, AbstractProtocolHandler>> pluginMapProvider,
      Provider<WebContract.Presenter> presenterProvider,
      Provider<ThirdPartyIntentResolver> urlParserProvider,
      Provider<FileChooserCallback> fileChooseControlProvider,
      Provider<DispatchingAndroidInjector<RequestInvoker>> protocolInstanceInjectorProvider) {
    this.webPluginProvider = webPluginProvider;
    this.pluginProvider = pluginProvider;
    this.pluginMapProvider = pluginMapProvider;
    this.presenterProvider = presenterProvider;
    this.urlParserProvider = urlParserProvider;
    this.fileChooseControlProvider = fileChooseControlProvider;
    this.protocolInstanceInjectorProvider = protocolInstanceInjectorProvider;
  }

  public static MembersInjector<WebviewFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> webPluginProvider,
      Provider<AbstractProtocolHandler> pluginProvider,
      Provider<Map<String, AbstractProtocolHandler>> pluginMapProvider,
      Provider<WebContract.Presenter> presenterProvider,
      Provider<ThirdPartyIntentResolver> urlParserProvider,
      Provider<FileChooserCallback> fileChooseControlProvider,
      Provider<DispatchingAndroidInjector<RequestInvoker>> protocolInstanceInjectorProvider) {
    return new WebviewFragmentMembersInjector(webPluginProvider, pluginProvider, pluginMapProvider,
        presenterProvider, urlParserProvider, fileChooseControlProvider,
        protocolInstanceInjectorProvider);
  }

  @Override
  public void injectMembers(WebviewFragment instance) {
    // The base class's injector is set before this class's own fields. Each provider's get() is
    // called once per injection, in this order.
    BaseFragmentMembersInjector.setFragmentInjector(instance, webPluginProvider.get());
    instance.webPlugin = pluginProvider.get();
    instance.pluginMap = pluginMapProvider.get();
    // The field is typed as WebContract.Presenter, so whatever implementation is bound to that
    // interface is stored here.
    instance.presenter = presenterProvider.get();
    instance.urlParser = urlParserProvider.get();
    instance.fileChooseControl = fileChooseControlProvider.get();
    instance.protocolInstanceInjector = protocolInstanceInjectorProvider.get();
  }

  /**
   * These setters cover the six fields assigned here. The fragment injector has no setter in this
   * class and is set only through BaseFragmentMembersInjector.
   */
  public static void setWebPlugin(WebviewFragment instance, AbstractProtocolHandler webPlugin) {
    instance.webPlugin = webPlugin;
  }

  public static void setPluginMap(WebviewFragment instance,
      Map<String, AbstractProtocolHandler> pluginMap) {
    instance.pluginMap = pluginMap;
  }

  public static void setPresenter(WebviewFragment instance, WebContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void setUrlParser(WebviewFragment instance, ThirdPartyIntentResolver urlParser) {
    instance.urlParser = urlParser;
  }

  public static void setFileChooseControl(WebviewFragment instance,
      FileChooserCallback fileChooseControl) {
    instance.fileChooseControl = fileChooseControl;
  }

  public static void setProtocolInstanceInjector(WebviewFragment instance,
      DispatchingAndroidInjector<RequestInvoker> protocolInstanceInjector) {
    instance.protocolInstanceInjector = protocolInstanceInjector;
  }
}
