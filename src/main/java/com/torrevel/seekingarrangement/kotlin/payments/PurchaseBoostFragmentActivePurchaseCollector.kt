/*
 * Reacts to a CommonUiState stream by sending any active billing purchase to the fragment's
 * receipt verification. Success and Error take the same path, and every other state is ignored.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseBoostFragmentActivePurchaseCollector(
    private val fragment: PurchaseBoostFragment,
) : FlowCollector<CommonUiState> {
    override suspend fun emit(value: CommonUiState) {
        // Success and Error each read the active purchase afresh when their state arrives.
        if (value is CommonUiState.Success) {
            val purchase = fragment.googleInAppBillingViewModel.getActivePurchase()
            // With no active purchase, nothing is verified.
            if (purchase != null) {
                fragment.verifyReceipt(purchase)
            }
        } else if (value is CommonUiState.Error) {
            val purchase = fragment.googleInAppBillingViewModel.getActivePurchase()
            if (purchase != null) {
                fragment.verifyReceipt(purchase)
            }
        }
    }
}
