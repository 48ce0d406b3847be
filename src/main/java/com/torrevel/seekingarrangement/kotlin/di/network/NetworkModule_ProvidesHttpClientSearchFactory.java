/*
 * Supplies the OkHttpClient for search from a Context and an HttpLoggingInterceptor. get() pulls
 * both from their providers and forwards them to the static method, which delegates to the
 * NetworkModule singleton and refuses a null client. Every call repeats the lookups and the module
 * call.
 */
package com.torrevel.seekingarrangement.kotlin.di.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesHttpClientSearchFactory implements Factory<OkHttpClient> {
  private final Provider<Context> appContextProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetworkModule_ProvidesHttpClientSearchFactory(Provider<Context> appContextProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.appContextProvider = appContextProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  /**
   * Java's left-to-right argument evaluation means the context provider runs before the
   * interceptor provider.
   */
  @Override
  public OkHttpClient get() {
    return providesHttpClientSearch(appContextProvider.get(), loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesHttpClientSearchFactory create(
      Provider<Context> appContextProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvidesHttpClientSearchFactory(appContextProvider, loggingInterceptorProvider);
  }

  /**
   * A null from providesHttpClientSearch is reported as a NullPointerException by
   * checkNotNullFromProvides, so callers never see null.
   */
  public static OkHttpClient providesHttpClientSearch(Context appContext,
      HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesHttpClientSearch(appContext, loggingInterceptor));
  }
}
