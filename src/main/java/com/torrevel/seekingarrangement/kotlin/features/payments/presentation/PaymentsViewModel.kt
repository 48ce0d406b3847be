/*
 * Fetches a payment package's USD price and a user's subscription status through two injected use
 * cases, collecting each returned flow in viewModelScope. The price is cached in a private string
 * that selectedPackagePrice reads and writes. A successful subscription response is parsed as
 * JSON, and any "metadata" object in it goes to the shared metadata update manager and is
 * announced on the EventBus, after which subscriptionStatus becomes true. Both values keep their
 * initial empty or false state until the matching fetch succeeds or a caller sets the price.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.payments.GetPaymentPackagePriceInUsdUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.payments.GetSubscriptionStatusUseCase
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.repositories.ModelManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

@HiltViewModel
class PaymentsViewModel @Inject constructor(
        @ApplicationContext private val mContext: Context,
        private val getPaymentPackagePriceInUsdUseCase: GetPaymentPackagePriceInUsdUseCase,
        private val getSubscriptionStatusUseCase: GetSubscriptionStatusUseCase
) : ViewModel() {

    /**
     * Public accessor over selectedPackagePriceInUSD. A caller-set value stays until a later
     * successful price fetch overwrites it.
     */
    var selectedPackagePrice: String
        get() = selectedPackagePriceInUSD
        set(price) {
            selectedPackagePriceInUSD = price
        }

    private var selectedPackagePriceInUSD: String = ""

    private val _subscriptionStatus = MutableStateFlow(false)
    /**
     * Exposes the same MutableStateFlow instance, so collectors see false at first and true after
     * a successful subscription fetch.
     */
    val subscriptionStatus = _subscriptionStatus

    fun getPaymentPackagePriceInUsd(
            packageUID: String,
            userUID: String
    ) {
        // Each call starts a new collection in viewModelScope, so with overlapping calls the last
        // Success to arrive sets the price. Non-success emissions and null results leave the
        // previous price unchanged.
        getPaymentPackagePriceInUsdUseCase
                .invoke(
                        siteUid = "57c94b12-0965-42d3-9d3a-831d04c433fa",
                        packageUid = packageUID,
                        queryMap = getQueryMap(userUID)
                )
                .onEach {
                    if (it is NetworkResponse.Success) {
                        it.result?.let { priceInUsd ->
                            selectedPackagePriceInUSD = priceInUsd
                        }
                    }

                }
                .launchIn(viewModelScope)
    }

    /**
     * Query parameters sent with the price request. The two flags go as the integers 1 and 0, not
     * as booleans.
     */
    private fun getQueryMap(userUID: String): HashMap<String, Any> {
        return hashMapOf(
                "platform" to "android",
                "user_uid" to userUID,
                "is_native" to 1,
                "is_metadata" to 0
        )
    }

    /**
     * Only Success emissions are handled. The status is set to true even when JSONException is
     * thrown, because that exception is caught and printed first.
     */
    fun getSubscriptionStatus(userUID: String) {
        getSubscriptionStatusUseCase
                .invoke(userUID)
                .onEach {
                    if (it is NetworkResponse.Success) {
                        try {
                            metadataUpdate(JSONObject(it.result ?: ""))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        this._subscriptionStatus.value = true
                    }
                }
                .launchIn(viewModelScope)
    }

    /**
     * Does nothing when the response has no "metadata" key. Otherwise it passes that object, with
     * false, to the shared metadata manager before posting the event, so listeners are notified
     * only after the update call returns.
     */
    private fun metadataUpdate(response: JSONObject) {
        if (response.has("metadata")) {
            try {
                Timber.e("GetSub=$response")
                if (response.has("metadata")) {
                    val jsonObject =
                            response.getJSONObject("metadata")
                    ModelManager
                            .getInstance()
                            .commonMetaDataUpdateManager
                            .updateMetaData(mContext, jsonObject, false)
                    // Notifies listeners that the subscription metadata was updated
                    EventBus.getDefault().post(EventBean(4222119))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
