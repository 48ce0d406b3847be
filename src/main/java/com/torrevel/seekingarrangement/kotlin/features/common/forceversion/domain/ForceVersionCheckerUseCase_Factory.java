/*
 * Produces ForceVersionCheckerUseCase instances for Dagger. On each get() it resolves a
 * ForceVersionCheckRepository from the stored provider and passes it to the constructor. create()
 * wraps a provider in a new factory, while newInstance() takes an already built repository and
 * bypasses the provider.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.forceversion.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForceVersionCheckerUseCase_Factory implements Factory<ForceVersionCheckerUseCase> {
  private final Provider<ForceVersionCheckRepository> forceVersionCheckRepositoryProvider;

  public ForceVersionCheckerUseCase_Factory(
      Provider<ForceVersionCheckRepository> forceVersionCheckRepositoryProvider) {
    this.forceVersionCheckRepositoryProvider = forceVersionCheckRepositoryProvider;
  }

  @Override
  public ForceVersionCheckerUseCase get() {
    // The repository is resolved before construction, so any exception from the provider
    // propagates out of get() and no use case is created.
    return newInstance(forceVersionCheckRepositoryProvider.get());
  }

  public static ForceVersionCheckerUseCase_Factory create(
      Provider<ForceVersionCheckRepository> forceVersionCheckRepositoryProvider) {
    return new ForceVersionCheckerUseCase_Factory(forceVersionCheckRepositoryProvider);
  }

  public static ForceVersionCheckerUseCase newInstance(
      ForceVersionCheckRepository forceVersionCheckRepository) {
    return new ForceVersionCheckerUseCase(forceVersionCheckRepository);
  }
}
