/*
 * Builds RegisterMemberViewedUseCase objects. get() obtains a MemberProfileRepository from the
 * stored provider and hands it to newInstance; create() is the static way to wrap a provider.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.repository.MemberProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterMemberViewedUseCase_Factory implements Factory<RegisterMemberViewedUseCase> {
  private final Provider<MemberProfileRepository> repositoryProvider;

  public RegisterMemberViewedUseCase_Factory(Provider<MemberProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegisterMemberViewedUseCase get() {
    // Each call constructs a new use case; whether the repository inside it is shared depends on
    // the provider.
    return newInstance(repositoryProvider.get());
  }

  public static RegisterMemberViewedUseCase_Factory create(
      Provider<MemberProfileRepository> repositoryProvider) {
    return new RegisterMemberViewedUseCase_Factory(repositoryProvider);
  }

  public static RegisterMemberViewedUseCase newInstance(MemberProfileRepository repository) {
    return new RegisterMemberViewedUseCase(repository);
  }
}
