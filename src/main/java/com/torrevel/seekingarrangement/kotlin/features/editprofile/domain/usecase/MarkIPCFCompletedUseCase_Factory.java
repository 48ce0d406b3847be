/*
 * Supplies MarkIPCFCompletedUseCase objects to Dagger from a stored OnboardingRepository provider.
 * The provider is read only inside get, and each get constructs a new use case.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkIPCFCompletedUseCase_Factory implements Factory<MarkIPCFCompletedUseCase> {
  private final Provider<OnboardingRepository> repositoryProvider;

  public MarkIPCFCompletedUseCase_Factory(Provider<OnboardingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MarkIPCFCompletedUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry point that builds the same factory as the constructor, so callers get one without
   * naming the constructor directly.
   */
  public static MarkIPCFCompletedUseCase_Factory create(
      Provider<OnboardingRepository> repositoryProvider) {
    return new MarkIPCFCompletedUseCase_Factory(repositoryProvider);
  }

  public static MarkIPCFCompletedUseCase newInstance(OnboardingRepository repository) {
    return new MarkIPCFCompletedUseCase(repository);
  }
}
