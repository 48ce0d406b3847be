/*
 * Provides HidePhotoFromChatUseCase from a HideDeletePhotoFromChatRepository via
 * MessagesModule.INSTANCE.providesHidePhotoFromChatUseCase. Only the provider is stored, and the
 * repository is fetched each time get runs.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.HideDeletePhotoFromChatRepository;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.HidePhotoFromChatUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessagesModule_ProvidesHidePhotoFromChatUseCaseFactory implements Factory<HidePhotoFromChatUseCase> {
  // The delete-photo factory takes the same repository type, and this provider is likewise read
  // only in get.
  private final Provider<HideDeletePhotoFromChatRepository> repositoryProvider;

  public MessagesModule_ProvidesHidePhotoFromChatUseCaseFactory(
      Provider<HideDeletePhotoFromChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HidePhotoFromChatUseCase get() {
    // No result is kept: each call fetches the repository and invokes the module again.
    return providesHidePhotoFromChatUseCase(repositoryProvider.get());
  }

  public static MessagesModule_ProvidesHidePhotoFromChatUseCaseFactory create(
      Provider<HideDeletePhotoFromChatRepository> repositoryProvider) {
    // Constructs the factory without touching the provider.
    return new MessagesModule_ProvidesHidePhotoFromChatUseCaseFactory(repositoryProvider);
  }

  public static HidePhotoFromChatUseCase providesHidePhotoFromChatUseCase(
      HideDeletePhotoFromChatRepository repository) {
    // Converts a null module result into NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.providesHidePhotoFromChatUseCase(repository));
  }
}
