/*
 * Same fields as the package Pricing, but each one is nullable and defaults to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments

data class Pricing(
	val currency: String? = null,
	val price: String? = null,
	val recurring_discount_price: String? = null
)
