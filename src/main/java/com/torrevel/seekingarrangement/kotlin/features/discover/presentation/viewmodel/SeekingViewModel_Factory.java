/*
 * Builds SeekingViewModel from four profile use cases (get, like, dislike and block) plus a
 * Context. Each dependency is kept as a Provider field, so nothing is resolved when the factory is
 * constructed. get() resolves all five in constructor order and delegates to newInstance(), the
 * only place the constructor is called. create() is the static entry point that takes the same
 * five providers.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.BlockSeekingProfileUseCase;
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.DislikeSeekingProfileUseCase;
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.GetSeekingProfilesUseCase;
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.LikeSeekingProfileUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SeekingViewModel_Factory implements Factory<SeekingViewModel> {
  // All five provider fields are final and set once in the constructor. The factory holds no other
  // state, so one instance can serve any number of get() calls.
  private final Provider<GetSeekingProfilesUseCase> getSeekingProfilesUseCaseProvider;

  private final Provider<LikeSeekingProfileUseCase> likeSeekingProfileUseCaseProvider;

  private final Provider<DislikeSeekingProfileUseCase> disLikeSeekingProfileUseCaseProvider;

  private final Provider<BlockSeekingProfileUseCase> blockSeekingProfileUseCaseProvider;

  private final Provider<Context> mContextProvider;

  public SeekingViewModel_Factory(
      Provider<GetSeekingProfilesUseCase> getSeekingProfilesUseCaseProvider,
      Provider<LikeSeekingProfileUseCase> likeSeekingProfileUseCaseProvider,
      Provider<DislikeSeekingProfileUseCase> disLikeSeekingProfileUseCaseProvider,
      Provider<BlockSeekingProfileUseCase> blockSeekingProfileUseCaseProvider,
      Provider<Context> mContextProvider) {
    this.getSeekingProfilesUseCaseProvider = getSeekingProfilesUseCaseProvider;
    this.likeSeekingProfileUseCaseProvider = likeSeekingProfileUseCaseProvider;
    this.disLikeSeekingProfileUseCaseProvider = disLikeSeekingProfileUseCaseProvider;
    this.blockSeekingProfileUseCaseProvider = blockSeekingProfileUseCaseProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public SeekingViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in the order get, like,
    // dislike, block, then Context. A provider that throws stops construction before the later
    // providers are touched.
    return newInstance(getSeekingProfilesUseCaseProvider.get(), likeSeekingProfileUseCaseProvider.get(), disLikeSeekingProfileUseCaseProvider.get(), blockSeekingProfileUseCaseProvider.get(), mContextProvider.get());
  }

  public static SeekingViewModel_Factory create(
      Provider<GetSeekingProfilesUseCase> getSeekingProfilesUseCaseProvider,
      Provider<LikeSeekingProfileUseCase> likeSeekingProfileUseCaseProvider,
      Provider<DislikeSeekingProfileUseCase> disLikeSeekingProfileUseCaseProvider,
      Provider<BlockSeekingProfileUseCase> blockSeekingProfileUseCaseProvider,
      Provider<Context> mContextProvider) {
    // Each parameter has a distinct Provider type, so a reordering mistake here fails to compile
    // rather than wiring the wrong use case.
    return new SeekingViewModel_Factory(getSeekingProfilesUseCaseProvider, likeSeekingProfileUseCaseProvider, disLikeSeekingProfileUseCaseProvider, blockSeekingProfileUseCaseProvider, mContextProvider);
  }

  public static SeekingViewModel newInstance(
      GetSeekingProfilesUseCase getSeekingProfilesUseCase,
      LikeSeekingProfileUseCase likeSeekingProfileUseCase,
      DislikeSeekingProfileUseCase disLikeSeekingProfileUseCase,
      BlockSeekingProfileUseCase blockSeekingProfileUseCase, Context mContext) {
    // Direct construction path for callers that already hold all five dependencies and need no
    // providers.
    return new SeekingViewModel(getSeekingProfilesUseCase, likeSeekingProfileUseCase, disLikeSeekingProfileUseCase, blockSeekingProfileUseCase, mContext);
  }
}
