/*
 * Acts on card-payment results, but only Success does anything: it saves the url token and
 * transaction reference on the fragment, then either opens a web view for a redirect URL or shows
 * the success screen.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.fragments

import android.content.Intent
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.viewmodels.SavedCardUiState
import com.torrevel.seekingarrangement.views.activities.PaymentWebViewActivity
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class SavedCardUiStateCollector(
    private val fragment: CCPaymentFragment
) : FlowCollector<SavedCardUiState> {

    override suspend fun emit(value: SavedCardUiState) {
        when (value) {
            is SavedCardUiState.Initial -> { /* Initial event */ }

            is SavedCardUiState.Loading -> { /* No action needed */ }

            is SavedCardUiState.Error -> { /* No action needed */ }

            is SavedCardUiState.Success -> {
                Timber.e("paymentSuccess=${value.cardPaymentResponse}")

                val redirectUrl = value.cardPaymentResponse?.redirectUrl
                // A null response or a null field is stored as an empty string.
                fragment.urlToken = value.cardPaymentResponse?.urlToken ?: ""
                fragment.transactionRef = value.cardPaymentResponse?.transactionRef ?: ""

                // isNullOrEmpty treats both a null and an empty redirect URL as no redirect, so
                // for example "" goes to showPaymentSuccess.
                if (!redirectUrl.isNullOrEmpty()) {
                    // The web view activity gets the URL under the "link" extra and "No" under
                    // "from".
                    val intent = Intent(fragment.requireContext(), PaymentWebViewActivity::class.java).apply {
                        putExtra("link", redirectUrl)
                        putExtra("from", "No")
                    }
                    fragment.paymentRedirectLauncher.launch(intent)
                } else {
                    fragment.showPaymentSuccess()
                }
            }
        }
    }
}
