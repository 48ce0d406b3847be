/*
 * Builds MemberEtiquetteRepositoryImpl objects on request. get() pulls an SaService from the
 * stored provider and passes it to newInstance, which calls the constructor; create() wraps a
 * provider in a new factory.
 */
package com.torrevel.seekingarrangement.kotlin.features.etiquette.data.repository;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberEtiquetteRepositoryImpl_Factory implements Factory<MemberEtiquetteRepositoryImpl> {
  private final Provider<SaService> saServiceProvider;

  public MemberEtiquetteRepositoryImpl_Factory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public MemberEtiquetteRepositoryImpl get() {
    // The provider is asked again on every call, so whether callers share one repository depends
    // on that provider, not on this factory.
    return newInstance(saServiceProvider.get());
  }

  public static MemberEtiquetteRepositoryImpl_Factory create(Provider<SaService> saServiceProvider) {
    return new MemberEtiquetteRepositoryImpl_Factory(saServiceProvider);
  }

  public static MemberEtiquetteRepositoryImpl newInstance(SaService saService) {
    return new MemberEtiquetteRepositoryImpl(saService);
  }
}
