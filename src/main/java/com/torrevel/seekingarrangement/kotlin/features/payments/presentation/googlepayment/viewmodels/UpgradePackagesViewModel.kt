/*
 * Loads a user's upgrade packages and latest subscription and exposes each as a StateFlow of
 * Loading, Error or Success states. A successful package load fills the subscription and one-time
 * lists, preselects the first product ID of each and a currency, and only then emits Success, so
 * observers can read productID, packagePrice or shouldFetchPriceInUSD straight away. currentTab
 * decides whether those getters use the subscription or the one-time data. The two fetches run
 * independently in viewModelScope.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.Membership
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.payments.FetchSubscriptionUseCase
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.payments.FetchUpgradePackagesUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class UpgradePackagesViewModel @Inject constructor(private val fetchUpgradePackagesUseCase: FetchUpgradePackagesUseCase,
                                                   private val fetchLatestSubscriptionUseCase: FetchSubscriptionUseCase
): ViewModel(){
    private var isIDV : Boolean = false
    var source : String = ""
    /**
     * Both lists start empty but become null if a successful response has no response body or
     * lacks that list; every reader therefore uses safe calls.
     */
    private var subscriptionPackages : List<Membership>? = emptyList()
    private var oneTimePackages : List<Membership>? = emptyList()
    var selectedPackageID : String = ""
    var selectedSubscriptionID : String = ""
        private set
    var selectedCurrency :String = ""
    var currentTab: PaymentTabSelected = PaymentTabSelected.SUBSCRIPTION
    private val _upgradePackagesState = MutableStateFlow<CommonUiState>(CommonUiState.Initial)
    val upgradePackagesState: StateFlow<CommonUiState> = _upgradePackagesState
    private val _latestSubscriptionState = MutableStateFlow<SubscriptionUiState>(SubscriptionUiState.Initial)
    val latestSubscriptionState: StateFlow<SubscriptionUiState> = _latestSubscriptionState

    fun setIsIDV(value: Boolean) {
        isIDV = value
    }

    val IDV get() = isIDV

    fun isSubscriptionTab() = currentTab == PaymentTabSelected.SUBSCRIPTION

    val subscriptions get() = subscriptionPackages
    val oneTimeProducts get() = oneTimePackages

    fun fetchUpgradePackages(userUID : String)  {
        // Each call starts a new collection in viewModelScope without cancelling earlier ones, so
        // repeated calls run side by side and whichever emits last sets the state and fields.
        fetchUpgradePackagesUseCase(userUID, "android",1, 0  ).onEach { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    subscriptionPackages = response.result?.response?.subscriptions
                    oneTimePackages = response.result?.response?.memberships
                    // Preselect the first package of each kind
                    selectedPackageID = oneTimePackages?.firstOrNull()?.mobile_product_id ?: ""
                    selectedSubscriptionID = subscriptionPackages?.firstOrNull()?.mobile_product_id ?: ""
                    // The currency comes from the first pricing of the first subscription. It
                    // falls back to "USD" when any link is null or empty; for example, an empty
                    // subscriptions list gives "USD", so shouldFetchPriceInUSD then returns false.
                    selectedCurrency = subscriptionPackages?.firstOrNull()?.pricings?.firstOrNull()?.currency ?: "USD"
                    // Success is emitted after all fields are assigned, so a collector reacting to
                    // it reads the new lists and selections.
                    _upgradePackagesState.value = CommonUiState.Success
                }
                is NetworkResponse.Error -> {

                   // On error the lists and selections from any earlier success are left as they
                   // were.
                   _upgradePackagesState.value = CommonUiState.Error(errorMessage = response.errorMessage)
                }
                is NetworkResponse.Loading -> {
                    _upgradePackagesState.value = CommonUiState.Loading

                }
            }
        }.launchIn(viewModelScope)

    }

    fun setSelectedSubscriptionPackageID(id:String){
        selectedSubscriptionID = id
    }

    fun setOneTimeProducts(packages: List<Membership>) {
        // Only the list is replaced; selectedPackageID keeps its old value even if that product is
        // no longer in the new list.
        oneTimePackages = packages
    }
    /**
     * The result follows currentTab, so currentTab must be set before this is read.
     */
    val productID: String get() = when(isSubscriptionTab()){
        true -> selectedSubscriptionID
        false -> selectedPackageID
    }

    /**
     * Returns true for any currency other than exactly "USD", including one assigned directly
     * through the public selectedCurrency setter.
     */
    fun shouldFetchPriceInUSD() = if (selectedCurrency != "USD") true else false


    val packagePrice: String get() {
        // The price is taken from the first package of the active tab, not from the selected ID;
        // it is "" when the list is null or empty or the price is null.
        val price : String?  = when(isSubscriptionTab()){
            true -> subscriptionPackages?.firstOrNull()?.price
            false -> oneTimePackages?.firstOrNull()?.price
        }
        return price ?:""
    }

    fun fetchLatestSubscription(userUID: String)  {
        fetchLatestSubscriptionUseCase(userUID, LATEST).onEach { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    // The display name falls back to "" when the result or its membership is null,
                    // so Success is still emitted.
                    _latestSubscriptionState.value = SubscriptionUiState.Success(response.result?.membership?.display_name ?: "")
                }
                is NetworkResponse.Error -> {
                    _latestSubscriptionState.value = SubscriptionUiState.Error(errorMessage = response.errorMessage)
                }
                is NetworkResponse.Loading -> {
                    _latestSubscriptionState.value = SubscriptionUiState.Loading
                }
            }
        }.launchIn(viewModelScope)
    }

    companion object {
        private const val CC_DESCRIPTOR = "all_cc_statement_descriptor"
        private const val  LATEST = "latest"
    }


}
