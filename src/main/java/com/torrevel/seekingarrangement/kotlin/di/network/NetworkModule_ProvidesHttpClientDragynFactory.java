/*
 * Builds the OkHttpClient named for Dragyn from an Android Context and an HttpLoggingInterceptor.
 * get() resolves both providers and passes them to the static method, which calls
 * providesHttpClientDragyn on the NetworkModule singleton and rejects null. Both dependencies are
 * resolved on every call, with nothing cached.
 */
package com.torrevel.seekingarrangement.kotlin.di.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesHttpClientDragynFactory implements Factory<OkHttpClient> {
  private final Provider<Context> appContextProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetworkModule_ProvidesHttpClientDragynFactory(Provider<Context> appContextProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.appContextProvider = appContextProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  /**
   * Java evaluates arguments left to right, so the context provider is queried before the
   * interceptor provider.
   */
  @Override
  public OkHttpClient get() {
    return providesHttpClientDragyn(appContextProvider.get(), loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesHttpClientDragynFactory create(
      Provider<Context> appContextProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvidesHttpClientDragynFactory(appContextProvider, loggingInterceptorProvider);
  }

  /**
   * Callers that already hold a Context and an interceptor can skip the factory. A null client
   * makes checkNotNullFromProvides throw NullPointerException.
   */
  public static OkHttpClient providesHttpClientDragyn(Context appContext,
      HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesHttpClientDragyn(appContext, loggingInterceptor));
  }
}
