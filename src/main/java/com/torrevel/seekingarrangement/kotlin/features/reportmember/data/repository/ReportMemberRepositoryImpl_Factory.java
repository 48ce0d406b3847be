/*
 * Creates ReportMemberRepositoryImpl objects for Dagger. On each get call it takes an SaService
 * from the stored provider and passes it to the repository constructor. create and newInstance
 * expose these two steps separately, for callers that already hold a provider or a service.
 */
package com.torrevel.seekingarrangement.kotlin.features.reportmember.data.repository;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportMemberRepositoryImpl_Factory implements Factory<ReportMemberRepositoryImpl> {
  private final Provider<SaService> saServiceProvider;

  public ReportMemberRepositoryImpl_Factory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public ReportMemberRepositoryImpl get() {
    return newInstance(saServiceProvider.get());
  }

  public static ReportMemberRepositoryImpl_Factory create(
      Provider<SaService> saServiceProvider) {
    return new ReportMemberRepositoryImpl_Factory(saServiceProvider);
  }

  public static ReportMemberRepositoryImpl newInstance(SaService saService) {
    return new ReportMemberRepositoryImpl(saService);
  }
}
