/*
 * Builds PaymentsViewModel from three inputs: an Android Context, a use case for package prices in
 * USD, and a use case for subscription status. The factory holds one provider per input, and get
 * resolves all three at request time before passing them to newInstance, which calls the view
 * model constructor. Because the providers are read only inside get, none of the dependencies is
 * created until a view model is requested. The argument order of newInstance and the constructor
 * must stay aligned with the provider order, since all three are passed positionally.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.payments.GetPaymentPackagePriceInUsdUseCase;
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.payments.GetSubscriptionStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentsViewModel_Factory implements Factory<PaymentsViewModel> {
  /**
   * Source of the Context; which Context it yields is set by whoever supplies this provider.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<GetPaymentPackagePriceInUsdUseCase> getPaymentPackagePriceInUsdUseCaseProvider;

  private final Provider<GetSubscriptionStatusUseCase> getSubscriptionStatusUseCaseProvider;

  public PaymentsViewModel_Factory(Provider<Context> mContextProvider,
      Provider<GetPaymentPackagePriceInUsdUseCase> getPaymentPackagePriceInUsdUseCaseProvider,
      Provider<GetSubscriptionStatusUseCase> getSubscriptionStatusUseCaseProvider) {
    this.mContextProvider = mContextProvider;
    this.getPaymentPackagePriceInUsdUseCaseProvider = getPaymentPackagePriceInUsdUseCaseProvider;
    this.getSubscriptionStatusUseCaseProvider = getSubscriptionStatusUseCaseProvider;
  }

  @Override
  public PaymentsViewModel get() {
    // Providers are resolved in declaration order: context, price use case, then status use case,
    // each freshly requested on every call.
    return newInstance(mContextProvider.get(), getPaymentPackagePriceInUsdUseCaseProvider.get(), getSubscriptionStatusUseCaseProvider.get());
  }

  public static PaymentsViewModel_Factory create(Provider<Context> mContextProvider,
      Provider<GetPaymentPackagePriceInUsdUseCase> getPaymentPackagePriceInUsdUseCaseProvider,
      Provider<GetSubscriptionStatusUseCase> getSubscriptionStatusUseCaseProvider) {
    // Wraps the three providers without resolving any of them.
    return new PaymentsViewModel_Factory(mContextProvider, getPaymentPackagePriceInUsdUseCaseProvider, getSubscriptionStatusUseCaseProvider);
  }

  /**
   * Direct construction path for when all three dependencies are already in hand; get funnels
   * through here as well.
   */
  public static PaymentsViewModel newInstance(Context mContext,
      GetPaymentPackagePriceInUsdUseCase getPaymentPackagePriceInUsdUseCase,
      GetSubscriptionStatusUseCase getSubscriptionStatusUseCase) {
    return new PaymentsViewModel(mContext, getPaymentPackagePriceInUsdUseCase, getSubscriptionStatusUseCase);
  }
}
