/*
 * Ends the progress dialog when a verification-style CommonUiState settles. On Success it also
 * consumes the purchase and then fetches the user's profile status, in that order.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseBoostFragmentCommonUiStateDismissCollector(
    private val fragment: PurchaseBoostFragment,
) : FlowCollector<CommonUiState> {
    override suspend fun emit(value: CommonUiState) {
        if (value is CommonUiState.Initial || value is CommonUiState.Loading) {
        } else if (value is CommonUiState.Error) {
            // On Error the dialog is closed, but the purchase is not consumed and no status is
            // fetched.
            CommonUtility.dismissProgressDialog()
        } else if (value is CommonUiState.Success) {
            CommonUtility.dismissProgressDialog()
            // The purchase is consumed only after a Success.
            fragment.googleInAppBillingViewModel.consumePurchase()
            fragment.fetchUserProfileStatus()
        }
    }
}
