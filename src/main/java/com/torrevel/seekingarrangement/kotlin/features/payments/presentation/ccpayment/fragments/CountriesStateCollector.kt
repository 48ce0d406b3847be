package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.fragments

import com.torrevel.seekingarrangement.kotlin.common.paymentcountries.CountriesState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Fills the country drop-down of [CCPaymentFragment] once the countries have loaded.
 */
internal class CountriesStateCollector(
    private val fragment: CCPaymentFragment
) : FlowCollector<CountriesState> {

    /**
     * Only Success touches the fragment. None, Loading and Error leave the drop-down as it was, so
     * a failed load keeps any list set earlier.
     */
    override suspend fun emit(value: CountriesState) {
        when (value) {
            is CountriesState.None -> {
                // Initial state — no action needed
            }
            is CountriesState.Loading -> {
                // No action needed
            }
            is CountriesState.Error -> {
                // No action needed
            }
            is CountriesState.Success -> {
                Timber.e("paymentCountriesSuccess=${value.countries.size}")
                fragment.setCountriesDropDown(value.countries.toMutableList())
            }
        }
    }
}
