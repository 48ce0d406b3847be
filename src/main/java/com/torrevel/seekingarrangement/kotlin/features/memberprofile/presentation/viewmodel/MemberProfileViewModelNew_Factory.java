/*
 * Builds MemberProfileViewModelNew objects for Dagger from six providers. Each get() call asks
 * every provider for a value and passes the six results, in a fixed order, to the view model's
 * constructor through newInstance. The static create method wraps the providers in a new factory
 * without calling any of them, so no dependency is resolved until get runs. Code that already
 * holds the six dependencies can call newInstance and build the view model directly.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.MemberProfileUseCase;
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.MorePhotoUploadRequestUseCase;
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.RegisterMemberViewedUseCase;
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.RequestAskVerifyUseCase;
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.RequestToPrivatePhotoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberProfileViewModelNew_Factory implements Factory<MemberProfileViewModelNew> {
  /**
   * The factory keeps providers rather than resolved values, so each get() call may receive new or
   * shared use case instances, depending on how each provider is bound.
   */
  private final Provider<MemberProfileUseCase> memberProfileUseCaseProvider;

  private final Provider<RequestAskVerifyUseCase> requestAskVerifyUseCaseProvider;

  private final Provider<RequestToPrivatePhotoUseCase> requestToPrivatePhotoUseCaseProvider;

  private final Provider<MorePhotoUploadRequestUseCase> morePhotoUploadRequestUseCaseProvider;

  private final Provider<RegisterMemberViewedUseCase> registerMemberViewedUseCaseProvider;

  /**
   * Supplies the Context that becomes the sixth and last constructor argument of the view model.
   */
  private final Provider<Context> mContextProvider;

  /**
   * Only stores the providers and invokes none of them, so building the factory resolves no
   * dependency and cannot fail on a missing one.
   */
  public MemberProfileViewModelNew_Factory(
      Provider<MemberProfileUseCase> memberProfileUseCaseProvider,
      Provider<RequestAskVerifyUseCase> requestAskVerifyUseCaseProvider,
      Provider<RequestToPrivatePhotoUseCase> requestToPrivatePhotoUseCaseProvider,
      Provider<MorePhotoUploadRequestUseCase> morePhotoUploadRequestUseCaseProvider,
      Provider<RegisterMemberViewedUseCase> registerMemberViewedUseCaseProvider,
      Provider<Context> mContextProvider) {
    this.memberProfileUseCaseProvider = memberProfileUseCaseProvider;
    this.requestAskVerifyUseCaseProvider = requestAskVerifyUseCaseProvider;
    this.requestToPrivatePhotoUseCaseProvider = requestToPrivatePhotoUseCaseProvider;
    this.morePhotoUploadRequestUseCaseProvider = morePhotoUploadRequestUseCaseProvider;
    this.registerMemberViewedUseCaseProvider = registerMemberViewedUseCaseProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public MemberProfileViewModelNew get() {
    // Argument order must match newInstance and the view model constructor, with the five use
    // cases first and the Context last. Each call builds a separate view model.
    return newInstance(memberProfileUseCaseProvider.get(), requestAskVerifyUseCaseProvider.get(), requestToPrivatePhotoUseCaseProvider.get(), morePhotoUploadRequestUseCaseProvider.get(), registerMemberViewedUseCaseProvider.get(), mContextProvider.get());
  }

  /**
   * Behaves the same as the public constructor and returns a new factory on every call, not a
   * cached one.
   */
  public static MemberProfileViewModelNew_Factory create(
      Provider<MemberProfileUseCase> memberProfileUseCaseProvider,
      Provider<RequestAskVerifyUseCase> requestAskVerifyUseCaseProvider,
      Provider<RequestToPrivatePhotoUseCase> requestToPrivatePhotoUseCaseProvider,
      Provider<MorePhotoUploadRequestUseCase> morePhotoUploadRequestUseCaseProvider,
      Provider<RegisterMemberViewedUseCase> registerMemberViewedUseCaseProvider,
      Provider<Context> mContextProvider) {
    return new MemberProfileViewModelNew_Factory(memberProfileUseCaseProvider, requestAskVerifyUseCaseProvider, requestToPrivatePhotoUseCaseProvider, morePhotoUploadRequestUseCaseProvider, registerMemberViewedUseCaseProvider, mContextProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved. get() delegates here, so
   * both paths run the same constructor call.
   */
  public static MemberProfileViewModelNew newInstance(MemberProfileUseCase memberProfileUseCase,
      RequestAskVerifyUseCase requestAskVerifyUseCase,
      RequestToPrivatePhotoUseCase requestToPrivatePhotoUseCase,
      MorePhotoUploadRequestUseCase morePhotoUploadRequestUseCase,
      RegisterMemberViewedUseCase registerMemberViewedUseCase, Context mContext) {
    return new MemberProfileViewModelNew(memberProfileUseCase, requestAskVerifyUseCase, requestToPrivatePhotoUseCase, morePhotoUploadRequestUseCase, registerMemberViewedUseCase, mContext);
  }
}
