/*
 * Builds CurrentLocationProviderViewModel instances for Dagger. The dependency is a Google Play
 * services FusedLocationProviderClient, held behind a provider. get() resolves the client and
 * passes it to newInstance, which calls the view model constructor. create() wraps a provider.
 * newInstance() lets a caller supply a client directly.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentLocationProviderViewModel_Factory implements Factory<CurrentLocationProviderViewModel> {
  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  public CurrentLocationProviderViewModel_Factory(
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
  }

  @Override
  public CurrentLocationProviderViewModel get() {
    // The location client is requested only when a view model is built, not when the factory is
    // created.
    return newInstance(fusedLocationProviderClientProvider.get());
  }

  public static CurrentLocationProviderViewModel_Factory create(
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    return new CurrentLocationProviderViewModel_Factory(fusedLocationProviderClientProvider);
  }

  public static CurrentLocationProviderViewModel newInstance(
      FusedLocationProviderClient fusedLocationProviderClient) {
    return new CurrentLocationProviderViewModel(fusedLocationProviderClient);
  }
}
