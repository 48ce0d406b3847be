/*
 * Builds RequestAskVerifyUseCase objects. get() draws a MemberProfileRepository from the stored
 * provider and passes it to newInstance, which invokes the constructor; create() wraps a provider.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.repository.MemberProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestAskVerifyUseCase_Factory implements Factory<RequestAskVerifyUseCase> {
  private final Provider<MemberProfileRepository> repositoryProvider;

  public RequestAskVerifyUseCase_Factory(Provider<MemberProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RequestAskVerifyUseCase get() {
    // No caching here: a new use case is built on every get().
    return newInstance(repositoryProvider.get());
  }

  public static RequestAskVerifyUseCase_Factory create(
      Provider<MemberProfileRepository> repositoryProvider) {
    return new RequestAskVerifyUseCase_Factory(repositoryProvider);
  }

  public static RequestAskVerifyUseCase newInstance(MemberProfileRepository repository) {
    return new RequestAskVerifyUseCase(repository);
  }
}
