/*
 * Supplies SaveReportMemberUseCase objects. get() resolves the repository provider on each call
 * and hands the result to newInstance, which only invokes the constructor. create wraps a provider
 * in a new factory.
 */
package com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.repository.ReportMemberRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveReportMemberUseCase_Factory implements Factory<SaveReportMemberUseCase> {
  private final Provider<ReportMemberRepository> repositoryProvider;

  public SaveReportMemberUseCase_Factory(Provider<ReportMemberRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveReportMemberUseCase get() {
    // This factory caches nothing, so every get() returns a new use case. Any reuse must come from
    // the scope of the component that holds the factory.
    return newInstance(repositoryProvider.get());
  }

  public static SaveReportMemberUseCase_Factory create(
      Provider<ReportMemberRepository> repositoryProvider) {
    return new SaveReportMemberUseCase_Factory(repositoryProvider);
  }

  public static SaveReportMemberUseCase newInstance(ReportMemberRepository repository) {
    return new SaveReportMemberUseCase(repository);
  }
}
