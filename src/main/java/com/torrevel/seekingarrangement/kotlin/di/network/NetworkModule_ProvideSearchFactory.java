/*
 * Supplies a SearchService built from an injected Retrofit. get() pulls the Retrofit from its
 * provider and passes it to the static method, which asks the NetworkModule singleton for the
 * service and checks it for null.
 */
package com.torrevel.seekingarrangement.kotlin.di.network;

import com.torrevel.seekingarrangement.kotlin.features.search.data.service.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSearchFactory implements Factory<SearchService> {
  private final Provider<Retrofit> retrofitClientProvider;

  public NetworkModule_ProvideSearchFactory(Provider<Retrofit> retrofitClientProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
  }

  /**
   * Each call resolves the Retrofit again and repeats the module call. This class keeps only the
   * provider.
   */
  @Override
  public SearchService get() {
    return provideSearch(retrofitClientProvider.get());
  }

  public static NetworkModule_ProvideSearchFactory create(
      Provider<Retrofit> retrofitClientProvider) {
    return new NetworkModule_ProvideSearchFactory(retrofitClientProvider);
  }

  /**
   * A null return from provideSearch is turned into a NullPointerException by
   * checkNotNullFromProvides.
   */
  public static SearchService provideSearch(Retrofit retrofitClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSearch(retrofitClient));
  }
}
