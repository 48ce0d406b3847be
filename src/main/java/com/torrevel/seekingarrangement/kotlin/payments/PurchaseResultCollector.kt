/*
 * Finishes a purchase flow. On success it logs the purchase, closes the progress dialog, consumes
 * the purchase through billing and asks for a profile status refresh, which ProfileStatusCollector
 * then turns into navigation. On error only the dialog is closed.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles purchase result states and refreshes profile status after success.
 */
internal class PurchaseResultCollector(private val host: PremiumHostFragment) :
    FlowCollector<CommonUiState> {

    override suspend fun emit(value: CommonUiState) {
        when (value) {
            is CommonUiState.Initial, is CommonUiState.Loading -> Unit
            is CommonUiState.Error -> {
                CommonUtility.dismissProgressDialog()
            }
            is CommonUiState.Success -> {
                host.logSuccessfulPurchase()
                CommonUtility.dismissProgressDialog()
                host.googleInAppBillingViewModel.consumePurchase()
                host.fetchUserProfileStatus()
            }
        }
    }
}
