/*
 * Models the stages of an in-app billing flow as a sealed set of states, so a when over it can be
 * exhaustive. Singleton objects mark setup progress without data, while data classes carry product
 * details, purchases and status codes from the Play Billing library.
 */
package com.torrevel.seekingarrangement.kotlin.state

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

sealed class InAppBillingState() {

    object None: InAppBillingState()

    object Started: InAppBillingState()

    object InAppBillingClientSetupFinished: InAppBillingState()

    object InAppBillingClientSetupFailed: InAppBillingState()

    data class ProductDetailsMapCreated(val productsMap: MutableMap<String, ProductDetails>): InAppBillingState()

    /**
     * productsMap defaults to null, so a failure can carry just the error message.
     */
    data class ProductDetailsMapCreationFailed(val productsMap: MutableMap<String, ProductDetails>? = null,
        val errorMessage: String): InAppBillingState()

    data class OnPendingPurchase(val statusCode: Int, val state: String, val purchase: Purchase? = null): InAppBillingState()

    data class OnPurchaseUpdated(val statusCode: Int, val purchase: Purchase? = null, val errorCode: Int,
        val message: String): InAppBillingState()

    data class OnPurchaseConsumed(val purchaseToken: String, val result: Int): InAppBillingState()
}
