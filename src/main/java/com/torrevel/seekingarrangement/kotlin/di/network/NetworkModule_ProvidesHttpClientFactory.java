/*
 * Supplies an OkHttpClient from an Android Context and an HttpLoggingInterceptor. get() resolves
 * both through their providers and forwards them to the static method, which delegates to
 * providesHttpClient on the NetworkModule singleton and checks that the client is not null.
 */
package com.torrevel.seekingarrangement.kotlin.di.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> appContextProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetworkModule_ProvidesHttpClientFactory(Provider<Context> appContextProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.appContextProvider = appContextProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  /**
   * Arguments are evaluated left to right, so the context is fetched first, then the interceptor.
   * Both are fetched again on each call.
   */
  @Override
  public OkHttpClient get() {
    return providesHttpClient(appContextProvider.get(), loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesHttpClientFactory create(
      Provider<Context> appContextProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvidesHttpClientFactory(appContextProvider, loggingInterceptorProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides when the module returns null.
   * Otherwise it returns the module's client unchanged.
   */
  public static OkHttpClient providesHttpClient(Context appContext,
      HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesHttpClient(appContext, loggingInterceptor));
  }
}
