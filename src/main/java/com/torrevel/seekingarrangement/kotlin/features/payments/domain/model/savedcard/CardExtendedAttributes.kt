/*
 * Card address, expiry, name and number; each defaults to null when absent.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.savedcard

data class CardExtendedAttributes(
    val address: Address? = null,
    val expires: String? = null,
    val name: String? = null,
    val number: String? = null
)
