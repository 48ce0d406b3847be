/*
 * Hands out a RequestToPrivatePhotoUseCase built from a MemberProfileRepository. get() resolves
 * the repository through the stored Provider, then delegates to the static
 * providesRequestToPrivatePhotoUseCase, which calls the module's INSTANCE and checks the result.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.repository.MemberProfileRepository;
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.RequestToPrivatePhotoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemberProfileModule_ProvidesRequestToPrivatePhotoUseCaseFactory implements Factory<RequestToPrivatePhotoUseCase> {
  /**
   * Resolved lazily on each get(), not at construction, so the repository only has to be available
   * once a use case is requested.
   */
  private final Provider<MemberProfileRepository> memberProfileRepositoryProvider;

  public MemberProfileModule_ProvidesRequestToPrivatePhotoUseCaseFactory(
      Provider<MemberProfileRepository> memberProfileRepositoryProvider) {
    this.memberProfileRepositoryProvider = memberProfileRepositoryProvider;
  }

  @Override
  public RequestToPrivatePhotoUseCase get() {
    return providesRequestToPrivatePhotoUseCase(memberProfileRepositoryProvider.get());
  }

  public static MemberProfileModule_ProvidesRequestToPrivatePhotoUseCaseFactory create(
      Provider<MemberProfileRepository> memberProfileRepositoryProvider) {
    return new MemberProfileModule_ProvidesRequestToPrivatePhotoUseCaseFactory(memberProfileRepositoryProvider);
  }

  public static RequestToPrivatePhotoUseCase providesRequestToPrivatePhotoUseCase(
      MemberProfileRepository memberProfileRepository) {
    // A null from the module method becomes a NullPointerException through Dagger's
    // checkNotNullFromProvides rather than a null use case.
    return Preconditions.checkNotNullFromProvides(MemberProfileModule.INSTANCE.providesRequestToPrivatePhotoUseCase(memberProfileRepository));
  }
}
