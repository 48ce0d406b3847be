/*
 * Provides a HideDeletePhotoFromChatRepository built from an SaService. get() resolves the
 * service, then the static provideDeletePhotoFromChatRepository calls the module and guards
 * against a null return.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.HideDeletePhotoFromChatRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagesModule_ProvideDeletePhotoFromChatRepositoryFactory implements Factory<HideDeletePhotoFromChatRepository> {
  private final Provider<SaService> saServiceProvider;

  public MessagesModule_ProvideDeletePhotoFromChatRepositoryFactory(
      Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public HideDeletePhotoFromChatRepository get() {
    // This class stores no repository, so every get() repeats the service lookup and the module
    // call.
    return provideDeletePhotoFromChatRepository(saServiceProvider.get());
  }

  public static MessagesModule_ProvideDeletePhotoFromChatRepositoryFactory create(
      Provider<SaService> saServiceProvider) {
    // Only wraps the provider, and nothing is resolved until get() runs.
    return new MessagesModule_ProvideDeletePhotoFromChatRepositoryFactory(saServiceProvider);
  }

  public static HideDeletePhotoFromChatRepository provideDeletePhotoFromChatRepository(
      SaService saService) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.provideDeletePhotoFromChatRepository(saService));
  }
}
