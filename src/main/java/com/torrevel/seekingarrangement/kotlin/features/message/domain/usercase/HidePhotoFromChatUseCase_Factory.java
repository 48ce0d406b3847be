/*
 * Produces HidePhotoFromChatUseCase objects by fetching a HideDeletePhotoFromChatRepository from
 * the held provider and passing it to the constructor via newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.HideDeletePhotoFromChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HidePhotoFromChatUseCase_Factory implements Factory<HidePhotoFromChatUseCase> {
  /**
   * This repository type is shared with the delete-photo use case factory, and whether they share
   * an instance depends on how that type is scoped.
   */
  private final Provider<HideDeletePhotoFromChatRepository> repositoryProvider;

  public HidePhotoFromChatUseCase_Factory(
      Provider<HideDeletePhotoFromChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HidePhotoFromChatUseCase get() {
    // A new use case is built on each call.
    return newInstance(repositoryProvider.get());
  }

  public static HidePhotoFromChatUseCase_Factory create(
      Provider<HideDeletePhotoFromChatRepository> repositoryProvider) {
    return new HidePhotoFromChatUseCase_Factory(repositoryProvider);
  }

  public static HidePhotoFromChatUseCase newInstance(HideDeletePhotoFromChatRepository repository) {
    return new HidePhotoFromChatUseCase(repository);
  }
}
