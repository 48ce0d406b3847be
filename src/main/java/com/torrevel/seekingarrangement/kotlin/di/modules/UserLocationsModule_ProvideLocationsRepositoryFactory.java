/*
 * Supplies a UserLocationsRepository built from an SaService. get() takes the service from the
 * stored provider and hands it to the static method, which asks the UserLocationsModule singleton
 * for the repository and refuses a null result.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.repository.UserLocationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserLocationsModule_ProvideLocationsRepositoryFactory implements Factory<UserLocationsRepository> {
  private final Provider<SaService> saServiceProvider;

  public UserLocationsModule_ProvideLocationsRepositoryFactory(
      Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  /**
   * No result is cached here, so each call fetches the service again and calls the module method
   * again.
   */
  @Override
  public UserLocationsRepository get() {
    return provideLocationsRepository(saServiceProvider.get());
  }

  public static UserLocationsModule_ProvideLocationsRepositoryFactory create(
      Provider<SaService> saServiceProvider) {
    return new UserLocationsModule_ProvideLocationsRepositoryFactory(saServiceProvider);
  }

  /**
   * Callers that already hold an SaService can use this directly. A null from the module makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static UserLocationsRepository provideLocationsRepository(SaService saService) {
    return Preconditions.checkNotNullFromProvides(UserLocationsModule.INSTANCE.provideLocationsRepository(saService));
  }
}
