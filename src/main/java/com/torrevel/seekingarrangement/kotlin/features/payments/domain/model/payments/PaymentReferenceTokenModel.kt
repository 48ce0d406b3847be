package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments

/**
 * The payment reference token response: {data:{payment_token}}.
 */
data class PaymentReferenceTokenModel(
	val data: Data
)
