/*
 * Wraps the Play Billing client for one Activity and reports every outcome through a single
 * StateFlow of InAppBillingState instead of callbacks. Construction builds the client and starts
 * connecting, and the result of setup arrives later as a state. queryAvailableProducts fills a map
 * keyed by product id, and launchBillingFlow can only find a product after that map holds its
 * details. Purchase results come back to onPurchasesUpdated, which acknowledges completed
 * purchases and keeps the last acknowledged one for consumeNewBilling; product ids are translated
 * through checkProduct both when querying and when launching, so the two lookups agree.
 */
package com.torrevel.seekingarrangement.kotlin

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.state.InAppBillingState
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * The instance registers itself as the client's listener, so purchase results from any flow
 * launched here come back to onPurchasesUpdated on this same object.
 */
class GoogleInAppBillingManager(private val mActivity: Activity) : PurchasesUpdatedListener {

    companion object{
        private const val TAG = "InAppBillingManager="
        /**
         * checkProduct maps this id, matched ignoring case, to the id below; every other id passes
         * through unchanged.
         */
        const val PACKAGE_ID_PREMIUM_SD_30_DAYS_IN_SA_DB = "com.use2pay.arrangement.premiumsd30days_3.0.0"
        const val PACKAGE_ID_PREMIUM_SD_30_DAYS_IN_G_IN_APP = "com.use2pay.arrangement.premiumsd30days_3.0.0_dating"
    }

    /**
     * Set only after a PURCHASED purchase is acknowledged with OK, and never cleared here, so
     * consumeNewBilling keeps using the last acknowledged token.
     */
    private var mPurchase: Purchase? = null

    /**
     * Filled by the queryAvailableProducts callback and keyed by ProductDetails.productId, that is
     * the translated id; entries are only added or replaced, never removed, so INAPP and SUBS
     * results accumulate.
     */
    private val productsDetailsMap: MutableMap<String, ProductDetails> = mutableMapOf()

    /**
     * StateFlow holds only the latest value and does not re-emit a value equal to the current one,
     * so collectors can miss quick successive states.
     */
    private val _inAppBillingState = MutableStateFlow<InAppBillingState>(InAppBillingState.None)
    val inAppBillingState: StateFlow<InAppBillingState> = _inAppBillingState
    private var mBillingClient: BillingClient? = null

    init {
        // Started is set before the client exists and stays until the connection listener reports
        // an outcome.
        _inAppBillingState.value = InAppBillingState.Started
        Timber.tag(TAG).e("creatingBillingClient")
        //Initialise the billingClient and callback listener
        mBillingClient = BillingClient.newBuilder(mActivity)
            .setListener(this)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .enablePrepaidPlans()
                    .build()
            )
            .build()
        Timber.tag(TAG).e("StartingSetup...")

