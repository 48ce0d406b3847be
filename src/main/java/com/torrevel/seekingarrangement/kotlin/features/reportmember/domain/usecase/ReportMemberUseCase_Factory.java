/*
 * Builds ReportMemberUseCase objects. get() pulls a repository and a Context from the two
 * providers on every call and passes them to the constructor through newInstance. The static
 * create wraps existing providers in a new factory. newInstance can also be called directly when
 * the repository and Context are already at hand.
 */
package com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.usecase;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.repository.ReportMemberRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportMemberUseCase_Factory implements Factory<ReportMemberUseCase> {
  private final Provider<ReportMemberRepository> repositoryProvider;

  private final Provider<Context> mContextProvider;

  public ReportMemberUseCase_Factory(Provider<ReportMemberRepository> repositoryProvider,
      Provider<Context> mContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public ReportMemberUseCase get() {
    // Both providers are asked again on each call. Whether the use case shares its repository or
    // Context with other objects depends on how those providers are scoped, not on this factory.
    return newInstance(repositoryProvider.get(), mContextProvider.get());
  }

  public static ReportMemberUseCase_Factory create(
      Provider<ReportMemberRepository> repositoryProvider, Provider<Context> mContextProvider) {
    return new ReportMemberUseCase_Factory(repositoryProvider, mContextProvider);
  }

  public static ReportMemberUseCase newInstance(ReportMemberRepository repository,
      Context mContext) {
    return new ReportMemberUseCase(repository, mContext);
  }
}
