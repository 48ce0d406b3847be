/*
 * Produces an AcknowledgeRedShieldUseCase from a LegacyMessagesRepository. get() pulls the
 * repository from its provider and passes it to the static aknowledgeRedShieldDataUseCase, which
 * calls MessagesModule.INSTANCE and null-checks the result.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.messages.domain.repository.LegacyMessagesRepository;
import com.torrevel.seekingarrangement.kotlin.features.messages.domain.usecases.AcknowledgeRedShieldUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagesModule_AknowledgeRedShieldDataUseCaseFactory implements Factory<AcknowledgeRedShieldUseCase> {
  private final Provider<LegacyMessagesRepository> repositoryProvider;

  public MessagesModule_AknowledgeRedShieldDataUseCaseFactory(
      Provider<LegacyMessagesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AcknowledgeRedShieldUseCase get() {
    // No result is kept, so repeated get() calls each go back through the provider and the module
    // method.
    return aknowledgeRedShieldDataUseCase(repositoryProvider.get());
  }

  public static MessagesModule_AknowledgeRedShieldDataUseCaseFactory create(
      Provider<LegacyMessagesRepository> repositoryProvider) {
    return new MessagesModule_AknowledgeRedShieldDataUseCaseFactory(repositoryProvider);
  }

  public static AcknowledgeRedShieldUseCase aknowledgeRedShieldDataUseCase(
      LegacyMessagesRepository repository) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.aknowledgeRedShieldDataUseCase(repository));
  }
}
