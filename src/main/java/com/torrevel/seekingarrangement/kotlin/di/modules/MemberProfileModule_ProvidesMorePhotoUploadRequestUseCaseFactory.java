/*
 * Provides MorePhotoUploadRequestUseCase by resolving a MemberProfileRepository from the stored
 * provider and giving it to MemberProfileModule.INSTANCE. It shares the repository type with the
 * other member profile use case factories.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.repository.MemberProfileRepository;
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.MorePhotoUploadRequestUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemberProfileModule_ProvidesMorePhotoUploadRequestUseCaseFactory implements Factory<MorePhotoUploadRequestUseCase> {
  /**
   * Kept from construction and queried only when get runs.
   */
  private final Provider<MemberProfileRepository> memberProfileRepositoryProvider;

  public MemberProfileModule_ProvidesMorePhotoUploadRequestUseCaseFactory(
      Provider<MemberProfileRepository> memberProfileRepositoryProvider) {
    this.memberProfileRepositoryProvider = memberProfileRepositoryProvider;
  }

  @Override
  public MorePhotoUploadRequestUseCase get() {
    // No result is cached, so each call reruns the module method with whatever the provider
    // returns.
    return providesMorePhotoUploadRequestUseCase(memberProfileRepositoryProvider.get());
  }

  public static MemberProfileModule_ProvidesMorePhotoUploadRequestUseCaseFactory create(
      Provider<MemberProfileRepository> memberProfileRepositoryProvider) {
    return new MemberProfileModule_ProvidesMorePhotoUploadRequestUseCaseFactory(memberProfileRepositoryProvider);
  }

  public static MorePhotoUploadRequestUseCase providesMorePhotoUploadRequestUseCase(
      MemberProfileRepository memberProfileRepository) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(MemberProfileModule.INSTANCE.providesMorePhotoUploadRequestUseCase(memberProfileRepository));
  }
}
