/*
 * Supplies a ReportMemberUseCase built from two dependencies, a ReportMemberRepository and an
 * Android Context. get() resolves both providers and forwards them to ReportMemberModule's
 * providesReportMemberUseCase. The static create and providesReportMemberUseCase methods let
 * callers build the factory, or the use case itself, without an existing instance.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.repository.ReportMemberRepository;
import com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.usecase.ReportMemberUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportMemberModule_ProvidesReportMemberUseCaseFactory implements Factory<ReportMemberUseCase> {
  private final Provider<ReportMemberRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public ReportMemberModule_ProvidesReportMemberUseCaseFactory(
      Provider<ReportMemberRepository> repositoryProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReportMemberUseCase get() {
    // Both providers are queried on each call, so any sharing of the repository or context depends
    // on those providers, not on this class.
    return providesReportMemberUseCase(repositoryProvider.get(), contextProvider.get());
  }

  public static ReportMemberModule_ProvidesReportMemberUseCaseFactory create(
      Provider<ReportMemberRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new ReportMemberModule_ProvidesReportMemberUseCaseFactory(repositoryProvider, contextProvider);
  }

  public static ReportMemberUseCase providesReportMemberUseCase(ReportMemberRepository repository,
      Context context) {
    // A null from the module method throws at this point instead of being returned.
    return Preconditions.checkNotNullFromProvides(ReportMemberModule.INSTANCE.providesReportMemberUseCase(repository, context));
  }
}
