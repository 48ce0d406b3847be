/*
 * Loads the boost packages for a user and tracks that load as a CommonUiState stream.
 * fetchPackages collects the use case's flow in viewModelScope. On success it stores the list in
 * boostPackages before setting Success, so an observer reacting to Success reads the new list.
 * getProductId then reads one package's mobile product id by its position in that list. source is
 * a plain mutable string kept here for callers to set and read.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.boost.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.boost.Boost
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.boost.FetchBoostPackagesUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class PurchaseBoostsViewModel @Inject constructor(
    private val fetchBoostPackagesUseCase: FetchBoostPackagesUseCase
) : ViewModel() {

    /**
     * Empty until a successful fetch and read-only from outside; each later success replaces the
     * whole list.
     */
    var boostPackages: List<Boost> = emptyList()
        private set

    private val _boostPackagesState = MutableStateFlow<CommonUiState>(CommonUiState.Initial)
    val boostPackagesState: StateFlow<CommonUiState> = _boostPackagesState

    var source: String = ""

    fun fetchPackages(userUID: String) {
        fetchBoostPackagesUseCase(
            userUID,
            "android",
            1,
            1
        ).onEach {
            when (it) {
                is NetworkResponse.Success -> {
                    // A null result is stored as an empty list, so the state still becomes Success
                    // but holds no packages.
                    boostPackages = it.result ?: emptyList()
                    _boostPackagesState.value = CommonUiState.Success
                }

                is NetworkResponse.Error -> {
                    _boostPackagesState.value = CommonUiState.Error(null, it.errorMessage)
                }

                is NetworkResponse.Loading -> {
                    _boostPackagesState.value = CommonUiState.Loading
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The index must lie within the current list. With three packages only 0 to 2 are valid; any
     * other index, or any call before a successful fetch, makes get throw
     * IndexOutOfBoundsException.
     */
    fun getProductId(index: Int): String? {
        return boostPackages?.get(index)?.mobile_product_id
    }
}
