/*
 * Builds MemberProfileUseCase objects from a repository provider and a Context provider. get()
 * resolves both and forwards them to newInstance; create() packages the two providers into a
 * factory.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.repository.MemberProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberProfileUseCase_Factory implements Factory<MemberProfileUseCase> {
  private final Provider<MemberProfileRepository> repositoryProvider;

  /**
   * Supplies the Context given to the use case alongside the repository.
   */
  private final Provider<Context> mContextProvider;

  public MemberProfileUseCase_Factory(Provider<MemberProfileRepository> repositoryProvider,
      Provider<Context> mContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public MemberProfileUseCase get() {
    // Resolves the repository before the Context, matching newInstance's parameter order; each
    // call yields a new use case.
    return newInstance(repositoryProvider.get(), mContextProvider.get());
  }

  public static MemberProfileUseCase_Factory create(
      Provider<MemberProfileRepository> repositoryProvider, Provider<Context> mContextProvider) {
    return new MemberProfileUseCase_Factory(repositoryProvider, mContextProvider);
  }

  /**
   * Static so code already holding both dependencies can build the use case directly.
   */
  public static MemberProfileUseCase newInstance(MemberProfileRepository repository,
      Context mContext) {
    return new MemberProfileUseCase(repository, mContext);
  }
}
