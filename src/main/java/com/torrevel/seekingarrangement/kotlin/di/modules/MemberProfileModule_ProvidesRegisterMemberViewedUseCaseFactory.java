/*
 * Gives Dagger a RegisterMemberViewedUseCase made by MemberProfileModule.INSTANCE from the
 * MemberProfileRepository in the stored provider. Construction only stores the provider; the
 * repository is first resolved when get is called.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.repository.MemberProfileRepository;
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.RegisterMemberViewedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemberProfileModule_ProvidesRegisterMemberViewedUseCaseFactory implements Factory<RegisterMemberViewedUseCase> {
  private final Provider<MemberProfileRepository> memberProfileRepositoryProvider;

  public MemberProfileModule_ProvidesRegisterMemberViewedUseCaseFactory(
      Provider<MemberProfileRepository> memberProfileRepositoryProvider) {
    this.memberProfileRepositoryProvider = memberProfileRepositoryProvider;
  }

  @Override
  public RegisterMemberViewedUseCase get() {
    // Each call fetches the repository again and delegates to the static method, which may also be
    // called directly.
    return providesRegisterMemberViewedUseCase(memberProfileRepositoryProvider.get());
  }

  public static MemberProfileModule_ProvidesRegisterMemberViewedUseCaseFactory create(
      Provider<MemberProfileRepository> memberProfileRepositoryProvider) {
    return new MemberProfileModule_ProvidesRegisterMemberViewedUseCaseFactory(memberProfileRepositoryProvider);
  }

  public static RegisterMemberViewedUseCase providesRegisterMemberViewedUseCase(
      MemberProfileRepository memberProfileRepository) {
    // Null from the module causes an exception instead of a null injection.
    return Preconditions.checkNotNullFromProvides(MemberProfileModule.INSTANCE.providesRegisterMemberViewedUseCase(memberProfileRepository));
  }
}
