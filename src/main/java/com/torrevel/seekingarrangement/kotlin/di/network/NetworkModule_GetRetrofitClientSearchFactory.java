/*
 * Yields the Retrofit for search from an injected OkHttpClient. get() resolves the client and
 * forwards it to the static method, which calls getRetrofitClientSearch on the NetworkModule
 * singleton and rejects null.
 */
package com.torrevel.seekingarrangement.kotlin.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_GetRetrofitClientSearchFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> httpClientProvider;

  public NetworkModule_GetRetrofitClientSearchFactory(Provider<OkHttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * This class holds no cached Retrofit, so each call resolves the client and asks the module
   * afresh.
   */
  @Override
  public Retrofit get() {
    return getRetrofitClientSearch(httpClientProvider.get());
  }

  public static NetworkModule_GetRetrofitClientSearchFactory create(
      Provider<OkHttpClient> httpClientProvider) {
    return new NetworkModule_GetRetrofitClientSearchFactory(httpClientProvider);
  }

  /**
   * A null from the module surfaces as a NullPointerException from checkNotNullFromProvides.
   */
  public static Retrofit getRetrofitClientSearch(OkHttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.getRetrofitClientSearch(httpClient));
  }
}
