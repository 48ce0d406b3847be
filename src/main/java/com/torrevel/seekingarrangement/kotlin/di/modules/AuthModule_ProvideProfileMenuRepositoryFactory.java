/*
 * Builds a ProfileMenuRepository from an SaService. get() pulls the service from the injected
 * provider and hands it to AuthModule.INSTANCE through the static helper, which turns a null
 * result into a NullPointerException before returning. Nothing is cached here, so each get() asks
 * the provider and the module again.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.menu.domain.repository.ProfileMenuRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideProfileMenuRepositoryFactory implements Factory<ProfileMenuRepository> {
  private final Provider<SaService> saServiceProvider;

  public AuthModule_ProvideProfileMenuRepositoryFactory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public ProfileMenuRepository get() {
    return provideProfileMenuRepository(saServiceProvider.get());
  }

  public static AuthModule_ProvideProfileMenuRepositoryFactory create(
      Provider<SaService> saServiceProvider) {
    return new AuthModule_ProvideProfileMenuRepositoryFactory(saServiceProvider);
  }

  public static ProfileMenuRepository provideProfileMenuRepository(SaService saService) {
    // checkNotNullFromProvides throws when the module returns null, so callers of get() never
    // receive a null repository.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideProfileMenuRepository(saService));
  }
}
