/*
 * Builds IDVPackagesViewModel instances from a single provider of the IDV packages fetch use case.
 * create wraps that provider in a factory, and each get obtains a use case from it and passes it
 * to newInstance, which calls the constructor.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels;

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.idv.FetchIDVPackagesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IDVPackagesViewModel_Factory implements Factory<IDVPackagesViewModel> {
  private final Provider<FetchIDVPackagesUseCase> fetchIDVPackagesUseCaseProvider;

  public IDVPackagesViewModel_Factory(
      Provider<FetchIDVPackagesUseCase> fetchIDVPackagesUseCaseProvider) {
    this.fetchIDVPackagesUseCaseProvider = fetchIDVPackagesUseCaseProvider;
  }

  @Override
  public IDVPackagesViewModel get() {
    // The provider is asked again on every call, and a new view model results each time.
    return newInstance(fetchIDVPackagesUseCaseProvider.get());
  }

  public static IDVPackagesViewModel_Factory create(
      Provider<FetchIDVPackagesUseCase> fetchIDVPackagesUseCaseProvider) {
    return new IDVPackagesViewModel_Factory(fetchIDVPackagesUseCaseProvider);
  }

  /**
   * Constructs the view model straight from a use case already in hand.
   */
  public static IDVPackagesViewModel newInstance(
      FetchIDVPackagesUseCase fetchIDVPackagesUseCase) {
    return new IDVPackagesViewModel(fetchIDVPackagesUseCase);
  }
}
