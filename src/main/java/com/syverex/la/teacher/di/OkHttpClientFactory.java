package com.syverex.la.teacher.di;

import com.syverex.la.kernal.plugins.okhttp3.CookieManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for OkHttpClient. It gets the CookieManagerImpl from its provider and passes it
 * to NetworkModule.provideOkHttpClient, which configures timeouts, the cookie jar and hostname
 * verification.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<CookieManagerImpl> okHttpAdapterProvider;

  public OkHttpClientFactory(NetworkModule module,
      Provider<CookieManagerImpl> okHttpAdapterProvider) {
    this.module = module;
    this.okHttpAdapterProvider = okHttpAdapterProvider;
  }

  @Override
  public OkHttpClient get() {
    // This class caches nothing, so each get() builds a new client around whatever cookie manager
    // the provider returns. A null client throws NullPointerException.
    return Preconditions.checkNotNull(module.provideOkHttpClient(okHttpAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule module,
      Provider<CookieManagerImpl> okHttpAdapterProvider) {
    return new OkHttpClientFactory(module, okHttpAdapterProvider);
  }

  /**
   * Direct call without the null check.
   */
  public static OkHttpClient proxyProvideOkHttpClient(NetworkModule instance,
      CookieManagerImpl okHttpAdapter) {
    return instance.provideOkHttpClient(okHttpAdapter);
  }
}
