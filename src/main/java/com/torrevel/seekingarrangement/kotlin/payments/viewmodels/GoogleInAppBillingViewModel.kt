/*
 * Holds billing and payment-server state for the purchase screens. Every billing call goes to a
 * GoogleInAppBillingManager that initBilling creates, so initBilling must run before any of those
 * calls. Before a purchase, fetchPaymentReferenceToken posts product, session and price details
 * and exposes the returned token through paymentReferenceState. After a purchase, verifyReceipt
 * sends the Purchase fields together with that token and exposes the outcome through
 * receiptVerificationState. Both server calls collect their use-case flows in viewModelScope, so
 * collection stops when the ViewModel is cleared.
 */
package com.torrevel.seekingarrangement.kotlin.payments.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.torrevel.seekingarrangement.kotlin.GoogleInAppBillingManager
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.paymenttokenandverification.GetPaymentReferenceTokenUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.paymenttokenandverification.VerifyPaymentReceiptUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.fragments.PurchaseIDVerificationFragment
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.fragments.PurchaseOneTimeProductFragment
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.fragments.PurchaseSubscriptionFragment
import com.torrevel.seekingarrangement.kotlin.state.InAppBillingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class GoogleInAppBillingViewModel @Inject constructor(
    private val fetchPaymentReferenceTokenUseCase: GetPaymentReferenceTokenUseCase,
    private val verifyPaymentReceiptUseCase: VerifyPaymentReceiptUseCase
) : ViewModel() {

    /**
     * Only initBilling assigns this, and any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inAppBillingManager: GoogleInAppBillingManager

    /**
     * Starting at None lets observers tell "nothing requested yet" apart from Loading. StateFlow
     * skips a value equal to the current one, so a repeated identical Success is not emitted
     * again.
     */
    private val _paymentReferenceState =
        MutableStateFlow<PaymentReferenceState>(PaymentReferenceState.None)
    val paymentReferenceState: StateFlow<PaymentReferenceState> = _paymentReferenceState

    /**
     * Follows the same Loading, Error and Success pattern for the receipt check, starting at
     * Initial.
     */
    private val _receiptVerificationState = MutableStateFlow<CommonUiState>(CommonUiState.Initial)
    val receiptVerificationState: StateFlow<CommonUiState> = _receiptVerificationState

    /**
     * The flags are checked in order: idvFragment, then onlyOneTime, then onlySubs. With (false,
     * false, false) the result is the subscription page followed by the one-time page. With (true,
     * true, false) the result is only the ID verification page, because idvFragment wins.
     */
    fun getFragmentList(idvFragment: Boolean = false,
                        onlyOneTime : Boolean = false,
                        onlySubs : Boolean = false): List<Fragment> {
        // Each call builds a new list with new fragment instances, so no instance is shared
        // between callers.
        return ArrayList<Fragment>().let {
            if (idvFragment) {
                it.add(PurchaseIDVerificationFragment())
            } else {
                if (onlyOneTime){
                    it.add(PurchaseOneTimeProductFragment())
                } else if (onlySubs){
                    it.add(PurchaseSubscriptionFragment())
                } else{
                    it.add(PurchaseSubscriptionFragment())
                    it.add(PurchaseOneTimeProductFragment())
                }
            }
            it
        }
    }

    /**
     * A second call replaces the manager, so a flow taken earlier from inAppBillingState still
     * belongs to the old manager.
     */
    fun initBilling(context: Activity) {
        inAppBillingManager = GoogleInAppBillingManager(context)
    }

    fun resetBillingState() {
        inAppBillingManager.resetBillingState()
    }
    /**
     * Returns the manager's own flow, not a copy held by this class, so it must be read again
     * after initBilling runs.
     */
    fun inAppBillingState(): StateFlow<InAppBillingState> = inAppBillingManager.inAppBillingState

    fun queryAvailableProducts(isSubs: Boolean, productsSA: List<String>) {
        inAppBillingManager.queryAvailableProducts(isSubs, productsSA)
    }

    fun launchBilling(
        isSubs: Boolean = false,
        userUID: String,
        productID: String,
        paymentReferenceToken: String,
    ) {
        inAppBillingManager.launchBillingFlow(isSubs,userUID,productID,paymentReferenceToken)
    }

    fun consumePurchase() {
        inAppBillingManager.consumeNewBilling( )
    }

    fun getActivePurchase() = inAppBillingManager.getActivePurchase()

    fun destroyBillingClient() {
        inAppBillingManager.destroyBillingClient()
    }

    fun fetchPaymentReferenceToken(
        userUID: String, productID: String, kountIdentifier: String,deviceSessionID:String
    ) {
        // Price and currency are read from the manager's product detail map at call time, so they
        // depend on which products it has already loaded. Each call starts a new collection, and
        // an earlier one that is still running writes to the same state.
        fetchPaymentReferenceTokenUseCase(userUID,
            createReferenceTokenBody(productID,kountIdentifier,deviceSessionID, CommonFunctions.getProductPriceAndCurrencyDetails(false,productID,inAppBillingManager.getProductsDetailMap())))
            .onEach { response ->
                when (response) {
                    is NetworkResponse.Loading -> {
                        _paymentReferenceState.value = PaymentReferenceState.Loading
                    }

                    is NetworkResponse.Error -> {
                        _paymentReferenceState.value =
                            PaymentReferenceState.Error(response.errorMessage)
                    }

                    is NetworkResponse.Success -> {
                        // The result is converted to text whatever its type, so Success always
                        // holds a String.
                        _paymentReferenceState.value = PaymentReferenceState.Success(
                            response.result.toString()
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * The try/catch only wraps map writes. If one of them threw, the partly filled map would still
     * be returned. For example, kountIdentifier "" with deviceSessionID "abc" sends
     * kount_session_identifier as "abc".
     */
    private fun createReferenceTokenBody(
        productID: String, kountIdentifier: String,deviceSessionID: String,priceDetailsObject : HashMap<String, Any?>
    ): HashMap<String, Any> {
        val inputObject = HashMap<String, Any>()
        try {
            inputObject["platform"] = "android"
            inputObject["app_version"] = "4.91"
            inputObject["product_id"] = productID
            // Fall back to the device session id when no Kount identifier is available
            if (kountIdentifier.isNotEmpty()) {
                inputObject["kount_session_identifier"] = kountIdentifier
            } else {
                inputObject["kount_session_identifier"] = deviceSessionID
            }

            inputObject["priceDetails"] = priceDetailsObject
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return inputObject
    }

    fun verifyReceipt(
        userUID: String,
        purchase: Purchase,
        paymentTransactionReferenceToken: String,
        source: String
    ) {
        // Each response is mapped onto CommonUiState. The Success payload is discarded, so
        // observers only learn that verification passed.
        verifyPaymentReceiptUseCase(userUID,
            verifyReceiptInputBody(purchase, paymentTransactionReferenceToken,source)
        ).onEach { response ->
            when (response) {
                is NetworkResponse.Loading -> {
                    _receiptVerificationState.value = CommonUiState.Loading
                }

                is NetworkResponse.Error -> {
                    _receiptVerificationState.value =
                        CommonUiState.Error(errorMessage = response.errorMessage)
                }

                is NetworkResponse.Success -> {
                    _receiptVerificationState.value = CommonUiState.Success
                }
            }
        }.launchIn(viewModelScope)
    }
    /**
     * Builds a top-level map of request fields with the Purchase details nested under "receipt".
     */
    private fun verifyReceiptInputBody(
        purchase: Purchase,
        paymentTransactionReferenceToken: String,
        source: String
    ): HashMap<String, Any> {
        val inputObject = HashMap<String, Any>()
        val hashMap = HashMap<String, Any>()
        try {

            inputObject["platform"] = "android"
            inputObject["app_version"] = "4.91"
            // For an empty products list, firstOrNull().toString() yields the text "null" instead
            // of throwing.
            inputObject["product_id"] = purchase.products.firstOrNull().toString()
            inputObject["mode"] = "inapp"
            inputObject["source"] = source

            // purchaseTime is the Billing Library's epoch-millisecond Long, and purchaseState is
            // its integer state code.
            hashMap["purchaseTime"] = purchase.purchaseTime
            hashMap["type"] = "inapp"
            hashMap["purchaseState"] = purchase.purchaseState
            hashMap["token"] = purchase.purchaseToken
            // When the reference token is empty, the payment_token key is left out entirely rather
            // than sent as a blank value.
            if (paymentTransactionReferenceToken.isNotEmpty()) {
                hashMap["payment_token"] = paymentTransactionReferenceToken
            }
            hashMap["packageName"] = purchase.packageName
            hashMap["signature"] = purchase.signature
            // orEmpty turns a missing order ID into "".
            hashMap["orderId"] = purchase.orderId.orEmpty()
            hashMap["productId"] = purchase.products.firstOrNull().toString()

            inputObject["receipt"] = hashMap
            // The receipt holds purchase and payment tokens, so it is left out of the log
            Timber.e("inputIAP=%s", inputObject.filterKeys { it != "receipt" }.toString())
        } catch (e: Exception) {
            e.printStackTrace()

        }
        return inputObject
    }
}
