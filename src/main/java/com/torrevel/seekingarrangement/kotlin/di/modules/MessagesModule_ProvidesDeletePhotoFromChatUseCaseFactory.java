/*
 * Creates DeletePhotoFromChatUseCase values from a HideDeletePhotoFromChatRepository through
 * MessagesModule.INSTANCE. The hide-photo factory uses the same repository type, but this class
 * holds only its own provider and reads it only inside get.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.HideDeletePhotoFromChatRepository;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.DeletePhotoFromChatUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessagesModule_ProvidesDeletePhotoFromChatUseCaseFactory implements Factory<DeletePhotoFromChatUseCase> {
  private final Provider<HideDeletePhotoFromChatRepository> repositoryProvider;

  public MessagesModule_ProvidesDeletePhotoFromChatUseCaseFactory(
      Provider<HideDeletePhotoFromChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeletePhotoFromChatUseCase get() {
    // Calls the repository provider on every invocation, because this factory caches nothing.
    return providesDeletePhotoFromChatUseCase(repositoryProvider.get());
  }

  // Stores the provider without resolving it, so the repository is not built at this point.
  public static MessagesModule_ProvidesDeletePhotoFromChatUseCaseFactory create(
      Provider<HideDeletePhotoFromChatRepository> repositoryProvider) {
    return new MessagesModule_ProvidesDeletePhotoFromChatUseCaseFactory(repositoryProvider);
  }

  public static DeletePhotoFromChatUseCase providesDeletePhotoFromChatUseCase(
      HideDeletePhotoFromChatRepository repository) {
    // A null from the module triggers NullPointerException before it can reach callers.
    return Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.providesDeletePhotoFromChatUseCase(repository));
  }
}
