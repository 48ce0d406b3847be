/*
 * Matches store purchases the billing client still holds against the payments the server has
 * recorded for the stored user, then settles each purchase that is left. Construction starts one
 * in-app pass, and that pass starts one subscription pass; the isOneTime flag tells performCheck
 * which cached purchase list the current pass uses. Each pass checks that some purchase belongs to
 * this user, fetches the recorded transaction references, and then consumes purchases whose
 * orderId is already listed or posts the others to the confirm-payment endpoint. A confirmed
 * purchase is consumed and the profile is refreshed, and ownership or parsing failures end the
 * billing connection.
 */
package com.torrevel.seekingarrangement.kotlin

import android.content.Context

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.global.SAApplication
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.networking.ApiClient
import com.torrevel.seekingarrangement.networking.ApiInterface
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class MissedPaymentManager(private val mContext: Context) {
    private val userUID: String
    /**
     * Set by performCheck to whichever cached list matches the current pass.
     */
    private var purchaseList: List<Purchase>? = emptyList()
    /**
     * True during the in-app pass and false once the subscription pass has started; performCheck
     * reads it both to pick a list and to decide whether to start the subscription pass.
     */
    private var isOneTime = true
    private var unconsumedPurchases: List<Purchase>? = null
    private var unconsumedSubscriptions: List<Purchase>? = null
    /**
     * Rebuilt only when the payments response carries a data array, so a subscription pass whose
     * response lacks one reuses the references from the in-app pass.
     */
    private var transactionStoredList: ArrayList<String>? = null

    init {
        userUID = SAPreferences.readString(mContext, "uid")
        if (userUID.isNotEmpty()) {
            // The in-app pass is started off the main thread and only for a non-empty stored uid,
            // so nothing is queried for a signed-out user.
            CoroutineScope(Dispatchers.IO).launch {
                queryOneTimeUnconsumedPurchases()
            }
        }
    }

    /**
     * checks for only one-time purchases
     */
    private fun queryOneTimeUnconsumedPurchases() {
        // Must be set before the async query so performCheck later reads the in-app list.
        isOneTime = true
        if (SAApplication.returnIntBillClient() != null) {
            val queryPurchasesParams =
                QueryPurchasesParams.newBuilder().setProductType(
                    BillingClient.ProductType.INAPP
                ).build()
            SAApplication.returnIntBillClient().queryPurchasesAsync(
                queryPurchasesParams
            ) { _: BillingResult, purchaseMap: List<Purchase> ->
                unconsumedPurchases = purchaseMap
                // A thrown ownership check ends the billing connection instead of letting the
                // callback fail.
                try {
                    if (checkForSameUser(purchaseMap)) {
                        getListOfRecordedPayments()
                    } else {
                        disposeService()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    disposeService()
                }
            }
        }
    }

    /**
     * checks for unconsumed subscriptions using google query method
     */
    private fun queryUnconsumedSubscriptions() {
        // Flipping the flag before the query starts is what keeps performCheck from starting this
        // subscription pass a second time.
        isOneTime = false
        if (SAApplication.returnIntBillClient() != null) {
            val queryPurchasesParams =
                QueryPurchasesParams.newBuilder().setProductType(
                    BillingClient.ProductType.SUBS
                ).build()
            SAApplication.returnIntBillClient().queryPurchasesAsync(
                queryPurchasesParams
            ) { _: BillingResult, purchaseMap: List<Purchase> ->
                unconsumedSubscriptions = purchaseMap
                // Same ownership gate as the in-app pass; only a matching purchase leads to the
                // server lookup.
                try {
                    if (checkForSameUser(purchaseMap)) {
                        getListOfRecordedPayments()
                    } else {
                        disposeService()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    disposeService()
                }
            }
        }
    }

    /**
     * gets list of all the payment transactions for a specific user from SA
     */
    private fun getListOfRecordedPayments() {
        getPayments(userUID)
    }

    /**
     * check for the same user(one-time)
     * check for same user(subscriptions)
     *
     * @param purchaseMap list of purchases
     * @return boolean
     */
    private fun checkForSameUser(purchaseMap: List<Purchase>?): Boolean {
        // Scans in order and stops at the first purchase whose account id equals the uid, ignoring
        // case. Example: for [A(other id), B(uid), C], A is consumed, the method returns true, and
        // C is never examined. A purchase with no account identifiers fails the !! and is consumed
        // by the catch. A null or empty list returns false.
        if (purchaseMap != null) {
            for (purchase in purchaseMap) {
                try {
                    val payloadReturned = purchase.accountIdentifiers?.obfuscatedAccountId!!
                    Timber.e("payloadReturned=$payloadReturned")
                    if (userUID.equals(payloadReturned, ignoreCase = true)) {
                        return true
                    } else {
                        consumeNewBilling(purchase)
                        Timber.tag("consumed").e("true")
                    }
                } catch (e: Exception) {
                    consumeNewBilling(purchase)
                }
            }
        }
        // Reached when no purchase matches; by then every purchase in the list has been sent for
        // consumption.
        return false
    }

    /**
     * get payments from SA
     *
     * @param uid user id
     */
    private fun getPayments(uid: String) {
        val apiInterface = ApiClient.getClient().create(
            ApiInterface::class.java
        )
        // The uid goes straight into the path, so the server lookup is always for the stored user.
        val path = "users/$uid/billing/payments?mobile_trans_id=1"
        val call = apiInterface.getPaymentsRecorded(path)
        call.enqueue(object : Callback<String?> {
            override fun onResponse(call: Call<String?>, response: Response<String?>) {
                // Error bodies are parsed too, so a JSON error with a non-OK status still reaches
                // performCheck and every purchase is treated as unrecorded.
                return if (response.isSuccessful) {
                    val mainBody = response.body()
                    Timber.tag("payments").e("$mainBody")
                    parseForPayments(mainBody)
                } else {
                    val errorBody = CommonUtility.convertErrorBodyToString(response)
                    Timber.tag("payments").e(errorBody)
                    parseForPayments(errorBody)
                }
            }

            // A network failure ends the chain here: performCheck does not run, so nothing is
            // settled and the subscription pass is not started.
            override fun onFailure(call: Call<String?>, t: Throwable) {
                call.cancel()
            }
        })
    }

    /**
     * parse for get payments transactions
     *
     * @param response json body
     */
    private fun parseForPayments(response: String?) {
        // Only the status, response.payments.data path leads anywhere. If status, response,
        // payments or data is absent, or the body is empty or not valid JSON, performCheck is not
        // called and the chain ends.
        if (response != null && response.isNotEmpty()) {
            val parentObject: JSONObject
            try {
                parentObject = JSONObject(response)
                if (parentObject.has("status")) {
                    if (parentObject.getString("status").equals(
                            Constants.OK,
                            ignoreCase = true
                        )
                    ) {
                        if (parentObject.has("response")) {
                            val responseObject = parentObject.getJSONObject("response")
                            if (responseObject.has("payments")) {
                                if (responseObject["payments"] is JSONObject) {
                                    val paymentsObject =
                                        responseObject.getJSONObject("payments")
                                    if (paymentsObject.has("data")) {
                                        if (paymentsObject["data"] is JSONArray) {
                                            val dataArray =
                                                paymentsObject.getJSONArray("data")
                                            // Replaces any list from the earlier pass before it is
                                            // refilled.
                                            transactionStoredList = ArrayList()
                                            if (dataArray.length() > 0) {
                                                for (i in 0 until dataArray.length()) {
                                                    val dataObject = dataArray.getJSONObject(i)
                                                    // Each entry's transaction_reference is later
                                                    // compared with Purchase.orderId; an entry without
                                                    // one throws JSONException and stops the parse.
                                                    transactionStoredList!!.add(
                                                        dataObject.getString(
                                                            "transaction_reference"
                                                        )
                                                    )
                                                }
                                                Timber.e(
                                                    "numbTransactions=",
                                                    transactionStoredList!!.size.toString()
                                                )
                                                performCheck()
                                            } else {
                                                performCheck()
                                            }
                                        } else {
                                            performCheck()
                                        }
                                    }
                                } else {
                                    performCheck()
                                }
                            }
                        }
                    } else {
                        // A non-OK status still runs the check, using whatever reference list is
                        // already stored.
                        performCheck()
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * checks for the payments that are recorded list in SA
     * if the payment was a success and the weren't payments  recorded on SA
     * then user profile is updated with a successfull payment
     */
    private fun performCheck() {
        // Chooses the cached list from the pass that is running, because both passes share this
        // one method.
        purchaseList = if (isOneTime) unconsumedPurchases else unconsumedSubscriptions
        if (purchaseList != null && purchaseList!!.isNotEmpty()) {
            try {
                for (purchase in purchaseList!!) {
                    if (transactionStoredList != null && transactionStoredList!!.isNotEmpty()) {
                        // An orderId the server already holds means the grant was recorded, so the
                        // purchase only needs consuming. Any other orderId, or an empty or null
                        // reference list, sends the purchase to the server.
                        if (transactionStoredList!!.contains(purchase.orderId)) {
                            consumeNewBilling(purchase)
                        } else {
                            callApiSA(purchase)
                        }
                    } else {
                        callApiSA(purchase)
                    }
                    // Runs inside the loop, but queryUnconsumedSubscriptions sets isOneTime to
                    // false first, so the subscription pass starts at most once.
                    if (isOneTime) {
                        queryUnconsumedSubscriptions()
                    }
                }
            } catch (e: Exception) {
            }
        } else {
            // With no in-app purchases cached, the subscription pass starts right away.
            if (isOneTime) {
                queryUnconsumedSubscriptions()
            }
        }
    }

    /**
     * calls the API to SA for missed payment
     *
     * @param purchase purchse object
     */
    private fun callApiSA(purchase: Purchase) {
        // The flag is cleared before any check below, so it is reset even when nothing is sent.
        SAPreferences.putBoolean(
            mContext,
            "pending_payment_attempt", false
        )
        try {
            var referenceToken = purchase.accountIdentifiers?.obfuscatedProfileId
            Timber.e("referenceToken->$referenceToken")
            // Only the part before the first '#' is kept. Example: "abc#xyz" gives "abc", while
            // "#xyz" gives an empty first part, which the next check skips.
            if (referenceToken != null && referenceToken.contains("#")) {
                val array: Array<out String> =
                    referenceToken.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                referenceToken = array[0]
            }
            if (referenceToken != null && referenceToken.isNotEmpty()) {
                // When offline, nothing is sent and the purchase stays unconsumed.
                if (CommonFunctions.isConnected(mContext)) {
                    val inputBody = CommonUtility.inputBodyCommonPurchase(
                        purchase, mContext, referenceToken
                    )
                    upgradeUserAfterPaymentSuccessful(
                        userUID, inputBody, purchase
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception while building the request ends the billing connection.
            disposeService()
        }
    }

    /**
     * upgrades the user after the payment is completed on the google bill.
     *
     * @param userId    user id
     * @param inputBody json hashmap
     */
    private fun upgradeUserAfterPaymentSuccessful(
        userId: String,
        inputBody: HashMap<String, Any>,
        purchase: Purchase
    ) {
        val apiInterface = ApiClient.getClient().create(
            ApiInterface::class.java
        )
        // Confirms against the stored uid passed in by callApiSA, not against an id taken from the
        // purchase.
        val relativeUrl = "billing/mobile/confirm-payment/$userId"
        val call = apiInterface.upgradeUser(relativeUrl, inputBody)
        call.enqueue(object : Callback<String?> {
            // Error bodies are parsed too, but only a body reporting success leads to consumption.
            override fun onResponse(call: Call<String?>, response: Response<String?>) {
                if (response.isSuccessful) {
                    val successPayment = response.body()
                    Timber.tag("successPayment").e("$successPayment")
                    parseForPayment(successPayment, purchase)
                } else {
                    val loginError = CommonUtility.convertErrorBodyToString(response)
                    Timber.tag("failedPayment").e(loginError)
                    parseForPayment(loginError, purchase)
                }
            }

            // On failure the purchase is left unconsumed.
            override fun onFailure(call: Call<String?>, t: Throwable) {
                call.cancel()
                Timber.tag("failedPayment").e("failed")
            }
        })
    }

    /**
     * parse for payment method, consumes current purchase and update user profile
     *
     * @param successPayment success purchase
     * @param purchase       purchase obj.
     */
    private fun parseForPayment(successPayment: String?, purchase: Purchase) {
        try {
            val parentObject = JSONObject(successPayment)
            if (parentObject.has("data")) {
                val dataObject = parentObject.getJSONObject("data")
                if (dataObject.has("success")) {
                    // Success is read as the string "true", ignoring case; any other value leaves
                    // the purchase unconsumed and the profile unchanged.
                    if (dataObject.getString("success").equals("true", ignoreCase = true)) {
                        // Consumption comes only after the server has confirmed the payment, so a
                        // purchase is not given up before its grant is recorded.
                        consumeNewBilling(purchase)
                        fetchAndUpdateMetadata()
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * update user profile
     */
    private fun fetchAndUpdateMetadata() {
        val userProfileManager = ModelManager.getInstance().userProfileManager
        // The profile refresh is skipped when the network is unavailable.
        if (CommonUtility.isNetworkAvailable(mContext)) {
            userProfileManager.getContextualNag(mContext, false)
        }
    }

    /**
     * consume purchase
     *
     * @param purchase purchase object
     */
    private fun consumeNewBilling(purchase: Purchase) {
        // The consume result is ignored, so a failed consume only shows up when a later pass finds
        // the purchase again.
        val cb = ConsumeResponseListener { _: BillingResult?, _: String? -> }
        if (purchase.purchaseToken != null) {
            val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(
                purchase.purchaseToken!!
            ).build()
            SAApplication.returnIntBillClient().consumeAsync(consumeParams, cb)
        }
    }

    /**
     * Ends the connection only when the client exists and reports ready.
     */
    private fun disposeService() {
        if (SAApplication.returnIntBillClient() != null) {
            if (SAApplication.returnIntBillClient().isReady) {
                Timber.tag("disposedMissed").e("true")
                SAApplication.returnIntBillClient().endConnection()
            }
        }
    }
}
