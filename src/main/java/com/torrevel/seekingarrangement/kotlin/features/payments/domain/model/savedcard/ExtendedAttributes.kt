/*
 * Wrapper holding a card's nested details, which default to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.savedcard

data class ExtendedAttributes(
    val card: CardExtendedAttributes? = null
)
