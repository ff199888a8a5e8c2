/*
 * Builds an AppHolder for Dagger. It constructs the holder directly, then sets both injected
 * fields through AppHolderMembersInjector, asking each provider for a value on every get call.
 */
package com.syverex.la.framework.app;

import com.syverex.la.framework.AppContext;
import com.syverex.la.framework.LayoutFactoryProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppHolderFactory implements Factory<AppHolder> {
  private final Provider<AppContext> appInterfaceProvider;

  private final Provider<LayoutFactoryProvider> layoutFactoryCreatorProvider;

  @Override
  public AppHolder get() {
    return createInstance();
  }

  public AppHolderFactory(
      Provider<AppContext> appInterfaceProvider,
      Provider<LayoutFactoryProvider> layoutFactoryCreatorProvider) {
    this.appInterfaceProvider = appInterfaceProvider;
    this.layoutFactoryCreatorProvider = layoutFactoryCreatorProvider;
  }

  /**
   * Construction runs first, and the AppHolder constructor already publishes the holder as the
   * shared instance. Until both inject calls finish, getInstance returns a holder whose fields are
   * still null.
   */
  public AppHolder createInstance() {
    AppHolder instance = newInstance();
    AppHolderMembersInjector.injectAppInterface(instance, appInterfaceProvider.get());
    AppHolderMembersInjector.injectLayoutFactoryCreator(instance, layoutFactoryCreatorProvider.get());
    return instance;
  }

  /**
   * Returns an unscoped factory, so each get builds and publishes a new holder.
   */
  public static Factory<AppHolder> create(
      Provider<AppContext> appInterfaceProvider,
      Provider<LayoutFactoryProvider> layoutFactoryCreatorProvider) {
    return new AppHolderFactory(appInterfaceProvider, layoutFactoryCreatorProvider);
  }

  public static AppHolder newInstance() {
    return new AppHolder();
  }
}
