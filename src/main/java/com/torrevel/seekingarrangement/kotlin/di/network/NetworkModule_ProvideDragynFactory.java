/*
 * Supplies a DragynService made from an injected Retrofit. get() resolves the Retrofit and passes
 * it to the static method, which has the NetworkModule singleton create the service and checks
 * that it is not null.
 */
package com.torrevel.seekingarrangement.kotlin.di.network;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.DragynService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideDragynFactory implements Factory<DragynService> {
  private final Provider<Retrofit> retrofitClientProvider;

  public NetworkModule_ProvideDragynFactory(Provider<Retrofit> retrofitClientProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
  }

  /**
   * The Retrofit comes from the stored provider on every call. The service is not cached here.
   */
  @Override
  public DragynService get() {
    return provideDragyn(retrofitClientProvider.get());
  }

  public static NetworkModule_ProvideDragynFactory create(
      Provider<Retrofit> retrofitClientProvider) {
    return new NetworkModule_ProvideDragynFactory(retrofitClientProvider);
  }

  /**
   * Callers holding a Retrofit can call this directly. A null service makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static DragynService provideDragyn(Retrofit retrofitClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDragyn(retrofitClient));
  }
}
