/*
 * Pairs a country with its currency_html text; either may be null.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.boost

data class Countrycurrency(
    val country: String? = null,
    val currency_html: String? = null
)
