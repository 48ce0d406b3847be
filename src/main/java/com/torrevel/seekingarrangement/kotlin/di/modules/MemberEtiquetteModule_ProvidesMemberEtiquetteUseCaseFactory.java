/*
 * Provides MemberEtiquetteUseCase by taking a MemberEtiquetteRepository from the stored provider
 * and passing it to MemberEtiquetteModule.INSTANCE. Callers already holding a repository can skip
 * the factory and call the static method.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.etiquette.domain.repository.MemberEtiquetteRepository;
import com.torrevel.seekingarrangement.kotlin.features.etiquette.domain.usecase.MemberEtiquetteUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemberEtiquetteModule_ProvidesMemberEtiquetteUseCaseFactory implements Factory<MemberEtiquetteUseCase> {
  private final Provider<MemberEtiquetteRepository> repositoryProvider;

  public MemberEtiquetteModule_ProvidesMemberEtiquetteUseCaseFactory(
      Provider<MemberEtiquetteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MemberEtiquetteUseCase get() {
    // The repository is fetched on every call and nothing is cached in the factory.
    return providesMemberEtiquetteUseCase(repositoryProvider.get());
  }

  public static MemberEtiquetteModule_ProvidesMemberEtiquetteUseCaseFactory create(
      Provider<MemberEtiquetteRepository> repositoryProvider) {
    return new MemberEtiquetteModule_ProvidesMemberEtiquetteUseCaseFactory(repositoryProvider);
  }

  public static MemberEtiquetteUseCase providesMemberEtiquetteUseCase(
      MemberEtiquetteRepository repository) {
    // An exception is thrown here if the module yields null.
    return Preconditions.checkNotNullFromProvides(MemberEtiquetteModule.INSTANCE.providesMemberEtiquetteUseCase(repository));
  }
}
