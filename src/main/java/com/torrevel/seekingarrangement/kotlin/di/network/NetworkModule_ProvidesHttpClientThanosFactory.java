/*
 * Supplies the OkHttpClient named for Thanos from an Android Context and an
 * HttpLoggingInterceptor. get() resolves the two providers and passes the values to the static
 * method, which calls providesHttpClientThanos on the NetworkModule singleton and checks for null.
 * Only the providers are stored, so nothing is reused across calls.
 */
package com.torrevel.seekingarrangement.kotlin.di.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesHttpClientThanosFactory implements Factory<OkHttpClient> {
  private final Provider<Context> appContextProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetworkModule_ProvidesHttpClientThanosFactory(Provider<Context> appContextProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.appContextProvider = appContextProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  /**
   * The context is resolved before the interceptor because arguments are evaluated left to right.
   * Both lookups happen on every call.
   */
  @Override
  public OkHttpClient get() {
    return providesHttpClientThanos(appContextProvider.get(), loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesHttpClientThanosFactory create(
      Provider<Context> appContextProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvidesHttpClientThanosFactory(appContextProvider, loggingInterceptorProvider);
  }

  /**
   * Usable directly by callers that already have both dependencies. A null client makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static OkHttpClient providesHttpClientThanos(Context appContext,
      HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesHttpClientThanos(appContext, loggingInterceptor));
  }
}
