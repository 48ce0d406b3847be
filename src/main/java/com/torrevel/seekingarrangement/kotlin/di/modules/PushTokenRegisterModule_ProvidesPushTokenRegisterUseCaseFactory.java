/*
 * Supplies a RegisterPushTokenUseCase by taking a PushTokenRepository from its provider and
 * handing it to PushTokenRegisterModule's providesPushTokenRegisterUseCase. Nothing is cached, so
 * each get() call repeats both steps.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.domain.repository.PushTokenRepository;
import com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.domain.usecase.RegisterPushTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushTokenRegisterModule_ProvidesPushTokenRegisterUseCaseFactory implements Factory<RegisterPushTokenUseCase> {
  private final Provider<PushTokenRepository> repositoryProvider;

  public PushTokenRegisterModule_ProvidesPushTokenRegisterUseCaseFactory(
      Provider<PushTokenRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegisterPushTokenUseCase get() {
    // The repository is requested here rather than in the constructor, so creating the factory
    // does not need one yet.
    return providesPushTokenRegisterUseCase(repositoryProvider.get());
  }

  public static PushTokenRegisterModule_ProvidesPushTokenRegisterUseCaseFactory create(
      Provider<PushTokenRepository> repositoryProvider) {
    return new PushTokenRegisterModule_ProvidesPushTokenRegisterUseCaseFactory(repositoryProvider);
  }

  public static RegisterPushTokenUseCase providesPushTokenRegisterUseCase(
      PushTokenRepository repository) {
    // checkNotNullFromProvides throws if the module method returns null, so a null use case is
    // never handed out.
    return Preconditions.checkNotNullFromProvides(PushTokenRegisterModule.INSTANCE.providesPushTokenRegisterUseCase(repository));
  }
}
