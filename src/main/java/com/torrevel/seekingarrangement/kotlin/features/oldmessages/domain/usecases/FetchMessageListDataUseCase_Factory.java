/*
 * Produces FetchMessageListDataUseCase objects for Dagger from a provider of
 * LegacyMessagesRepository. Each time get runs, it resolves the repository through the provider
 * and passes it to newInstance, so every call constructs a fresh use case. Whether the repository
 * itself is new or shared is decided by its own binding.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.domain.usecases;

import com.torrevel.seekingarrangement.kotlin.features.oldmessages.domain.repository.LegacyMessagesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FetchMessageListDataUseCase_Factory implements Factory<FetchMessageListDataUseCase> {
  private final Provider<LegacyMessagesRepository> legacyMessagesRepositoryProvider;

  public FetchMessageListDataUseCase_Factory(
      Provider<LegacyMessagesRepository> legacyMessagesRepositoryProvider) {
    this.legacyMessagesRepositoryProvider = legacyMessagesRepositoryProvider;
  }

  @Override
  public FetchMessageListDataUseCase get() {
    // The provider is read here rather than in the constructor, so the repository is not resolved
    // until a use case is actually requested.
    return newInstance(legacyMessagesRepositoryProvider.get());
  }

  public static FetchMessageListDataUseCase_Factory create(
      Provider<LegacyMessagesRepository> legacyMessagesRepositoryProvider) {
    return new FetchMessageListDataUseCase_Factory(legacyMessagesRepositoryProvider);
  }

  public static FetchMessageListDataUseCase newInstance(
      LegacyMessagesRepository legacyMessagesRepository) {
    return new FetchMessageListDataUseCase(legacyMessagesRepository);
  }
}
