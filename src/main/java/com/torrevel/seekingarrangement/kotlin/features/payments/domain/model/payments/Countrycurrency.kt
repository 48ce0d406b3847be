/*
 * Pairs a country with its currency_html text; both fields may be null and default to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments

data class Countrycurrency(
	val country: String? = null,
	val currency_html: String? = null
)
