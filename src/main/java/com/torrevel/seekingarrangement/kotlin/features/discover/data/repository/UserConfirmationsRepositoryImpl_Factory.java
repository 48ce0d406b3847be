/*
 * Supplies UserConfirmationsRepositoryImpl objects to Dagger: get resolves a SaService from the
 * stored provider and newInstance passes it to the constructor, yielding a new repository per
 * call.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.repository;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserConfirmationsRepositoryImpl_Factory implements Factory<UserConfirmationsRepositoryImpl> {
  private final Provider<SaService> saServiceProvider;

  public UserConfirmationsRepositoryImpl_Factory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public UserConfirmationsRepositoryImpl get() {
    return newInstance(saServiceProvider.get());
  }

  /**
   * Static wiring entry point that just wraps the provider; nothing is resolved at this stage.
   */
  public static UserConfirmationsRepositoryImpl_Factory create(
      Provider<SaService> saServiceProvider) {
    return new UserConfirmationsRepositoryImpl_Factory(saServiceProvider);
  }

  public static UserConfirmationsRepositoryImpl newInstance(SaService saService) {
    return new UserConfirmationsRepositoryImpl(saService);
  }
}
