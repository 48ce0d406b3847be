/*
 * Builds RequestToPrivatePhotoUseCase objects. get() takes a MemberProfileRepository from the
 * stored provider and hands it to newInstance, which calls the constructor; create() wraps a
 * provider in a new factory.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.repository.MemberProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestToPrivatePhotoUseCase_Factory implements Factory<RequestToPrivatePhotoUseCase> {
  private final Provider<MemberProfileRepository> repositoryProvider;

  public RequestToPrivatePhotoUseCase_Factory(
      Provider<MemberProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RequestToPrivatePhotoUseCase get() {
    // The provider is queried per call, so each use case receives whatever repository that binding
    // supplies.
    return newInstance(repositoryProvider.get());
  }

  public static RequestToPrivatePhotoUseCase_Factory create(
      Provider<MemberProfileRepository> repositoryProvider) {
    return new RequestToPrivatePhotoUseCase_Factory(repositoryProvider);
  }

  public static RequestToPrivatePhotoUseCase newInstance(MemberProfileRepository repository) {
    return new RequestToPrivatePhotoUseCase(repository);
  }
}
