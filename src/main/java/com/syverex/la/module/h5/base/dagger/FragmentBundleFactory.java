/*
 * Dagger factory that supplies the WebviewFragment's arguments Bundle. Each get asks the fragment
 * provider again and delegates to WebviewFragmentModule.provideFragmentBundle.
 */
package com.syverex.la.module.h5.base.dagger;

import android.os.Bundle;

import com.syverex.la.module.h5.base.WebviewFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentBundleFactory implements Factory<Bundle> {
  private final Provider<WebviewFragment> fragmentProvider;

  public FragmentBundleFactory(Provider<WebviewFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle();
  }

  public Bundle provideBundle() {
    // A fragment with null arguments fails here with a NullPointerException carrying this message,
    // because the provider method is not @Nullable.
    return Preconditions.checkNotNull(WebviewFragmentModule.provideFragmentBundle(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Bundle> create(Provider<WebviewFragment> fragmentProvider) {
    return new FragmentBundleFactory(fragmentProvider);
  }
}
