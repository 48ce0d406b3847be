/*
 * Supplies a RegisterSelfieVerificationSessionUseCase that depends only on a
 * SelfieVerificationRepository. get() obtains the repository from the stored provider when called
 * and hands construction to DragynModule.INSTANCE. The static helper enforces a non-null result,
 * and each get() call repeats both steps.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.repository.SelfieVerificationRepository;
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase.RegisterSelfieVerificationSessionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DragynModule_ProvidesRegisterSelfieVerificationSessionUseCaseFactory implements Factory<RegisterSelfieVerificationSessionUseCase> {
  private final Provider<SelfieVerificationRepository> repositoryProvider;

  public DragynModule_ProvidesRegisterSelfieVerificationSessionUseCaseFactory(
      Provider<SelfieVerificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegisterSelfieVerificationSessionUseCase get() {
    // The repository is fetched here, not in the constructor, so the factory can exist before any
    // repository has been produced.
    return providesRegisterSelfieVerificationSessionUseCase(repositoryProvider.get());
  }

  public static DragynModule_ProvidesRegisterSelfieVerificationSessionUseCaseFactory create(
      Provider<SelfieVerificationRepository> repositoryProvider) {
    return new DragynModule_ProvidesRegisterSelfieVerificationSessionUseCaseFactory(repositoryProvider);
  }

  public static RegisterSelfieVerificationSessionUseCase providesRegisterSelfieVerificationSessionUseCase(
      SelfieVerificationRepository repository) {
    return Preconditions.checkNotNullFromProvides(DragynModule.INSTANCE.providesRegisterSelfieVerificationSessionUseCase(repository));
  }
}
