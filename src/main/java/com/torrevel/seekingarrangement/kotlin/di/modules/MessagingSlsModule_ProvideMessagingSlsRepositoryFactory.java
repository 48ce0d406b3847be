/*
 * Supplies a MessagingSlsRepository by taking a MessagingSlsService from its provider and passing
 * it to MessagingSlsModule.INSTANCE.provideMessagingSlsRepository, unlike the other factories
 * here, which call MessagesModule. The service is resolved only when get runs, and the repository
 * returned is null-checked.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.MessagingSlsService;
import com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.repository.MessagingSlsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessagingSlsModule_ProvideMessagingSlsRepositoryFactory implements Factory<MessagingSlsRepository> {
  // Held as a provider, so the service is not created when this factory is.
  private final Provider<MessagingSlsService> messagingSlsServiceProvider;

  public MessagingSlsModule_ProvideMessagingSlsRepositoryFactory(
      Provider<MessagingSlsService> messagingSlsServiceProvider) {
    this.messagingSlsServiceProvider = messagingSlsServiceProvider;
  }

  @Override
  public MessagingSlsRepository get() {
    // Each call resolves the service again and asks the module for a repository, with no caching
    // here.
    return provideMessagingSlsRepository(messagingSlsServiceProvider.get());
  }

  public static MessagingSlsModule_ProvideMessagingSlsRepositoryFactory create(
      Provider<MessagingSlsService> messagingSlsServiceProvider) {
    // Static equivalent of the constructor, which stores the provider without calling it.
    return new MessagingSlsModule_ProvideMessagingSlsRepositoryFactory(messagingSlsServiceProvider);
  }

  public static MessagingSlsRepository provideMessagingSlsRepository(
      MessagingSlsService messagingSlsService) {
    // A null from the module triggers NullPointerException instead of a null repository binding.
    return Preconditions.checkNotNullFromProvides(MessagingSlsModule.INSTANCE.provideMessagingSlsRepository(messagingSlsService));
  }
}
