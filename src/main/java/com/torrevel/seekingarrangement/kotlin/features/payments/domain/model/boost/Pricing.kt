/*
 * Holds a boost's currency and prices as nullable strings, so parse them before doing arithmetic.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.boost

data class Pricing(
    val currency: String? = null,
    val price: String? = null,
    val recurring_discount_price: String? = null
)
