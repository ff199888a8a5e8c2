package com.syverex.la.teacher.di;

import com.syverex.la.kernal.http.HttpInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for HttpInterceptor. get() calls NetworkModule.provideHttpFactory, which creates
 * an HttpLogger, and throws NullPointerException on a null result. The proxy calls the module
 * unchecked.
 */
public final class HttpFactoryProvider implements Factory<HttpInterceptor> {
  private final NetworkModule module;

  public HttpFactoryProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpInterceptor get() {
    return Preconditions.checkNotNull(module.provideHttpFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpInterceptor> create(NetworkModule module) {
    return new HttpFactoryProvider(module);
  }

  public static HttpInterceptor proxyProvideHttpFactory(NetworkModule instance) {
    return instance.provideHttpFactory();
  }
}
