/*
 * Builds SelfieVerificationViewModel objects through Dagger's Factory interface. The constructor
 * or create() captures six providers, one per view model dependency. Each get() call asks every
 * provider for a value in a fixed order and hands the values to newInstance, which calls the view
 * model constructor with the same argument order. Whether two get() calls share dependency objects
 * depends on how each provider was bound, not on this class.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase.GetLivenessStatusUseCase;
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase.GetSelfieVerificationSessionUseCase;
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase.GetSelfieVerificationStatusUseCase;
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase.RegisterSelfieVerificationSessionUseCase;
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase.VerifySelfiePayloadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfieVerificationViewModel_Factory implements Factory<SelfieVerificationViewModel> {
  /**
   * Supplies the Android Context that becomes the view model's first constructor argument.
   */
  private final Provider<Context> contextProvider;

  /**
   * The providers are only stored here; nothing is requested from any of them until the first
   * get() call.
   */
  private final Provider<GetSelfieVerificationSessionUseCase> selfieVerificationSessionUseCaseProvider;

  private final Provider<RegisterSelfieVerificationSessionUseCase> registerSelfieVerificationSessionUseCaseProvider;

  private final Provider<GetSelfieVerificationStatusUseCase> getSelfieVerificationStatusUseCaseProvider;

  private final Provider<VerifySelfiePayloadUseCase> verifySelfiePayloadUseCaseProvider;

  private final Provider<GetLivenessStatusUseCase> getLivenessStatusUseCaseProvider;

  public SelfieVerificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<GetSelfieVerificationSessionUseCase> selfieVerificationSessionUseCaseProvider,
      Provider<RegisterSelfieVerificationSessionUseCase> registerSelfieVerificationSessionUseCaseProvider,
      Provider<GetSelfieVerificationStatusUseCase> getSelfieVerificationStatusUseCaseProvider,
      Provider<VerifySelfiePayloadUseCase> verifySelfiePayloadUseCaseProvider,
      Provider<GetLivenessStatusUseCase> getLivenessStatusUseCaseProvider) {
    // Each provider goes into the field of matching generic type, so passing two of them in
    // swapped positions fails to compile instead of wiring the wrong use case.
    this.contextProvider = contextProvider;
    this.selfieVerificationSessionUseCaseProvider = selfieVerificationSessionUseCaseProvider;
    this.registerSelfieVerificationSessionUseCaseProvider = registerSelfieVerificationSessionUseCaseProvider;
    this.getSelfieVerificationStatusUseCaseProvider = getSelfieVerificationStatusUseCaseProvider;
    this.verifySelfiePayloadUseCaseProvider = verifySelfiePayloadUseCaseProvider;
    this.getLivenessStatusUseCaseProvider = getLivenessStatusUseCaseProvider;
  }

  @Override
  public SelfieVerificationViewModel get() {
    // Resolves the providers left to right in argument order; if one throws, the providers after
    // it are not asked and no view model is built.
    return newInstance(contextProvider.get(), selfieVerificationSessionUseCaseProvider.get(), registerSelfieVerificationSessionUseCaseProvider.get(), getSelfieVerificationStatusUseCaseProvider.get(), verifySelfiePayloadUseCaseProvider.get(), getLivenessStatusUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor; each call returns a new factory rather than a shared
   * instance, unlike the key factory, which keeps a single instance.
   */
  public static SelfieVerificationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GetSelfieVerificationSessionUseCase> selfieVerificationSessionUseCaseProvider,
      Provider<RegisterSelfieVerificationSessionUseCase> registerSelfieVerificationSessionUseCaseProvider,
      Provider<GetSelfieVerificationStatusUseCase> getSelfieVerificationStatusUseCaseProvider,
      Provider<VerifySelfiePayloadUseCase> verifySelfiePayloadUseCaseProvider,
      Provider<GetLivenessStatusUseCase> getLivenessStatusUseCaseProvider) {
    return new SelfieVerificationViewModel_Factory(contextProvider, selfieVerificationSessionUseCaseProvider, registerSelfieVerificationSessionUseCaseProvider, getSelfieVerificationStatusUseCaseProvider, verifySelfiePayloadUseCaseProvider, getLivenessStatusUseCaseProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the view model without providers;
   * the parameter order must match the view model constructor.
   */
  public static SelfieVerificationViewModel newInstance(Context context,
      GetSelfieVerificationSessionUseCase selfieVerificationSessionUseCase,
      RegisterSelfieVerificationSessionUseCase registerSelfieVerificationSessionUseCase,
      GetSelfieVerificationStatusUseCase getSelfieVerificationStatusUseCase,
      VerifySelfiePayloadUseCase verifySelfiePayloadUseCase,
      GetLivenessStatusUseCase getLivenessStatusUseCase) {
    return new SelfieVerificationViewModel(context, selfieVerificationSessionUseCase, registerSelfieVerificationSessionUseCase, getSelfieVerificationStatusUseCase, verifySelfiePayloadUseCase, getLivenessStatusUseCase);
  }
}
