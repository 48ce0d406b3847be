/*
 * Supplies MemberProfileUseCase from a MemberProfileRepository and an Android Context, both taken
 * from providers and passed to MemberProfileModule.INSTANCE. The static method does the work; get
 * only resolves the two inputs, and create is the usual way to obtain the factory.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.repository.MemberProfileRepository;
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.MemberProfileUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemberProfileModule_ProvidesMemberProfileUseCaseFactory implements Factory<MemberProfileUseCase> {
  private final Provider<MemberProfileRepository> memberProfileRepositoryProvider;

  /**
   * Context provider; like the repository provider it is read only inside get.
   */
  private final Provider<Context> mContextProvider;

  public MemberProfileModule_ProvidesMemberProfileUseCaseFactory(
      Provider<MemberProfileRepository> memberProfileRepositoryProvider,
      Provider<Context> mContextProvider) {
    this.memberProfileRepositoryProvider = memberProfileRepositoryProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public MemberProfileUseCase get() {
    // Repository first, context second, each read fresh per call; no use case is stored.
    return providesMemberProfileUseCase(memberProfileRepositoryProvider.get(), mContextProvider.get());
  }

  public static MemberProfileModule_ProvidesMemberProfileUseCaseFactory create(
      Provider<MemberProfileRepository> memberProfileRepositoryProvider,
      Provider<Context> mContextProvider) {
    return new MemberProfileModule_ProvidesMemberProfileUseCaseFactory(memberProfileRepositoryProvider, mContextProvider);
  }

  public static MemberProfileUseCase providesMemberProfileUseCase(
      MemberProfileRepository memberProfileRepository, Context mContext) {
    // A null from the module is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(MemberProfileModule.INSTANCE.providesMemberProfileUseCase(memberProfileRepository, mContext));
  }
}
