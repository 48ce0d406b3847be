/*
 * Creates SaveMessageFilterUserCase instances by passing a SaveMessageFilterRepository, fetched
 * from its provider at get time, to MessagesModule.INSTANCE.providesSaveMessageFilterUserCase,
 * then null-checks what comes back.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.SaveMessageFilterRepository;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.SaveMessageFilterUserCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessagesModule_ProvidesSaveMessageFilterUserCaseFactory implements Factory<SaveMessageFilterUserCase> {
  // Resolved once per get call, never during construction.
  private final Provider<SaveMessageFilterRepository> repositoryProvider;

  public MessagesModule_ProvidesSaveMessageFilterUserCaseFactory(
      Provider<SaveMessageFilterRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveMessageFilterUserCase get() {
    // Every invocation fetches the repository again and runs the module again.
    return providesSaveMessageFilterUserCase(repositoryProvider.get());
  }

  public static MessagesModule_ProvidesSaveMessageFilterUserCaseFactory create(
      Provider<SaveMessageFilterRepository> repositoryProvider) {
    // Same effect as the constructor. The provider is stored, not called.
    return new MessagesModule_ProvidesSaveMessageFilterUserCaseFactory(repositoryProvider);
  }

  public static SaveMessageFilterUserCase providesSaveMessageFilterUserCase(
      SaveMessageFilterRepository repository) {
    // Throws NullPointerException on a null module result rather than handing it on.
    return Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.providesSaveMessageFilterUserCase(repository));
  }
}
