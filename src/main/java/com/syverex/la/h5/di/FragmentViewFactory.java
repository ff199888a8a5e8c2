/*
 * Supplies the H5Host for the fragment scope. get() takes the current WebviewFragment and returns
 * WebviewFragmentModule.provideFragmentView, which is that same fragment seen through its H5Host
 * type.
 */
package com.syverex.la.h5.di;

import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.WebviewFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentViewFactory implements Factory<H5Host> {
  private final Provider<WebviewFragment> fragmentProvider;

  public FragmentViewFactory(Provider<WebviewFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public H5Host get() {
    return provideFragmentView();
  }

  public static Factory<H5Host> create(Provider<WebviewFragment> fragmentProvider) {
    return new FragmentViewFactory(fragmentProvider);
  }

  public H5Host provideFragmentView() {
    // A null result is rejected with an exception, because the provides method is not @Nullable.
    return Preconditions.checkNotNull(WebviewFragmentModule.provideFragmentView(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
