/*
 * Turns billing-client states into host flags and actions. Finished setup marks the client ready,
 * a built product-details map marks the products authenticated, a failed map shows a warning
 * through the host, and an updated purchase is sent for receipt verification. Every state is
 * logged, and the others cause nothing more.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.state.InAppBillingState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Handles Google Billing client lifecycle and purchase events for the host fragment.
 */
internal class InAppBillingStateCollector(private val host: PremiumHostFragment) :
    FlowCollector<InAppBillingState> {

    override suspend fun emit(value: InAppBillingState) {
        Timber.e("BillingState=$value")

        when (value) {
            is InAppBillingState.None, is InAppBillingState.Started -> Unit
            is InAppBillingState.InAppBillingClientSetupFinished -> {
                // Set only here; this collector never clears it, not even when setup fails.
                host.isClientReady = true
            }
            is InAppBillingState.InAppBillingClientSetupFailed -> Unit
            is InAppBillingState.ProductDetailsMapCreated -> {
                host.productsAuthenticated = true
            }
            is InAppBillingState.ProductDetailsMapCreationFailed -> {
                host.packagesFailedToAuthenticate(
                    host.getString(R.string.warning),
                    host.getString(R.string.pac_auth_error)
                )
            }
            is InAppBillingState.OnPendingPurchase -> Unit
            is InAppBillingState.OnPurchaseUpdated -> {
                // A purchase update without a purchase object triggers nothing; only a non-null
                // purchase reaches receipt verification.
                value.purchase?.let { purchase ->
                    host.verifyReceipt(purchase)
                }
            }
            is InAppBillingState.OnPurchaseConsumed -> Unit
        }
    }
}
