/*
 * Builds LegacyMessagesViewModel instances for Dagger from two providers, a Context and an
 * AcknowledgeRedShieldUseCase. get draws one value from each and passes them to newInstance, which
 * calls the constructor in that argument order.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.messages.domain.usecases.AcknowledgeRedShieldUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyMessagesViewModel_Factory implements Factory<LegacyMessagesViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AcknowledgeRedShieldUseCase> acknowledgeRedShieldUseCaseProvider;

  public LegacyMessagesViewModel_Factory(Provider<Context> contextProvider,
      Provider<AcknowledgeRedShieldUseCase> acknowledgeRedShieldUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.acknowledgeRedShieldUseCaseProvider = acknowledgeRedShieldUseCaseProvider;
  }

  @Override
  public LegacyMessagesViewModel get() {
    // Both providers are queried on every get, the context first. Their scopes decide whether
    // successive view models receive the same context and use case instances.
    return newInstance(contextProvider.get(), acknowledgeRedShieldUseCaseProvider.get());
  }

  public static LegacyMessagesViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AcknowledgeRedShieldUseCase> acknowledgeRedShieldUseCaseProvider) {
    return new LegacyMessagesViewModel_Factory(contextProvider, acknowledgeRedShieldUseCaseProvider);
  }

  /**
   * Static path that bypasses providers. Arguments follow the constructor's order: context first,
   * then the use case.
   */
  public static LegacyMessagesViewModel newInstance(Context context,
      AcknowledgeRedShieldUseCase acknowledgeRedShieldUseCase) {
    return new LegacyMessagesViewModel(context, acknowledgeRedShieldUseCase);
  }
}
