/*
 * Produces DeleteUserConversationUseCase instances for injection. get() takes a
 * DeleteUserConversationRepository from the stored provider and constructs the use case through
 * newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.DeleteUserConversationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteUserConversationUseCase_Factory implements Factory<DeleteUserConversationUseCase> {
  /**
   * The field is interface-typed, so the concrete repository comes from whatever Dagger binds to
   * DeleteUserConversationRepository.
   */
  private final Provider<DeleteUserConversationRepository> repositoryProvider;

  public DeleteUserConversationUseCase_Factory(
      Provider<DeleteUserConversationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteUserConversationUseCase get() {
    // The repository is resolved on every call, so each call returns a distinct use case.
    return newInstance(repositoryProvider.get());
  }

  public static DeleteUserConversationUseCase_Factory create(
      Provider<DeleteUserConversationRepository> repositoryProvider) {
    return new DeleteUserConversationUseCase_Factory(repositoryProvider);
  }

  public static DeleteUserConversationUseCase newInstance(
      DeleteUserConversationRepository repository) {
    return new DeleteUserConversationUseCase(repository);
  }
}
