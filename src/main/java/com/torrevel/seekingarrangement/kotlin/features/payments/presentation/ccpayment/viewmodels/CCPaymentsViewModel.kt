/*
 * Builds request bodies for card payments and publishes the charge result as UI state.
 * chargeUsingCard passes a body from constructBodyForCardPayment to the charge use case and writes
 * each NetworkResponse emission into _paymentUsingSavedCardState, which the UI reads through
 * paymentUsingSavedCardState. update3dsStatus sends a body the caller has already built to the 3DS
 * status use case. constructBody is a public helper that is not called inside this class, and its
 * body has a different shape. All collections run in viewModelScope, so they are cancelled when
 * the ViewModel is cleared.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.ccpayments.CardPaymentChargeUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.ccpayments.CardPaymentResponse
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.ccpayments.Update3dsPaymentStatusUseCase
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.ConfigFile
import java.util.HashMap
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Hilt supplies both use cases, and every call to chargeUsingCard writes into one state holder.
 */
@HiltViewModel
class CCPaymentsViewModel @Inject constructor(
    private val cardPaymentChargeUseCase: CardPaymentChargeUseCase,
    private val update3dsPaymentStatusUseCase: Update3dsPaymentStatusUseCase,
) : ViewModel() {

    /**
     * Starting at Initial gives collectors a value before any charge is made, and StateFlow keeps
     * only the latest state.
     */
    private val _paymentUsingSavedCardState: MutableStateFlow<SavedCardUiState> =
        MutableStateFlow(SavedCardUiState.Initial)

    /**
     * Typed as the read-only StateFlow, so collectors can observe the state but cannot set it.
     */
    val paymentUsingSavedCardState: StateFlow<SavedCardUiState> = _paymentUsingSavedCardState


    /**
     * Each call starts a new collection, so overlapping calls write to the same state and the
     * latest emission wins. An empty source, cvvForSaved, kountIdentifier, ddcRefId or
     * m3dsSessionId leaves that key out of the body.
     */
    fun chargeUsingCard(
        userUID: String,
        cardReference: String,
        packageId: String,
        source: String,
        generalPackageType: String,
        isSubs: Boolean,
        cvvForSaved: String,
        kountIdentifier: String,
        packagePrice: String,
        currency: String,
        ddcRefId: String,
        m3dsSessionId: String
    ) {

        cardPaymentChargeUseCase.invoke(
            userUID,
            constructBodyForCardPayment(
                cardReference,
                packageId,
                source,
                generalPackageType,
                isSubs,
                cvvForSaved,
                kountIdentifier,
                packagePrice,
                currency,
                ddcRefId,
                m3dsSessionId
            )
        ).onEach { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    // Success accepts a null result, so the UI must check cardPaymentResponse
                    // before it uses it.
                    _paymentUsingSavedCardState.value =
                        SavedCardUiState.Success(response.result)
                }

                is NetworkResponse.Error -> {
                    // No code or message is passed on, so every failure reaches the UI as the same
                    // bare Error.
                    _paymentUsingSavedCardState.value = SavedCardUiState.Error()
                }

                is NetworkResponse.Loading -> {
                    _paymentUsingSavedCardState.value = SavedCardUiState.Loading
                }
            }
        }.launchIn(viewModelScope)

    }

    fun update3dsStatus(
        uid: String?,
        urlToken: String,
        inputBodyUpdateStatus: HashMap<String, Any>
    ) {
        // A null uid is sent as an empty string, and the use case's emissions are launched but
        // never read here, so the call runs only for its effects.
        update3dsPaymentStatusUseCase(uid ?: "", urlToken, inputBodyUpdateStatus).launchIn(viewModelScope)
    }


    /**
     * Returns one of two body shapes: an empty cardRef builds a new-card body with a nested
     * card_info map, and any other cardRef builds a saved-card body. The defaults let saved-card
     * callers pass only the first four arguments plus cardRef.
     */
    fun constructBody(
        isSubs: Boolean,
        packageUID: String,
        packageType: String,
        userEmail: String,
        billingCountryID: String = "",
        cardNumber: String = "",
        cvv: String = "",
        firstName: String = "",
        address: String = "",
        cityName: String = "",
        stateName: String = "",
        postalCode: String = "",
        expiryMonth: String = "",
        expiryYear: String = "",
        cardRef: String = ""
    ): HashMap<String, Any> {
        val dataCollectorInput = HashMap<String, Any>()

        if (cardRef.isEmpty()) {
            val card_info = HashMap<String, Any>()
            card_info["billingCountry"] = billingCountryID
            card_info["number"] = cardNumber
            card_info["fullName"] = firstName
            card_info["expiryMonth"] = expiryMonth
            card_info["expiryYear"] = expiryYear
            card_info["cvv"] = cvv
            card_info["email"] = userEmail
            card_info["billingAddress1"] = address
            card_info["billingCity"] = cityName
            card_info["billingPostCode"] = postalCode
            card_info["billingState"] = stateName
            dataCollectorInput["package_id"] = packageUID
            // The match ignores case, so "BOOST" becomes "boost", and any other value, including
            // an empty one, falls back to "membership".
            if (packageType.equals("boost", ignoreCase = true)) {
                dataCollectorInput["package_type"] = "boost"
            } else if (packageType.equals("id-verification", ignoreCase = true)) {
                dataCollectorInput["package_type"] = "id-verification"
            } else {
                dataCollectorInput["package_type"] = "membership"
            }
            if (isSubs) {
                // When isSubs is false the key is left out rather than sent as 0.
                dataCollectorInput["is_auto_renew"] = 1
            }
            dataCollectorInput["card_info"] = card_info
            // Card details stay out of the log
            Timber.e("dataCollectorInput=${dataCollectorInput.filterKeys { it != "card_info" }}")
            return dataCollectorInput
        } else {
            dataCollectorInput["cardReference"] = cardRef
            dataCollectorInput["package_id"] = packageUID
            if (packageType.equals("boost", ignoreCase = true)) {
                dataCollectorInput["package_type"] = "boost"
            } else if (packageType.equals("id-verification", ignoreCase = true)) {
                dataCollectorInput["package_type"] = "id-verification"
            } else {
                dataCollectorInput["package_type"] = "membership"
            }
            if (isSubs) {
                dataCollectorInput["is_auto_renew"] = 1
            }
            Timber.e("dataCollectInput=$dataCollectorInput")
            return dataCollectorInput
        }
    }

    /**
     * All the puts sit inside one try block, so an exception returns the map with only the keys
     * set before the failure.
     */
    private fun constructBodyForCardPayment(
        cardReference: String,
        packageId: String,
        source: String,
        generalPackageType: String,
        isSubs: Boolean,
        cvvForSaved: String,
        kountIdentifier: String,
        packagePrice: String,
        currency: String,
        ddcRefId: String,
        m3dsSessionId: String
    ): HashMap<String, Any> {
        var bodyPaymentUsingCard = HashMap<String, Any>()
        // A fresh token is made on every call and goes into url_token and both redirect URLs,
        // which ties the three values to one attempt.
        var token = UUID.randomUUID().toString()
        try {
            bodyPaymentUsingCard["platform"] = "android"
            bodyPaymentUsingCard["app_version"] = "4.91"
            if (!CommonUtility.isEmpty(source)) {
                bodyPaymentUsingCard["source"] = source
            }
            // For boost, the package id is written under three keys; for id-verification, it goes
            // under idv_uid; any other type is treated as a membership. is_auto_renew is set only
            // in the membership branch, so isSubs has no effect on boost or id-verification
            // charges.
            if (generalPackageType.equals("boost", ignoreCase = true)) {
                bodyPaymentUsingCard["membership_uid"] = packageId
                bodyPaymentUsingCard["boost_payment"] = packageId
                bodyPaymentUsingCard["boost_uid"] = packageId
                bodyPaymentUsingCard["is_boost_payment"] = true
            } else if (generalPackageType.equals("id-verification", ignoreCase = true)) {
                bodyPaymentUsingCard["idv_uid"] = packageId
                bodyPaymentUsingCard["is_idv_payment"] = true
            } else {
                if (isSubs) {
                    bodyPaymentUsingCard["is_auto_renew"] = 1
                }

                bodyPaymentUsingCard["membership_uid"] = packageId
            }
            bodyPaymentUsingCard["cardReference"] = cardReference
            bodyPaymentUsingCard["url_token"] = token
            // The key is added only when CommonUtility.isEmpty reports the value as not empty.
            if (!CommonUtility.isEmpty(cvvForSaved)) {
                bodyPaymentUsingCard["cvv"] = cvvForSaved
            }


            if (kountIdentifier.isNotEmpty()) {
                bodyPaymentUsingCard["kount_session_identifier"] = kountIdentifier
            }

            // The success and cancel URLs differ only in the path segment and the trailing cc=1
            // flag.
            val success = getRedirectURL(false, token, packageId)
            bodyPaymentUsingCard["returnUrl"] = success

            val cancel = getRedirectURL(true, token, packageId)
            bodyPaymentUsingCard["cancelUrl"] = cancel


            bodyPaymentUsingCard["package_price"] = packagePrice
            bodyPaymentUsingCard["currency"] = currency
            // The 3DS session id stands in when no device data collection reference is given
            if (ddcRefId.isNotEmpty()) {
                // When both values are given, ddcRefId wins; when both are empty, no
                // ddcReferenceId key is sent.
                bodyPaymentUsingCard["ddcReferenceId"] = ddcRefId
            } else if (m3dsSessionId.isNotEmpty()) {
                bodyPaymentUsingCard["ddcReferenceId"] = m3dsSessionId
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The cvv key is filtered out before the body is logged.
        Timber.e("bodyPaymentUsingCard=%s", bodyPaymentUsingCard.filterKeys { it != "cvv" }.toString())
        return bodyPaymentUsingCard
    }


    /**
     * The result is serverUrl followed directly by the path, so serverUrl must end with a slash.
     * For example, a token T and package P give serverUrl +
     * "billing/redirect/cancel/T?purchase_type=memberships&package_uid=P&cc=1". purchase_type is
     * always memberships, even for boost or id-verification packages.
     */
    private fun getRedirectURL(canceledBool: Boolean, guid: String, packageSelectedId: String): String {
        return if (canceledBool) {
            ConfigFile.getInstance().serverUrl + "billing/redirect/cancel/" + guid + "?purchase_type=memberships&package_uid=" + packageSelectedId + "&cc=1"
        } else {
            ConfigFile.getInstance().serverUrl + "billing/redirect/success/" + guid + "?purchase_type=memberships&package_uid=" + packageSelectedId
        }
    }


}
