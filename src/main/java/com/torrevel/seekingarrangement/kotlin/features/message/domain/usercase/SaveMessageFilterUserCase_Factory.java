/*
 * Supplies SaveMessageFilterUserCase objects by resolving a SaveMessageFilterRepository from the
 * stored provider and handing it to the constructor through newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.SaveMessageFilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveMessageFilterUserCase_Factory implements Factory<SaveMessageFilterUserCase> {
  private final Provider<SaveMessageFilterRepository> repositoryProvider;

  public SaveMessageFilterUserCase_Factory(
      Provider<SaveMessageFilterRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveMessageFilterUserCase get() {
    // The provider is read on each call, so each result is a new use case built around whatever
    // repository the binding supplies.
    return newInstance(repositoryProvider.get());
  }

  public static SaveMessageFilterUserCase_Factory create(
      Provider<SaveMessageFilterRepository> repositoryProvider) {
    // create wraps the provider without resolving it.
    return new SaveMessageFilterUserCase_Factory(repositoryProvider);
  }

  public static SaveMessageFilterUserCase newInstance(SaveMessageFilterRepository repository) {
    return new SaveMessageFilterUserCase(repository);
  }
}
