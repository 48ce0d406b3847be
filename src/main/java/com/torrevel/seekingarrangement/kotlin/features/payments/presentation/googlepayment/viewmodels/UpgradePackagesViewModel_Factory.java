/*
 * Builds UpgradePackagesViewModel instances from a provider of the upgrade packages fetch use case
 * and a provider of FetchSubscriptionUseCase, stored as fetchLatestSubscriptionUseCaseProvider.
 * create packages the two providers into a factory. Each get draws one value from each provider
 * and hands them to newInstance, which runs the constructor.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels;

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.payments.FetchSubscriptionUseCase;
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.payments.FetchUpgradePackagesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradePackagesViewModel_Factory implements Factory<UpgradePackagesViewModel> {
  private final Provider<FetchUpgradePackagesUseCase> fetchUpgradePackagesUseCaseProvider;

  private final Provider<FetchSubscriptionUseCase> fetchLatestSubscriptionUseCaseProvider;

  public UpgradePackagesViewModel_Factory(
      Provider<FetchUpgradePackagesUseCase> fetchUpgradePackagesUseCaseProvider,
      Provider<FetchSubscriptionUseCase> fetchLatestSubscriptionUseCaseProvider) {
    this.fetchUpgradePackagesUseCaseProvider = fetchUpgradePackagesUseCaseProvider;
    this.fetchLatestSubscriptionUseCaseProvider = fetchLatestSubscriptionUseCaseProvider;
  }

  @Override
  public UpgradePackagesViewModel get() {
    // The upgrade packages provider is queried before the subscription provider, following
    // argument order. Every call produces a separate view model.
    return newInstance(fetchUpgradePackagesUseCaseProvider.get(), fetchLatestSubscriptionUseCaseProvider.get());
  }

  public static UpgradePackagesViewModel_Factory create(
      Provider<FetchUpgradePackagesUseCase> fetchUpgradePackagesUseCaseProvider,
      Provider<FetchSubscriptionUseCase> fetchLatestSubscriptionUseCaseProvider) {
    return new UpgradePackagesViewModel_Factory(fetchUpgradePackagesUseCaseProvider, fetchLatestSubscriptionUseCaseProvider);
  }

  /**
   * Builds the view model without providers. Argument order must match the constructor: packages
   * use case first, subscription use case second.
   */
  public static UpgradePackagesViewModel newInstance(
      FetchUpgradePackagesUseCase fetchUpgradePackagesUseCase,
      FetchSubscriptionUseCase fetchLatestSubscriptionUseCase) {
    return new UpgradePackagesViewModel(fetchUpgradePackagesUseCase, fetchLatestSubscriptionUseCase);
  }
}
