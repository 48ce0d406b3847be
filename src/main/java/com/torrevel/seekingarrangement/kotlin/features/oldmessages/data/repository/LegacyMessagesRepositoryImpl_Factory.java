/*
 * Supplies LegacyMessagesRepositoryImpl instances to Dagger from a provider of SaService. Each get
 * call asks the provider for a service and constructs a new repository around it through
 * newInstance. Create just wraps the provider in a factory.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.data.repository;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LegacyMessagesRepositoryImpl_Factory implements Factory<LegacyMessagesRepositoryImpl> {
  private final Provider<SaService> saServiceProvider;

  public LegacyMessagesRepositoryImpl_Factory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public LegacyMessagesRepositoryImpl get() {
    return newInstance(saServiceProvider.get());
  }

  public static LegacyMessagesRepositoryImpl_Factory create(
      Provider<SaService> saServiceProvider) {
    return new LegacyMessagesRepositoryImpl_Factory(saServiceProvider);
  }

  // Usable directly, without a provider, when an SaService is already at hand.
  public static LegacyMessagesRepositoryImpl newInstance(SaService saService) {
    return new LegacyMessagesRepositoryImpl(saService);
  }
}
