/*
 * Sets AppHolder's two injectable public fields. injectMembers takes the values from stored
 * providers, and AppHolderFactory calls the static inject methods directly after construction.
 */
package com.syverex.la.framework.app;

import com.syverex.la.framework.AppContext;
import com.syverex.la.framework.LayoutFactoryProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppHolderMembersInjector implements MembersInjector<AppHolder> {
  private final Provider<AppContext> appInterfaceProvider;

  private final Provider<LayoutFactoryProvider> layoutFactoryCreatorProvider;

  public AppHolderMembersInjector(
      Provider<AppContext> appInterfaceProvider,
      Provider<LayoutFactoryProvider> layoutFactoryCreatorProvider) {
    this.appInterfaceProvider = appInterfaceProvider;
    this.layoutFactoryCreatorProvider = layoutFactoryCreatorProvider;
  }

  public static MembersInjector<AppHolder> create(
      Provider<AppContext> appInterfaceProvider,
      Provider<LayoutFactoryProvider> layoutFactoryCreatorProvider) {
    return new AppHolderMembersInjector(appInterfaceProvider, layoutFactoryCreatorProvider);
  }

  @Override
  public void injectMembers(AppHolder instance) {
    // Each call asks the providers again, so an unscoped provider yields new dependency objects
    // for every injection.
    injectAppInterface(instance, appInterfaceProvider.get());
    injectLayoutFactoryCreator(instance, layoutFactoryCreatorProvider.get());
  }

  /**
   * Plain field assignment: a null argument is stored as null, and callers reading appInterface
   * through AppHolder then get null.
   */
  public static void injectAppInterface(AppHolder instance, AppContext appInterface) {
    instance.appInterface = appInterface;
  }

  /**
   * Being static, these setters let the factory inject fields without creating an injector object.
   */
  public static void injectLayoutFactoryCreator(AppHolder instance,
      LayoutFactoryProvider layoutInflaterFactoryCreator) {
    instance.layoutInflaterFactoryCreator = layoutInflaterFactoryCreator;
  }
}
