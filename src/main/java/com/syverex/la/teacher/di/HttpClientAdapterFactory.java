/*
 * Dagger factory for the CookieManager2 binding. It gets a CookieManagerImpl from its provider and
 * hands it to NetworkModule.provideHttpClientAdapter, which returns that same object typed as the
 * interface.
 */
package com.syverex.la.teacher.di;

import com.syverex.la.kernal.http.cookie.CookieManager2;
import com.syverex.la.kernal.plugins.okhttp3.CookieManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpClientAdapterFactory implements Factory<CookieManager2> {
  private final NetworkModule module;

  private final Provider<CookieManagerImpl> okHttpPluginProvider;

  public HttpClientAdapterFactory(NetworkModule module,
      Provider<CookieManagerImpl> okHttpPluginProvider) {
    this.module = module;
    this.okHttpPluginProvider = okHttpPluginProvider;
  }

  @Override
  public CookieManager2 get() {
    // Since the module returns its argument unchanged, this null check fires only if the provider
    // itself yields null.
    return Preconditions.checkNotNull(module.provideHttpClientAdapter(okHttpPluginProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CookieManager2> create(NetworkModule module,
      Provider<CookieManagerImpl> okHttpPluginProvider) {
    return new HttpClientAdapterFactory(module, okHttpPluginProvider);
  }

  /**
   * Direct call without the null check.
   */
  public static CookieManager2 proxyProvideHttpClientAdapter(NetworkModule instance,
      CookieManagerImpl okhttpPlugin) {
    return instance.provideHttpClientAdapter(okhttpPlugin);
  }
}
