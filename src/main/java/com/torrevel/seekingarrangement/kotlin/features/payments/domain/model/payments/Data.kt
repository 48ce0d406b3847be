/*
 * Holds a payment reply's message, payment_token and success, all kept as non-null strings.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments

data class Data(
	val message: String,
	val payment_token: String,
	val success: String
)
