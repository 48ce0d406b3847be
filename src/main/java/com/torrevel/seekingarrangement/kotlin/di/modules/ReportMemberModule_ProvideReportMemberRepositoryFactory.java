/*
 * Builds a ReportMemberRepository from an SaService: get() asks the stored provider for the
 * service and passes it to ReportMemberModule's provideReportMemberRepository, returning whatever
 * that method builds. No instance is held between calls.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.repository.ReportMemberRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportMemberModule_ProvideReportMemberRepositoryFactory implements Factory<ReportMemberRepository> {
  /**
   * Kept as a Provider so the service is looked up on every get() instead of once at construction.
   */
  private final Provider<SaService> saServiceProvider;

  public ReportMemberModule_ProvideReportMemberRepositoryFactory(
      Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public ReportMemberRepository get() {
    return provideReportMemberRepository(saServiceProvider.get());
  }

  public static ReportMemberModule_ProvideReportMemberRepositoryFactory create(
      Provider<SaService> saServiceProvider) {
    return new ReportMemberModule_ProvideReportMemberRepositoryFactory(saServiceProvider);
  }

  public static ReportMemberRepository provideReportMemberRepository(SaService saService) {
    // Dagger's null check turns a null result from the module into an immediate failure here.
    return Preconditions.checkNotNullFromProvides(ReportMemberModule.INSTANCE.provideReportMemberRepository(saService));
  }
}
