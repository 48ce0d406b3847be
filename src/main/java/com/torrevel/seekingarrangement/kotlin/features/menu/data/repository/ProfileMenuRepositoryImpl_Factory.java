/*
 * Creates ProfileMenuRepositoryImpl instances for Dagger from a single SaService provider. get
 * resolves the service on each call and hands it to the repository constructor through
 * newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.menu.data.repository;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileMenuRepositoryImpl_Factory implements Factory<ProfileMenuRepositoryImpl> {
  private final Provider<SaService> saServiceProvider;

  public ProfileMenuRepositoryImpl_Factory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public ProfileMenuRepositoryImpl get() {
    // Builds a new repository on every call. The SaService passed in is whatever the provider
    // yields at that moment.
    return newInstance(saServiceProvider.get());
  }

  public static ProfileMenuRepositoryImpl_Factory create(Provider<SaService> saServiceProvider) {
    return new ProfileMenuRepositoryImpl_Factory(saServiceProvider);
  }

  public static ProfileMenuRepositoryImpl newInstance(SaService saService) {
    return new ProfileMenuRepositoryImpl(saService);
  }
}
