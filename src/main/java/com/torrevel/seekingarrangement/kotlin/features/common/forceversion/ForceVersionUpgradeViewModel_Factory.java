/*
 * Builds ForceVersionUpgradeViewModel instances for Dagger. Each get() call pulls a
 * ForceVersionCheckerUseCase from the stored provider and passes it to the constructor. create()
 * wraps a provider in a new factory, while newInstance() skips the provider for callers that
 * already hold a use case.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.forceversion;

import com.torrevel.seekingarrangement.kotlin.features.common.forceversion.domain.ForceVersionCheckerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForceVersionUpgradeViewModel_Factory implements Factory<ForceVersionUpgradeViewModel> {
  private final Provider<ForceVersionCheckerUseCase> forceVersionCheckerUseCaseProvider;

  public ForceVersionUpgradeViewModel_Factory(
      Provider<ForceVersionCheckerUseCase> forceVersionCheckerUseCaseProvider) {
    this.forceVersionCheckerUseCaseProvider = forceVersionCheckerUseCaseProvider;
  }

  @Override
  public ForceVersionUpgradeViewModel get() {
    // The provider is asked again on every call and nothing is cached here. Whether the use case
    // is shared or fresh therefore depends on the provider.
    return newInstance(forceVersionCheckerUseCaseProvider.get());
  }

  public static ForceVersionUpgradeViewModel_Factory create(
      Provider<ForceVersionCheckerUseCase> forceVersionCheckerUseCaseProvider) {
    return new ForceVersionUpgradeViewModel_Factory(forceVersionCheckerUseCaseProvider);
  }

  public static ForceVersionUpgradeViewModel newInstance(
      ForceVersionCheckerUseCase forceVersionCheckerUseCase) {
    return new ForceVersionUpgradeViewModel(forceVersionCheckerUseCase);
  }
}
