/*
 * Supplies a GetSelfieVerificationStatusUseCase built over a SelfieVerificationRepository. Control
 * runs from get() into the provider, then into DragynModule.INSTANCE through the static helper; a
 * null from the module raises a NullPointerException there. No state beyond the provider is held,
 * so each repeated get() call performs the full lookup and construction.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.repository.SelfieVerificationRepository;
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase.GetSelfieVerificationStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DragynModule_ProvidesGetSelfieVerificationStatusUseCaseFactory implements Factory<GetSelfieVerificationStatusUseCase> {
  private final Provider<SelfieVerificationRepository> repositoryProvider;

  public DragynModule_ProvidesGetSelfieVerificationStatusUseCaseFactory(
      Provider<SelfieVerificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSelfieVerificationStatusUseCase get() {
    return providesGetSelfieVerificationStatusUseCase(repositoryProvider.get());
  }

  public static DragynModule_ProvidesGetSelfieVerificationStatusUseCaseFactory create(
      Provider<SelfieVerificationRepository> repositoryProvider) {
    return new DragynModule_ProvidesGetSelfieVerificationStatusUseCaseFactory(repositoryProvider);
  }

  public static GetSelfieVerificationStatusUseCase providesGetSelfieVerificationStatusUseCase(
      SelfieVerificationRepository repository) {
    // A null returned by the module stops here, so a module that returns null fails at injection
    // time rather than at the first use of the value.
    return Preconditions.checkNotNullFromProvides(DragynModule.INSTANCE.providesGetSelfieVerificationStatusUseCase(repository));
  }
}
