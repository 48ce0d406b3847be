/*
 * Builds a DismissNagBarUseCase for Dagger. Each get() call takes a NagBarRepository from the
 * provider and passes it to the constructor, so every call returns a new use case.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.nagbar.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.common.nagbar.domain.repository.NagBarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DismissNagBarUseCase_Factory implements Factory<DismissNagBarUseCase> {
  /**
   * A provider is kept, not a repository, so the repository is looked up again on each get().
   * Whether it is the same object each time depends on how that provider is scoped.
   */
  private final Provider<NagBarRepository> nagBarRepositoryProvider;

  public DismissNagBarUseCase_Factory(Provider<NagBarRepository> nagBarRepositoryProvider) {
    this.nagBarRepositoryProvider = nagBarRepositoryProvider;
  }

  @Override
  public DismissNagBarUseCase get() {
    return newInstance(nagBarRepositoryProvider.get());
  }

  public static DismissNagBarUseCase_Factory create(
      Provider<NagBarRepository> nagBarRepositoryProvider) {
    return new DismissNagBarUseCase_Factory(nagBarRepositoryProvider);
  }

  public static DismissNagBarUseCase newInstance(NagBarRepository nagBarRepository) {
    return new DismissNagBarUseCase(nagBarRepository);
  }
}
