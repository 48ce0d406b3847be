/*
 * Holds a country's id code and display name, both defaulting to empty.
 */
package com.torrevel.seekingarrangement.kotlin.common.paymentcountries

data class PaymentCountryModel(
    var id: String = "",
    var countryName: String = "",
)
