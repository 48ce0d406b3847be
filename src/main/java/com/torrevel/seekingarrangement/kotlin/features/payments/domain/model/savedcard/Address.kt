/*
 * Optional country and state, nested inside a card's extended attributes.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.savedcard

data class Address(
    val country: String? = null,
    val state: String? = null
)
