/*
 * Supplies a GetLivenessStatusUseCase on top of a SelfieVerificationRepository. get() asks the
 * stored provider for the repository each time it runs and hands it to DragynModule.INSTANCE. The
 * static helper turns a null return into a NullPointerException, so consumers never receive null.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.repository.SelfieVerificationRepository;
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase.GetLivenessStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DragynModule_ProvidesGetLivenessStatusUseCaseFactory implements Factory<GetLivenessStatusUseCase> {
  /**
   * Typed to SelfieVerificationRepository, the same type that
   * DragynModule_ProvideDragynRepositoryFactory produces.
   */
  private final Provider<SelfieVerificationRepository> repositoryProvider;

  public DragynModule_ProvidesGetLivenessStatusUseCaseFactory(
      Provider<SelfieVerificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLivenessStatusUseCase get() {
    return providesGetLivenessStatusUseCase(repositoryProvider.get());
  }

  public static DragynModule_ProvidesGetLivenessStatusUseCaseFactory create(
      Provider<SelfieVerificationRepository> repositoryProvider) {
    return new DragynModule_ProvidesGetLivenessStatusUseCaseFactory(repositoryProvider);
  }

  public static GetLivenessStatusUseCase providesGetLivenessStatusUseCase(
      SelfieVerificationRepository repository) {
    return Preconditions.checkNotNullFromProvides(DragynModule.INSTANCE.providesGetLivenessStatusUseCase(repository));
  }
}
