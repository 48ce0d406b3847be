/*
 * Supplies a VerifySelfiePayloadUseCase from a SelfieVerificationRepository through the module
 * method providesVerifySelfieVerificationOnDragynUseCase. The factory and method names differ from
 * the returned type's name, so trace this binding by its type. get() resolves the repository when
 * called, and the static helper throws if DragynModule.INSTANCE returns null.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.repository.SelfieVerificationRepository;
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase.VerifySelfiePayloadUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DragynModule_ProvidesVerifySelfieVerificationOnDragynUseCaseFactory implements Factory<VerifySelfiePayloadUseCase> {
  private final Provider<SelfieVerificationRepository> repositoryProvider;

  public DragynModule_ProvidesVerifySelfieVerificationOnDragynUseCaseFactory(
      Provider<SelfieVerificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifySelfiePayloadUseCase get() {
    // Each call rebuilds the use case; this object keeps no result.
    return providesVerifySelfieVerificationOnDragynUseCase(repositoryProvider.get());
  }

  public static DragynModule_ProvidesVerifySelfieVerificationOnDragynUseCaseFactory create(
      Provider<SelfieVerificationRepository> repositoryProvider) {
    return new DragynModule_ProvidesVerifySelfieVerificationOnDragynUseCaseFactory(repositoryProvider);
  }

  public static VerifySelfiePayloadUseCase providesVerifySelfieVerificationOnDragynUseCase(
      SelfieVerificationRepository repository) {
    return Preconditions.checkNotNullFromProvides(DragynModule.INSTANCE.providesVerifySelfieVerificationOnDragynUseCase(repository));
  }
}
