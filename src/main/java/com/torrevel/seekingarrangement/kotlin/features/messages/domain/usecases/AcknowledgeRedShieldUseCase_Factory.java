/*
 * Builds AcknowledgeRedShieldUseCase for Dagger from a single LegacyMessagesRepository provider.
 * get() resolves the repository and forwards it to newInstance(), which calls the use case
 * constructor. The provider is typed to the repository interface, so the implementation the use
 * case receives comes from whatever binding exists for LegacyMessagesRepository.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.domain.usecases;

import com.torrevel.seekingarrangement.kotlin.features.messages.domain.repository.LegacyMessagesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcknowledgeRedShieldUseCase_Factory implements Factory<AcknowledgeRedShieldUseCase> {
  private final Provider<LegacyMessagesRepository> legacyMessagesRepositoryProvider;

  public AcknowledgeRedShieldUseCase_Factory(
      Provider<LegacyMessagesRepository> legacyMessagesRepositoryProvider) {
    this.legacyMessagesRepositoryProvider = legacyMessagesRepositoryProvider;
  }

  @Override
  public AcknowledgeRedShieldUseCase get() {
    // A new use case is created on every call.
    return newInstance(legacyMessagesRepositoryProvider.get());
  }

  public static AcknowledgeRedShieldUseCase_Factory create(
      Provider<LegacyMessagesRepository> legacyMessagesRepositoryProvider) {
    return new AcknowledgeRedShieldUseCase_Factory(legacyMessagesRepositoryProvider);
  }

  public static AcknowledgeRedShieldUseCase newInstance(
      LegacyMessagesRepository legacyMessagesRepository) {
    return new AcknowledgeRedShieldUseCase(legacyMessagesRepository);
  }
}