        //Establish connection to billing
        mBillingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // The BillingClient is ready. You can query purchases here.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Timber.tag(TAG).e("BillingClientSetUpDone")
                    _inAppBillingState.value = InAppBillingState.InAppBillingClientSetupFinished
                }
            }

            // A dropped connection is reported as setup failure; no reconnect is attempted here.
            override fun onBillingServiceDisconnected() {
                _inAppBillingState.value = InAppBillingState.InAppBillingClientSetupFailed
            }

        })
    }

    /**
     * Setting None makes the next emitted state a change collectors receive, even if it equals the
     * one before.
     */
    fun resetBillingState() {
        _inAppBillingState.value = InAppBillingState.None
    }

    /**
     * Returns the live map rather than a snapshot, so later queries change what the caller holds.
     */
    fun getProductsDetailMap(): Map<String, ProductDetails> = productsDetailsMap

    fun getActivePurchase(): Purchase? = mPurchase

    /**
     * Include this method to listen to purchase updates the currentPurchase
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Only an OK result with a non-null list walks the purchases, and the progress dialog is
        // shown before any of them is handled.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            CommonUtility.showProgressDialogPay(
                mActivity,
                mActivity.getString(R.string.verifying_payment),
                1,
                null
            )
            Timber.e("purchases=$purchases")

            for (purchase in purchases) {
                // Each purchase overwrites the state in turn, and acknowledgments finish
                // asynchronously, so with several purchases a collector may see only the last
                // state set.
                when (purchase.purchaseState) {
                    Purchase.PurchaseState.PENDING -> {
                        // Pending purchases are not acknowledged; the purchase itself travels in
                        // the state.
                        _inAppBillingState.value = InAppBillingState.OnPendingPurchase(0, "PENDING", purchase)
                    }
                    Purchase.PurchaseState.PURCHASED -> {
                        // Acknowledgment is asynchronous: mPurchase and the state change only
                        // inside the callback and only on OK, so a failed acknowledgment emits
                        // nothing.
                        val acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                        mBillingClient?.acknowledgePurchase(acknowledgePurchaseParams) {
                            if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                                mPurchase = purchase
                                _inAppBillingState.value = InAppBillingState.OnPurchaseUpdated(1, purchase, 0, "none")
                            }
                        }
                    }
                    else -> {
                        // Any other purchase state is reported through OnPendingPurchase tagged
                        // UNSPECIFIED.
                        _inAppBillingState.value = InAppBillingState.OnPendingPurchase(0, "UNSPECIFIED", purchase)
                    }
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            _inAppBillingState.value = InAppBillingState.OnPurchaseUpdated(0, null, 0, "none")
        } else {
            // Handle any other error codes.
            _inAppBillingState.value = InAppBillingState.OnPurchaseUpdated(2, null, billingResult.responseCode, billingResult.debugMessage)
        }
    }

    fun queryAvailableProducts(isSubs: Boolean, productsSA: List<String>) {
        // One product type applies to the whole list, so subscriptions and one-time products need
        // separate calls.
        val productType = if (isSubs) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
        val productList: MutableList<QueryProductDetailsParams.Product> = mutableListOf()
        for(product in productsSA){
            // Each id goes through checkProduct, so querying
            // PACKAGE_ID_PREMIUM_SD_30_DAYS_IN_SA_DB asks for, and later stores, the id ending in
            // _dating.
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(checkProduct(product))
                    .setProductType(productType)
                    .build()
            );
        }

        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    productList
                )
                .build()

        mBillingClient?.queryProductDetailsAsync(queryProductDetailsParams) { billingResult,
                                                                               productDetailsList ->
            if(billingResult.responseCode == BillingClient.BillingResponseCode.OK){
                productDetailsList?.let { prodDetailsList ->
                    for(productDetailsEach in prodDetailsList) {
                        Timber.tag("productDetailsEach==>").e(productDetailsEach.toString())
                        // A repeated productId replaces the earlier entry.
                        productsDetailsMap[productDetailsEach.productId] = productDetailsEach
                    }
                }
                Timber.tag("mapProductsSize==>").e("%s", productsDetailsMap.size)
                // If the map is still empty after an OK result, no state is emitted; if earlier
                // queries filled it, ProductDetailsMapCreated is emitted again with the whole map.
                if(productsDetailsMap.isNotEmpty())
                    _inAppBillingState.value = InAppBillingState.ProductDetailsMapCreated((productsDetailsMap))
            }else{
                Timber.tag("productDetailsNotAuth").e("true%s",
                    billingResult.responseCode)
                // Failure reports only the debug message; entries from earlier queries stay in the
                // map.
                _inAppBillingState.value = InAppBillingState.ProductDetailsMapCreationFailed(null, billingResult.debugMessage)
            }
        }
    }


    /**
     * This is responsible for lunching the billing flow when dispatching the intent to open the billing dialog
     * @param productID used to determine the product being purchased
     *
     */
    fun launchBillingFlow(isSubs: Boolean, userUID: String, productID: String, paymentReferenceToken: String) {
        Timber.tag("tokenRef").e(paymentReferenceToken)
        // Lookup uses the translated id to match the stored keys; productDetails is null when no
        // query has stored this product.
        val productDetails = productsDetailsMap[checkProduct(productID)]
        val productDetailsParamsList = if(isSubs){
            listOf(
                productDetails?.let {
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(it)
                        // to get an offer token, call ProductDetails.getSubscriptionOfferDetails()
                        // for a list of offers that are available to the user
                        .setOfferToken(productDetails.subscriptionOfferDetails?.get(0)?.offerToken ?: "")
                        .build()
                }
            )
        } else {
            listOf(
                productDetails?.let {
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                        .setProductDetails(it)
                        .build()
                }
            )
        }
        // userUID goes into the account id field and the constructPayload result into the profile
        // id field, so both come back with the resulting Purchase.
        val billingFlowParams =
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList as List<BillingFlowParams.ProductDetailsParams>)
                .setObfuscatedAccountId(userUID)
                .setObfuscatedProfileId(constructPayload(paymentReferenceToken))
                .build()

        // Launch the billing flow
        mBillingClient?.launchBillingFlow(mActivity, billingFlowParams)
    }

    private fun constructPayload(paymentReferenceToken: String): String {
        // Appends a fixed suffix: a token "abc" gives "abc#prod".
        val payload = "$paymentReferenceToken#${"prod"}"
        Timber.e("payloadStr->%s", payload)
        return payload
    }

    private fun checkProduct(productID: String): String {
        // Example: the SA_DB id in any letter case returns the G_IN_APP id; any other string is
        // returned as given.
        return if (productID.equals(PACKAGE_ID_PREMIUM_SD_30_DAYS_IN_SA_DB, true))
            PACKAGE_ID_PREMIUM_SD_30_DAYS_IN_G_IN_APP
        else productID
    }

    /**
     * Consuming lets a one-time product be bought again; the result is only logged and mPurchase
     * is kept.
     */
    fun consumeNewBilling() {
        val listener =
            ConsumeResponseListener { billingResult, purchaseToken ->
                Timber.tag(TAG).e("successConsumed==>%s", purchaseToken)
            }

        // Nothing is consumed until a purchase has been acknowledged and stored.
        val consumeParams = mPurchase?.let {
            val obj = if(it != null && it.purchaseToken != null){
                ConsumeParams.newBuilder()
                    .setPurchaseToken(it.purchaseToken)
                    .build()
            }else null
            obj
        }
        if(consumeParams != null)
            mBillingClient?.consumeAsync(consumeParams, listener)
    }

    fun destroyBillingClient() {
        Timber.tag(TAG).e("Destroying billing client.")
        // The connection is ended and the client dropped only while it reports ready; otherwise
        // the client is kept.
        if (mBillingClient != null && mBillingClient!!.isReady) {
            mBillingClient?.endConnection()
            mBillingClient = null
        }
    }

}
