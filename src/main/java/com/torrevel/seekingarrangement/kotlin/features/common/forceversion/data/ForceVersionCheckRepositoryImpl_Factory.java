/*
 * Creates ForceVersionCheckRepositoryImpl objects for Dagger from an SaService provider. get()
 * fetches a service and hands it to newInstance(), which only calls the constructor. create()
 * builds a fresh factory on each call, and the provider is the only state a factory holds.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.forceversion.data;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForceVersionCheckRepositoryImpl_Factory implements Factory<ForceVersionCheckRepositoryImpl> {
  private final Provider<SaService> saServiceProvider;

  public ForceVersionCheckRepositoryImpl_Factory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public ForceVersionCheckRepositoryImpl get() {
    // No instance is cached here, so every get() yields a new repository object built around
    // whatever service the provider returns.
    return newInstance(saServiceProvider.get());
  }

  public static ForceVersionCheckRepositoryImpl_Factory create(
      Provider<SaService> saServiceProvider) {
    return new ForceVersionCheckRepositoryImpl_Factory(saServiceProvider);
  }

  public static ForceVersionCheckRepositoryImpl newInstance(SaService saService) {
    return new ForceVersionCheckRepositoryImpl(saService);
  }
}
