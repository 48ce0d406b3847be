/*
 * Builds FetchConversationIdUseCase objects by resolving a FetchConversationIdRepository through
 * the held provider and passing it to the use case constructor via newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.FetchConversationIdRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchConversationIdUseCase_Factory implements Factory<FetchConversationIdUseCase> {
  private final Provider<FetchConversationIdRepository> repositoryProvider;

  public FetchConversationIdUseCase_Factory(
      Provider<FetchConversationIdRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchConversationIdUseCase get() {
    // Resolution happens here rather than in the constructor, so creating the factory never
    // touches the repository, and each call yields a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static FetchConversationIdUseCase_Factory create(
      Provider<FetchConversationIdRepository> repositoryProvider) {
    return new FetchConversationIdUseCase_Factory(repositoryProvider);
  }

  public static FetchConversationIdUseCase newInstance(FetchConversationIdRepository repository) {
    return new FetchConversationIdUseCase(repository);
  }
}
