package com.syverex.la.teacher.di;

import com.syverex.la.kernal.http.HttpExecutor;
import com.syverex.la.kernal.http.HttpInterceptor;
import com.syverex.la.kernal.json.JsonConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for HttpExecutor. It pulls an OkHttpClient, a JsonConverter and an
 * HttpInterceptor from three providers and passes them to NetworkModule.provideHttpService, which
 * assembles an OkHttpExecutor from them.
 */
public final class HttpServiceFactory implements Factory<HttpExecutor> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<JsonConverter> jsonSerializerProvider;

  private final Provider<HttpInterceptor> httpFactoryProvider;

  public HttpServiceFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<JsonConverter> jsonSerializerProvider, Provider<HttpInterceptor> httpFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonSerializerProvider = jsonSerializerProvider;
    this.httpFactoryProvider = httpFactoryProvider;
  }

  @Override
  public HttpExecutor get() {
    // The providers are invoked in argument order: client, converter, interceptor. An exception
    // from any one of them ends the call before an executor is built, and a null executor throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideHttpService(okHttpClientProvider.get(),
        jsonSerializerProvider.get(), httpFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpExecutor> create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<JsonConverter> jsonSerializerProvider,
      Provider<HttpInterceptor> httpFactoryProvider) {
    return new HttpServiceFactory(module, okHttpClientProvider, jsonSerializerProvider,
        httpFactoryProvider);
  }

  /**
   * Same assembly without the null check, for callers that already hold all three dependencies.
   */
  public static HttpExecutor proxyProvideHttpService(NetworkModule instance,
      OkHttpClient okHttpClient, JsonConverter jsonSerializer, HttpInterceptor httpFactory) {
    return instance.provideHttpService(okHttpClient, jsonSerializer, httpFactory);
  }
}
