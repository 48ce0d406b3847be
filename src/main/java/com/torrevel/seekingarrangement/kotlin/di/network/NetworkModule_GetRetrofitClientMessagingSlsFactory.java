/*
 * Produces the Retrofit used for MessagingSls from an injected OkHttpClient. get() pulls the
 * client from its provider and passes it to the static method, which delegates to the
 * NetworkModule singleton and verifies that the returned Retrofit is not null.
 */
package com.torrevel.seekingarrangement.kotlin.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_GetRetrofitClientMessagingSlsFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> httpClientProvider;

  public NetworkModule_GetRetrofitClientMessagingSlsFactory(
      Provider<OkHttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * Each call goes through the provider and the module method again, because this class stores
   * only the provider.
   */
  @Override
  public Retrofit get() {
    return getRetrofitClientMessagingSls(httpClientProvider.get());
  }

  public static NetworkModule_GetRetrofitClientMessagingSlsFactory create(
      Provider<OkHttpClient> httpClientProvider) {
    return new NetworkModule_GetRetrofitClientMessagingSlsFactory(httpClientProvider);
  }

  /**
   * Usable without a factory instance. It throws NullPointerException if
   * getRetrofitClientMessagingSls returns null.
   */
  public static Retrofit getRetrofitClientMessagingSls(OkHttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.getRetrofitClientMessagingSls(httpClient));
  }
}
