/*
 * Builds MemberEtiquetteViewModel objects from two providers, one for the use case and one for a
 * Context. get() resolves both and forwards them to newInstance, which calls the two-argument
 * constructor; create() packages the providers into a factory for later use.
 */
package com.torrevel.seekingarrangement.kotlin.features.etiquette.presentation.viewmodel;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.etiquette.domain.usecase.MemberEtiquetteUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberEtiquetteViewModel_Factory implements Factory<MemberEtiquetteViewModel> {
  private final Provider<MemberEtiquetteUseCase> memberEtiquetteUseCaseProvider;

  /**
   * Supplies the Context handed to the view model; the instance returned is whatever this provider
   * is bound to.
   */
  private final Provider<Context> mContextProvider;

  public MemberEtiquetteViewModel_Factory(
      Provider<MemberEtiquetteUseCase> memberEtiquetteUseCaseProvider,
      Provider<Context> mContextProvider) {
    this.memberEtiquetteUseCaseProvider = memberEtiquetteUseCaseProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public MemberEtiquetteViewModel get() {
    // Arguments are resolved in constructor order, use case first and Context second; swapping
    // them in newInstance would not compile because the parameter types differ.
    return newInstance(memberEtiquetteUseCaseProvider.get(), mContextProvider.get());
  }

  public static MemberEtiquetteViewModel_Factory create(
      Provider<MemberEtiquetteUseCase> memberEtiquetteUseCaseProvider,
      Provider<Context> mContextProvider) {
    return new MemberEtiquetteViewModel_Factory(memberEtiquetteUseCaseProvider, mContextProvider);
  }

  /**
   * Static so callers that already hold both dependencies can build the view model without going
   * through providers.
   */
  public static MemberEtiquetteViewModel newInstance(MemberEtiquetteUseCase memberEtiquetteUseCase,
      Context mContext) {
    return new MemberEtiquetteViewModel(memberEtiquetteUseCase, mContext);
  }
}
