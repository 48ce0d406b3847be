/*
 * Produces a GetSelfieVerificationSessionUseCase from a SelfieVerificationRepository; it is one of
 * five Dragyn use-case factories in this package that share that single input. The constructor
 * only keeps the provider, and resolution happens inside get(). DragynModule.INSTANCE builds the
 * use case, and the static helper checks it for null before returning it.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.repository.SelfieVerificationRepository;
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase.GetSelfieVerificationSessionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DragynModule_ProvidesGetSelfieVerificationSessionUseCaseFactory implements Factory<GetSelfieVerificationSessionUseCase> {
  private final Provider<SelfieVerificationRepository> repositoryProvider;

  public DragynModule_ProvidesGetSelfieVerificationSessionUseCaseFactory(
      Provider<SelfieVerificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSelfieVerificationSessionUseCase get() {
    return providesGetSelfieVerificationSessionUseCase(repositoryProvider.get());
  }

  /**
   * Returns a new factory on every call, so repeated create() calls with one provider produce
   * separate factory objects.
   */
  public static DragynModule_ProvidesGetSelfieVerificationSessionUseCaseFactory create(
      Provider<SelfieVerificationRepository> repositoryProvider) {
    return new DragynModule_ProvidesGetSelfieVerificationSessionUseCaseFactory(repositoryProvider);
  }

  public static GetSelfieVerificationSessionUseCase providesGetSelfieVerificationSessionUseCase(
      SelfieVerificationRepository repository) {
    return Preconditions.checkNotNullFromProvides(DragynModule.INSTANCE.providesGetSelfieVerificationSessionUseCase(repository));
  }
}
