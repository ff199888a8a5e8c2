/*
 * Supplies WebviewContract.Presenter by taking the current WebviewPresenter and passing it through
 * WebviewActivityProvidesModule.provideViewPresenter. That method hands back the same object typed
 * as the contract interface, so code that injects the interface receives the concrete presenter.
 */
package com.syverex.la.h5.di;

import com.syverex.la.h5.WebviewContract;
import com.syverex.la.h5.WebviewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<WebviewContract.Presenter> {
  private final Provider<WebviewPresenter> presenterProvider;

  public PresenterFactory(Provider<WebviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WebviewContract.Presenter get() {
    return providePresenter();
  }

  public static Factory<WebviewContract.Presenter> create(
      Provider<WebviewPresenter> presenterProvider) {
    return new PresenterFactory(presenterProvider);
  }

  public WebviewContract.Presenter providePresenter() {
    // If the presenter is null, this call throws with the given message.
    return Preconditions.checkNotNull(WebviewActivityProvidesModule.provideViewPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
