/*
 * Builds SaveInboxFilterUserCase for Dagger from a single MessagingSlsRepository provider. get()
 * resolves the repository and passes it to newInstance(), which calls the use case constructor.
 * The implementation received depends on the binding for the repository interface.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.repository.MessagingSlsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveInboxFilterUserCase_Factory implements Factory<SaveInboxFilterUserCase> {
  private final Provider<MessagingSlsRepository> repositoryProvider;

  public SaveInboxFilterUserCase_Factory(Provider<MessagingSlsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveInboxFilterUserCase get() {
    // Each call resolves the repository again and returns a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static SaveInboxFilterUserCase_Factory create(
      Provider<MessagingSlsRepository> repositoryProvider) {
    return new SaveInboxFilterUserCase_Factory(repositoryProvider);
  }

  public static SaveInboxFilterUserCase newInstance(MessagingSlsRepository repository) {
    return new SaveInboxFilterUserCase(repository);
  }
}
