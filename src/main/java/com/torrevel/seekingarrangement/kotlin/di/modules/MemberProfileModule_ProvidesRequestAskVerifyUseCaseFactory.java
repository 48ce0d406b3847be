/*
 * Supplies a RequestAskVerifyUseCase to the Dagger graph. It pulls a MemberProfileRepository from
 * its provider and hands it to the module's providesRequestAskVerifyUseCase. get() is the instance
 * path, and the static method is the shared step that also enforces a non-null result.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.repository.MemberProfileRepository;
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.RequestAskVerifyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemberProfileModule_ProvidesRequestAskVerifyUseCaseFactory implements Factory<RequestAskVerifyUseCase> {
  private final Provider<MemberProfileRepository> memberProfileRepositoryProvider;

  public MemberProfileModule_ProvidesRequestAskVerifyUseCaseFactory(
      Provider<MemberProfileRepository> memberProfileRepositoryProvider) {
    this.memberProfileRepositoryProvider = memberProfileRepositoryProvider;
  }

  @Override
  public RequestAskVerifyUseCase get() {
    // Nothing is cached here, so every get() asks the repository provider again and calls the
    // module method again.
    return providesRequestAskVerifyUseCase(memberProfileRepositoryProvider.get());
  }

  public static MemberProfileModule_ProvidesRequestAskVerifyUseCaseFactory create(
      Provider<MemberProfileRepository> memberProfileRepositoryProvider) {
    return new MemberProfileModule_ProvidesRequestAskVerifyUseCaseFactory(memberProfileRepositoryProvider);
  }

  public static RequestAskVerifyUseCase providesRequestAskVerifyUseCase(
      MemberProfileRepository memberProfileRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(MemberProfileModule.INSTANCE.providesRequestAskVerifyUseCase(memberProfileRepository));
  }
}
