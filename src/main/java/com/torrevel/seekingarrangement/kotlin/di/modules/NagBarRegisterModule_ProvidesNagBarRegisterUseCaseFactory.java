/*
 * Provides a DismissNagBarUseCase by taking a NagBarRepository from its provider and passing it to
 * NagBarRegisterModule.INSTANCE. The static method is named providesNagBarRegisterUseCase even
 * though it returns a DismissNagBarUseCase, and a null from the module surfaces as a
 * NullPointerException.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.common.nagbar.domain.repository.NagBarRepository;
import com.torrevel.seekingarrangement.kotlin.features.common.nagbar.domain.usecase.DismissNagBarUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NagBarRegisterModule_ProvidesNagBarRegisterUseCaseFactory implements Factory<DismissNagBarUseCase> {
  private final Provider<NagBarRepository> repositoryProvider;

  public NagBarRegisterModule_ProvidesNagBarRegisterUseCaseFactory(
      Provider<NagBarRepository> repositoryProvider) {
    // Stores the provider only; the repository is not requested until get().
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DismissNagBarUseCase get() {
    return providesNagBarRegisterUseCase(repositoryProvider.get());
  }

  public static NagBarRegisterModule_ProvidesNagBarRegisterUseCaseFactory create(
      Provider<NagBarRepository> repositoryProvider) {
    return new NagBarRegisterModule_ProvidesNagBarRegisterUseCaseFactory(repositoryProvider);
  }

  public static DismissNagBarUseCase providesNagBarRegisterUseCase(NagBarRepository repository) {
    return Preconditions.checkNotNullFromProvides(NagBarRegisterModule.INSTANCE.providesNagBarRegisterUseCase(repository));
  }
}
