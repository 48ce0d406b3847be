/*
 * Builds MorePhotoUploadRequestUseCase objects. get() fetches a MemberProfileRepository from the
 * stored provider and passes it to newInstance, which calls the constructor; create() wraps a
 * provider in a new factory.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.repository.MemberProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MorePhotoUploadRequestUseCase_Factory implements Factory<MorePhotoUploadRequestUseCase> {
  private final Provider<MemberProfileRepository> repositoryProvider;

  public MorePhotoUploadRequestUseCase_Factory(
      Provider<MemberProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MorePhotoUploadRequestUseCase get() {
    // The repository is requested on every call, so sharing between use cases is left to that
    // provider's binding.
    return newInstance(repositoryProvider.get());
  }

  public static MorePhotoUploadRequestUseCase_Factory create(
      Provider<MemberProfileRepository> repositoryProvider) {
    return new MorePhotoUploadRequestUseCase_Factory(repositoryProvider);
  }

  public static MorePhotoUploadRequestUseCase newInstance(MemberProfileRepository repository) {
    return new MorePhotoUploadRequestUseCase(repository);
  }
}
