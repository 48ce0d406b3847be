/*
 * Builds a Retrofit instance from whatever OkHttpClient the injected provider yields. get()
 * resolves the client and forwards it to the static method, which calls getRetrofitClientDragyn on
 * the NetworkModule singleton and checks the result for null.
 */
package com.torrevel.seekingarrangement.kotlin.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_GetRetrofitClientDragynFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> httpClientProvider;

  public NetworkModule_GetRetrofitClientDragynFactory(
      Provider<OkHttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * Nothing is cached: each call resolves a client and asks the module for a Retrofit again.
   */
  @Override
  public Retrofit get() {
    return getRetrofitClientDragyn(httpClientProvider.get());
  }

  public static NetworkModule_GetRetrofitClientDragynFactory create(
      Provider<OkHttpClient> httpClientProvider) {
    return new NetworkModule_GetRetrofitClientDragynFactory(httpClientProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides when the module returns null.
   */
  public static Retrofit getRetrofitClientDragyn(OkHttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.getRetrofitClientDragyn(httpClient));
  }
}
