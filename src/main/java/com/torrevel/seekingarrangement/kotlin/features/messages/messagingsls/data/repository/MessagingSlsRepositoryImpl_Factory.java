/*
 * Builds MessagingSlsRepositoryImpl for Dagger from a single MessagingSlsService provider. get()
 * resolves the service and passes it to newInstance(), which calls the repository constructor.
 * Each call yields a new repository, while reuse of the service is left to its provider's binding.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.data.repository;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.MessagingSlsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagingSlsRepositoryImpl_Factory implements Factory<MessagingSlsRepositoryImpl> {
  private final Provider<MessagingSlsService> messagingSlsServiceProvider;

  public MessagingSlsRepositoryImpl_Factory(
      Provider<MessagingSlsService> messagingSlsServiceProvider) {
    this.messagingSlsServiceProvider = messagingSlsServiceProvider;
  }

  @Override
  public MessagingSlsRepositoryImpl get() {
    return newInstance(messagingSlsServiceProvider.get());
  }

  public static MessagingSlsRepositoryImpl_Factory create(
      Provider<MessagingSlsService> messagingSlsServiceProvider) {
    return new MessagingSlsRepositoryImpl_Factory(messagingSlsServiceProvider);
  }

  /**
   * Builds the repository directly when a service instance is already held.
   */
  public static MessagingSlsRepositoryImpl newInstance(MessagingSlsService messagingSlsService) {
    return new MessagingSlsRepositoryImpl(messagingSlsService);
  }
}
