package com.torrevel.seekingarrangement.kotlin.payments

import com.torrevel.seekingarrangement.kotlin.state.InAppBillingState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class PurchaseBoostFragmentBillingStateCollector(
    private val fragment: PurchaseBoostFragment,
) : FlowCollector<InAppBillingState> {
    /**
     * Writes each billing state to the fragment's flags or actions. The first matching branch
     * wins, and several states deliberately do nothing.
     */
    override suspend fun emit(value: InAppBillingState) {
        // Every state is logged, at error level, before it is handled.
        Timber.e("BillingState=$value")
        if (value is InAppBillingState.None || value is InAppBillingState.Started) {
        } else if (value is InAppBillingState.InAppBillingClientSetupFinished) {
            // Marks the billing client as ready.
            fragment.isClientReady = true
        } else if (value is InAppBillingState.InAppBillingClientSetupFailed) {
        } else if (value is InAppBillingState.ProductDetailsMapCreated) {
            // Marks that product details were loaded.
            fragment.productsAuthenticated = true
        } else if (value is InAppBillingState.ProductDetailsMapCreationFailed || value is InAppBillingState.OnPendingPurchase) {
        } else if (value is InAppBillingState.OnPurchaseUpdated) {
            // A purchase update starts fraud detection on the fragment.
            fragment.detectFraud()
        } else {
            val isConsumed = value is InAppBillingState.OnPurchaseConsumed
        }
    }
}
