package com.syverex.la.teacher.di;

import com.syverex.la.kernal.plugins.okhttp3.CookieManagerImpl;
import com.syverex.la.kernal.plugins.okhttp3.CookieStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for CookieManagerImpl. It gets a CookieStore from its provider and passes it to
 * NetworkModule.provideOkHttpAdapter, which wraps it in a new manager.
 */
public final class OkHttpAdapterFactory implements Factory<CookieManagerImpl> {
  private final NetworkModule module;

  private final Provider<CookieStore> okHttpPluginProvider;

  public OkHttpAdapterFactory(NetworkModule module, Provider<CookieStore> okHttpPluginProvider) {
    this.module = module;
    this.okHttpPluginProvider = okHttpPluginProvider;
  }

  @Override
  public CookieManagerImpl get() {
    // The store is resolved before the manager is built. A null manager throws
    // NullPointerException, while the store argument itself is not checked here.
    return Preconditions.checkNotNull(module.provideOkHttpAdapter(okHttpPluginProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CookieManagerImpl> create(NetworkModule module,
      Provider<CookieStore> okHttpPluginProvider) {
    return new OkHttpAdapterFactory(module, okHttpPluginProvider);
  }

  /**
   * Direct call without the null check.
   */
  public static CookieManagerImpl proxyProvideOkHttpAdapter(NetworkModule instance,
      CookieStore okhttpPlugin) {
    return instance.provideOkHttpAdapter(okhttpPlugin);
  }
}
