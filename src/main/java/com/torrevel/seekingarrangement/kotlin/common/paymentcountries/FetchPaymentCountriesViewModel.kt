package com.torrevel.seekingarrangement.kotlin.common.paymentcountries

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.addnewcard.FetchCountriesUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class FetchPaymentCountriesViewModel @Inject constructor(
    private val fetchCountriesUseCase: FetchCountriesUseCase
) : ViewModel() {
    private var countriesData: List<PaymentCountryModel> =
        ArrayList()
    private val _paymentCountries =
        MutableStateFlow<CountriesState>(CountriesState.None)
    val paymentCountries: StateFlow<CountriesState> = _paymentCountries
    /**
     * countriesData is kept, so a later Success with a null result shows the old list again.
     */
    fun resetState() {
        _paymentCountries.value = CountriesState.None
    }
    /**
     * Each call starts a new collection, and earlier ones are not cancelled, so overlapping calls
     * all write to the same state.
     */
    fun fetchCountries() {
        fetchCountriesUseCase().onEach {
            when (it) {
                is NetworkResponse.Success -> {
                    Timber.e("paymentCountries=${it.result?.size}")
                    // Keep the previously loaded list when the response has no result
                    if (it.result != null){
                        countriesData = it.result
                    }
                    // A null result still emits Success with the last loaded list, which is empty
                    // before any load succeeds.
                    _paymentCountries.value = CountriesState.Success(countriesData)
                }
                is NetworkResponse.Loading -> _paymentCountries.value = CountriesState.Loading
                is NetworkResponse.Error -> _paymentCountries.value = CountriesState.Error
            }
        }.launchIn(viewModelScope)
    }
}
