/*
 * Builds UserLocationsViewModel instances for Dagger from five providers: a Context and four
 * location use cases for fetch, save, delete and set primary. create wraps the providers without
 * resolving them. Each get() then asks every provider for a value and passes the values to
 * newInstance, which calls the constructor directly. newInstance can also be called on its own by
 * code that already holds all five dependencies.
 */
package com.torrevel.seekingarrangement.kotlin.common.userlocations;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.usecase.FetchUserLocationsUseCase;
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.DeleteLocationUseCase;
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.SaveLocationUseCase;
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.SetPrimaryLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLocationsViewModel_Factory implements Factory<UserLocationsViewModel> {
  /**
   * The providers are only stored here and are read in get(), so dependencies are resolved when a
   * ViewModel is built, not when the factory is made.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<FetchUserLocationsUseCase> fetchUserLocationsUseCaseProvider;

  private final Provider<SaveLocationUseCase> saveLocationDataUseCaseProvider;

  private final Provider<DeleteLocationUseCase> deleteLocationUseCaseProvider;

  private final Provider<SetPrimaryLocationUseCase> setPrimaryLocationUseCaseProvider;

  public UserLocationsViewModel_Factory(Provider<Context> mContextProvider,
      Provider<FetchUserLocationsUseCase> fetchUserLocationsUseCaseProvider,
      Provider<SaveLocationUseCase> saveLocationDataUseCaseProvider,
      Provider<DeleteLocationUseCase> deleteLocationUseCaseProvider,
      Provider<SetPrimaryLocationUseCase> setPrimaryLocationUseCaseProvider) {
    this.mContextProvider = mContextProvider;
    this.fetchUserLocationsUseCaseProvider = fetchUserLocationsUseCaseProvider;
    this.saveLocationDataUseCaseProvider = saveLocationDataUseCaseProvider;
    this.deleteLocationUseCaseProvider = deleteLocationUseCaseProvider;
    this.setPrimaryLocationUseCaseProvider = setPrimaryLocationUseCaseProvider;
  }

  @Override
  public UserLocationsViewModel get() {
    // Every call resolves all five providers again, so whether two ViewModels share a use case
    // depends on how that type is bound, not on this factory.
    return newInstance(mContextProvider.get(), fetchUserLocationsUseCaseProvider.get(), saveLocationDataUseCaseProvider.get(), deleteLocationUseCaseProvider.get(), setPrimaryLocationUseCaseProvider.get());
  }

  public static UserLocationsViewModel_Factory create(Provider<Context> mContextProvider,
      Provider<FetchUserLocationsUseCase> fetchUserLocationsUseCaseProvider,
      Provider<SaveLocationUseCase> saveLocationDataUseCaseProvider,
      Provider<DeleteLocationUseCase> deleteLocationUseCaseProvider,
      Provider<SetPrimaryLocationUseCase> setPrimaryLocationUseCaseProvider) {
    // No provider is checked or invoked here, so a null provider only surfaces as an exception at
    // the first get().
    return new UserLocationsViewModel_Factory(mContextProvider, fetchUserLocationsUseCaseProvider, saveLocationDataUseCaseProvider, deleteLocationUseCaseProvider, setPrimaryLocationUseCaseProvider);
  }

  public static UserLocationsViewModel newInstance(Context mContext,
      FetchUserLocationsUseCase fetchUserLocationsUseCase,
      SaveLocationUseCase saveLocationDataUseCase, DeleteLocationUseCase deleteLocationUseCase,
      SetPrimaryLocationUseCase setPrimaryLocationUseCase) {
    // The arguments go straight to the constructor in the same order, with no provider involved.
    return new UserLocationsViewModel(mContext, fetchUserLocationsUseCase, saveLocationDataUseCase, deleteLocationUseCase, setPrimaryLocationUseCase);
  }
}
