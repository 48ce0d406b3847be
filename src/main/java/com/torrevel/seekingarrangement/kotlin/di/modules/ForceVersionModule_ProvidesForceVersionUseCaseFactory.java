/*
 * Supplies ForceVersionCheckerUseCase by taking a ForceVersionCheckRepository from its provider
 * and passing it to ForceVersionModule.INSTANCE. get resolves the repository first and only then
 * runs the module method, and the static method can be called directly with a repository already
 * in hand.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.common.forceversion.domain.ForceVersionCheckRepository;
import com.torrevel.seekingarrangement.kotlin.features.common.forceversion.domain.ForceVersionCheckerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForceVersionModule_ProvidesForceVersionUseCaseFactory implements Factory<ForceVersionCheckerUseCase> {
  /**
   * Stored at construction and read lazily, so building the factory does not create a repository.
   */
  private final Provider<ForceVersionCheckRepository> forceVersionCheckRepositoryProvider;

  public ForceVersionModule_ProvidesForceVersionUseCaseFactory(
      Provider<ForceVersionCheckRepository> forceVersionCheckRepositoryProvider) {
    this.forceVersionCheckRepositoryProvider = forceVersionCheckRepositoryProvider;
  }

  @Override
  public ForceVersionCheckerUseCase get() {
    return providesForceVersionUseCase(forceVersionCheckRepositoryProvider.get());
  }

  public static ForceVersionModule_ProvidesForceVersionUseCaseFactory create(
      Provider<ForceVersionCheckRepository> forceVersionCheckRepositoryProvider) {
    return new ForceVersionModule_ProvidesForceVersionUseCaseFactory(forceVersionCheckRepositoryProvider);
  }

  public static ForceVersionCheckerUseCase providesForceVersionUseCase(
      ForceVersionCheckRepository forceVersionCheckRepository) {
    // A null use case from the module ends in an exception from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ForceVersionModule.INSTANCE.providesForceVersionUseCase(forceVersionCheckRepository));
  }
}
