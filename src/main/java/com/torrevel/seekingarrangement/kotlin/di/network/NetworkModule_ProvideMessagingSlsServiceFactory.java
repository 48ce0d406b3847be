/*
 * Supplies a MessagingSlsService from an injected Retrofit. get() resolves the Retrofit through
 * its provider and forwards it to the static method, which calls provideMessagingSlsService on the
 * NetworkModule singleton and rejects a null result.
 */
package com.torrevel.seekingarrangement.kotlin.di.network;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.MessagingSlsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMessagingSlsServiceFactory implements Factory<MessagingSlsService> {
  private final Provider<Retrofit> retrofitClientProvider;

  public NetworkModule_ProvideMessagingSlsServiceFactory(
      Provider<Retrofit> retrofitClientProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
  }

  /**
   * Resolves the Retrofit each time and returns whatever the module yields. No instance is kept
   * between calls.
   */
  @Override
  public MessagingSlsService get() {
    return provideMessagingSlsService(retrofitClientProvider.get());
  }

  public static NetworkModule_ProvideMessagingSlsServiceFactory create(
      Provider<Retrofit> retrofitClientProvider) {
    return new NetworkModule_ProvideMessagingSlsServiceFactory(retrofitClientProvider);
  }

  /**
   * Throws NullPointerException via checkNotNullFromProvides if the module returns null, so a null
   * service never reaches callers.
   */
  public static MessagingSlsService provideMessagingSlsService(Retrofit retrofitClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMessagingSlsService(retrofitClient));
  }
}
