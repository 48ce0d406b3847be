/*
 * Builds PurchaseBoostsViewModel instances from a FetchBoostPackagesUseCase provider. The graph
 * obtains the factory through create and calls get per request, and get resolves the use case and
 * passes it to newInstance, which keeps provider-driven and direct construction on one code path.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.boost.viewmodels;

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.boost.FetchBoostPackagesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseBoostsViewModel_Factory implements Factory<PurchaseBoostsViewModel> {
  private final Provider<FetchBoostPackagesUseCase> fetchBoostPackagesUseCaseProvider;

  public PurchaseBoostsViewModel_Factory(
      Provider<FetchBoostPackagesUseCase> fetchBoostPackagesUseCaseProvider) {
    this.fetchBoostPackagesUseCaseProvider = fetchBoostPackagesUseCaseProvider;
  }

  @Override
  public PurchaseBoostsViewModel get() {
    // The provider is queried on every call, so sharing of the use case depends entirely on its
    // scoping.
    return newInstance(fetchBoostPackagesUseCaseProvider.get());
  }

  public static PurchaseBoostsViewModel_Factory create(
      Provider<FetchBoostPackagesUseCase> fetchBoostPackagesUseCaseProvider) {
    return new PurchaseBoostsViewModel_Factory(fetchBoostPackagesUseCaseProvider);
  }

  /**
   * Construction path for callers that already hold the use case; no validation is done here.
   */
  public static PurchaseBoostsViewModel newInstance(
      FetchBoostPackagesUseCase fetchBoostPackagesUseCase) {
    return new PurchaseBoostsViewModel(fetchBoostPackagesUseCase);
  }
}
