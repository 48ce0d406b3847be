/*
 * Builds MemberEtiquetteUseCase objects. get() obtains a MemberEtiquetteRepository from the stored
 * provider and hands it to newInstance; create() is the static entry point that wraps a provider.
 */
package com.torrevel.seekingarrangement.kotlin.features.etiquette.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.etiquette.domain.repository.MemberEtiquetteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberEtiquetteUseCase_Factory implements Factory<MemberEtiquetteUseCase> {
  private final Provider<MemberEtiquetteRepository> repositoryProvider;

  public MemberEtiquetteUseCase_Factory(Provider<MemberEtiquetteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MemberEtiquetteUseCase get() {
    // Each get() fetches the repository afresh from the provider and constructs a new use case, so
    // nothing is cached here.
    return newInstance(repositoryProvider.get());
  }

  public static MemberEtiquetteUseCase_Factory create(
      Provider<MemberEtiquetteRepository> repositoryProvider) {
    return new MemberEtiquetteUseCase_Factory(repositoryProvider);
  }

  public static MemberEtiquetteUseCase newInstance(MemberEtiquetteRepository repository) {
    return new MemberEtiquetteUseCase(repository);
  }
}
