/*
 * Produces the OkHttpClient for MessagingSls from a Context and an HttpLoggingInterceptor. get()
 * resolves the two providers and passes their values to the static method, which calls
 * providesHttpClientMessagingSls on the NetworkModule singleton and rejects a null result. This
 * class stores only the two providers.
 */
package com.torrevel.seekingarrangement.kotlin.di.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesHttpClientMessagingSlsFactory implements Factory<OkHttpClient> {
  private final Provider<Context> appContextProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetworkModule_ProvidesHttpClientMessagingSlsFactory(Provider<Context> appContextProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.appContextProvider = appContextProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  /**
   * The context provider is queried before the interceptor provider because Java evaluates
   * arguments left to right. Each call repeats both lookups and the module call.
   */
  @Override
  public OkHttpClient get() {
    return providesHttpClientMessagingSls(appContextProvider.get(), loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesHttpClientMessagingSlsFactory create(
      Provider<Context> appContextProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvidesHttpClientMessagingSlsFactory(appContextProvider, loggingInterceptorProvider);
  }

  /**
   * Can be called without a factory instance. A null from the module becomes a
   * NullPointerException from checkNotNullFromProvides.
   */
  public static OkHttpClient providesHttpClientMessagingSls(Context appContext,
      HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesHttpClientMessagingSls(appContext, loggingInterceptor));
  }
}
