/*
 * Fetches IDV packages for a user through the use case and reports progress as a CommonUiState
 * flow, while caching the list and the default selections in plain fields. Once a Success arrives,
 * the first package's id and its first pricing's currency become the defaults. Screens should read
 * getIDVProducts, selectedIdvPackageId and selectedCurrency only after observing Success.
 * setSelectedPackageID can then replace the default id.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.Membership
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.idv.FetchIDVPackagesUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class IDVPackagesViewModel @Inject constructor(
    private val fetchIDVPackagesUseCase: FetchIDVPackagesUseCase
) : ViewModel() {
    private var idVPackages: List<Membership> = emptyList()
    private var selectedPackageID: String = ""
    /**
     * Publicly writable so callers can change the currency; a successful fetch resets it to the
     * first pricing's currency, or "USD" if there is none.
     */
    var selectedCurrency: String = ""

    private companion object {
        const val CC_DESCRIPTOR = "all_cc_statement_descriptor"
    }

    private val _idvPackagesState = MutableStateFlow<CommonUiState>(CommonUiState.Initial)
    /**
     * Exposes a read-only view, so only this ViewModel can change the state.
     */
    val idvPackagesState = _idvPackagesState as StateFlow<CommonUiState>

    /**
     * Each call starts a new collection in viewModelScope. That collection is cancelled when the
     * ViewModel is cleared.
     */
    fun fetchIDVPackages(userUID: String) {
        fetchIDVPackagesUseCase
            .invoke(userUID, CC_DESCRIPTOR, "android", 1, 0)
            .onEach { response ->
                when (response) {
                    is NetworkResponse.Success -> {
                        // A null result becomes an empty list, so the defaults fall back to an
                        // empty id and "USD".
                        idVPackages = response.result ?: emptyList()
                        // The first package and its first pricing are the defaults
                        selectedPackageID = idVPackages.firstOrNull()?.mobile_product_id ?: ""
                        selectedCurrency = idVPackages.firstOrNull()?.pricings?.firstOrNull()?.currency ?: "USD"
                        // Set after the fields are updated, so observers reacting to Success read
                        // the new package list and defaults.
                        _idvPackagesState.value = CommonUiState.Success
                    }

                    is NetworkResponse.Error -> {
                        // The list and selections cached by any earlier success are kept.
                        _idvPackagesState.value = CommonUiState.Error(errorMessage = response.errorMessage)
                    }

                    is NetworkResponse.Loading -> {
                        _idvPackagesState.value = CommonUiState.Loading
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun getIDVProducts(): List<Membership>{
        return idVPackages
    }

    /**
     * Not checked against the fetched packages.
     */
    fun setSelectedPackageID(value: String){
        selectedPackageID = value
    }

    val selectedIdvPackageId: String get() = selectedPackageID

}
