package com.syverex.la.teacher.di;

import android.content.Context;

import com.syverex.la.kernal.plugins.okhttp3.CookieStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for CookieStore that resolves a Context from its provider and passes it to
 * NetworkModule.provideOkHttpPlugin, which builds a CookieStoreImpl.
 */
public final class OkHttpPluginFactory implements Factory<CookieStore> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public OkHttpPluginFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CookieStore get() {
    // The context is fetched on every call, and a null store throws NullPointerException with the
    // fixed message.
    return Preconditions.checkNotNull(module.provideOkHttpPlugin(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CookieStore> create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new OkHttpPluginFactory(module, contextProvider);
  }

  /**
   * Direct call without the null check.
   */
  public static CookieStore proxyProvideOkHttpPlugin(NetworkModule instance, Context context) {
    return instance.provideOkHttpPlugin(context);
  }
}
