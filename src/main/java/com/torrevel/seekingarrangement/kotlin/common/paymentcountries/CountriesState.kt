/*
 * Models the payment-country fetch as None, Loading, Error, or Success carrying the list.
 */
package com.torrevel.seekingarrangement.kotlin.common.paymentcountries

sealed class CountriesState {
    data class Success(val countries: List<PaymentCountryModel>) :
        CountriesState()

    object Loading : CountriesState()
    object None : CountriesState()
    object Error : CountriesState()

}
