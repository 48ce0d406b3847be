/*
 * Holds one price entry as three non-null strings, including the recurring discount price.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.package_

data class Pricing(
	val currency: String,
	val price: String,
	val recurring_discount_price: String
)
