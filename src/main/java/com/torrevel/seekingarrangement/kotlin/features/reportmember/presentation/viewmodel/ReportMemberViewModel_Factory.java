/*
 * Creates ReportMemberViewModel objects from two use cases. get() resolves the report use case
 * provider first and the save use case provider second, then passes both to the constructor
 * through newInstance. The static create builds a factory around the two providers. newInstance
 * can be called directly when both use cases already exist.
 */
package com.torrevel.seekingarrangement.kotlin.features.reportmember.presentation.viewmodel;

import com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.usecase.ReportMemberUseCase;
import com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.usecase.SaveReportMemberUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportMemberViewModel_Factory implements Factory<ReportMemberViewModel> {
  private final Provider<ReportMemberUseCase> reportMemberUseCaseProvider;

  private final Provider<SaveReportMemberUseCase> saveReportMemberUseCaseProvider;

  public ReportMemberViewModel_Factory(
      Provider<ReportMemberUseCase> reportMemberUseCaseProvider,
      Provider<SaveReportMemberUseCase> saveReportMemberUseCaseProvider) {
    this.reportMemberUseCaseProvider = reportMemberUseCaseProvider;
    this.saveReportMemberUseCaseProvider = saveReportMemberUseCaseProvider;
  }

  @Override
  public ReportMemberViewModel get() {
    // Both providers are asked in argument order on every call. Each view model therefore receives
    // whatever instances the providers hand out at that moment, whether new or shared.
    return newInstance(reportMemberUseCaseProvider.get(), saveReportMemberUseCaseProvider.get());
  }

  public static ReportMemberViewModel_Factory create(
      Provider<ReportMemberUseCase> reportMemberUseCaseProvider,
      Provider<SaveReportMemberUseCase> saveReportMemberUseCaseProvider) {
    return new ReportMemberViewModel_Factory(reportMemberUseCaseProvider, saveReportMemberUseCaseProvider);
  }

  public static ReportMemberViewModel newInstance(ReportMemberUseCase reportMemberUseCase,
      SaveReportMemberUseCase saveReportMemberUseCase) {
    return new ReportMemberViewModel(reportMemberUseCase, saveReportMemberUseCase);
  }
}
