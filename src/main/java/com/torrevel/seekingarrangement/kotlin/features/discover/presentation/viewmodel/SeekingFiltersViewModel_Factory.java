/*
 * Builds SeekingFiltersViewModel from a filter-saving use case and a Context. Both are held as
 * Providers and resolved only when get() runs. create() wraps the providers, and get() takes one
 * value from each and hands them to newInstance(), which alone calls the constructor.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.SaveSeekingFiltersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SeekingFiltersViewModel_Factory implements Factory<SeekingFiltersViewModel> {
  private final Provider<SaveSeekingFiltersUseCase> saveSeekingFiltersUseCaseProvider;

  private final Provider<Context> mContextProvider;

  public SeekingFiltersViewModel_Factory(
      Provider<SaveSeekingFiltersUseCase> saveSeekingFiltersUseCaseProvider,
      Provider<Context> mContextProvider) {
    this.saveSeekingFiltersUseCaseProvider = saveSeekingFiltersUseCaseProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public SeekingFiltersViewModel get() {
    // A new view model is made on every call. Java evaluates the arguments left to right, so the
    // use case is requested before the Context, matching the constructor order.
    return newInstance(saveSeekingFiltersUseCaseProvider.get(), mContextProvider.get());
  }

  public static SeekingFiltersViewModel_Factory create(
      Provider<SaveSeekingFiltersUseCase> saveSeekingFiltersUseCaseProvider,
      Provider<Context> mContextProvider) {
    return new SeekingFiltersViewModel_Factory(saveSeekingFiltersUseCaseProvider, mContextProvider);
  }

  public static SeekingFiltersViewModel newInstance(SaveSeekingFiltersUseCase saveSeekingFiltersUseCase,
      Context mContext) {
    // Usable directly, without providers, when both dependencies are already at hand.
    return new SeekingFiltersViewModel(saveSeekingFiltersUseCase, mContext);
  }
}
