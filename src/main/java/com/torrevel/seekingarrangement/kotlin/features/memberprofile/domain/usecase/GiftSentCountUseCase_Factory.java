/*
 * Builds GiftSentCountUseCase objects. get() asks the stored provider for a
 * MemberProfileRepository and passes it to newInstance, which calls the constructor; create()
 * wraps a provider.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.repository.MemberProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftSentCountUseCase_Factory implements Factory<GiftSentCountUseCase> {
  private final Provider<MemberProfileRepository> repositoryProvider;

  public GiftSentCountUseCase_Factory(Provider<MemberProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GiftSentCountUseCase get() {
    // Nothing is cached: every call constructs a new use case with whatever repository the
    // provider yields.
    return newInstance(repositoryProvider.get());
  }

  public static GiftSentCountUseCase_Factory create(
      Provider<MemberProfileRepository> repositoryProvider) {
    return new GiftSentCountUseCase_Factory(repositoryProvider);
  }

  public static GiftSentCountUseCase newInstance(MemberProfileRepository repository) {
    return new GiftSentCountUseCase(repository);
  }
}
