/*
 * Produces the OkHttpClient named for Nickname from an Android Context and an
 * HttpLoggingInterceptor. get() resolves both providers and hands the values to the static method,
 * which has the NetworkModule singleton build the client and checks it for null. No client is
 * cached between calls.
 */
package com.torrevel.seekingarrangement.kotlin.di.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesHttpClientNicknameFactory implements Factory<OkHttpClient> {
  private final Provider<Context> appContextProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetworkModule_ProvidesHttpClientNicknameFactory(Provider<Context> appContextProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.appContextProvider = appContextProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  /**
   * Resolves the context first and the interceptor second, following left-to-right argument
   * evaluation, then delegates.
   */
  @Override
  public OkHttpClient get() {
    return providesHttpClientNickname(appContextProvider.get(), loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesHttpClientNicknameFactory create(
      Provider<Context> appContextProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvidesHttpClientNicknameFactory(appContextProvider, loggingInterceptorProvider);
  }

  /**
   * Callers holding both dependencies may call this directly. checkNotNullFromProvides throws
   * NullPointerException if providesHttpClientNickname returns null.
   */
  public static OkHttpClient providesHttpClientNickname(Context appContext,
      HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesHttpClientNickname(appContext, loggingInterceptor));
  }
}
