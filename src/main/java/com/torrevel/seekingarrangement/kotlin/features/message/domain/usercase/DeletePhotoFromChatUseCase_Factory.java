/*
 * Supplies DeletePhotoFromChatUseCase objects by resolving a HideDeletePhotoFromChatRepository
 * from the held provider and passing it to the constructor through newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.HideDeletePhotoFromChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletePhotoFromChatUseCase_Factory implements Factory<DeletePhotoFromChatUseCase> {
  /**
   * This is the same repository type the hide-photo use case factory takes, and whether both get
   * one shared instance depends on the binding's scope.
   */
  private final Provider<HideDeletePhotoFromChatRepository> repositoryProvider;

  public DeletePhotoFromChatUseCase_Factory(
      Provider<HideDeletePhotoFromChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeletePhotoFromChatUseCase get() {
    // Builds a new use case on every call, and the factory caches nothing.
    return newInstance(repositoryProvider.get());
  }

  public static DeletePhotoFromChatUseCase_Factory create(
      Provider<HideDeletePhotoFromChatRepository> repositoryProvider) {
    return new DeletePhotoFromChatUseCase_Factory(repositoryProvider);
  }

  public static DeletePhotoFromChatUseCase newInstance(
      HideDeletePhotoFromChatRepository repository) {
    return new DeletePhotoFromChatUseCase(repository);
  }
}
