/*
 * One saved card with all fields nullable; isChecked alone is var, so it can change after
 * construction.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.savedcard

data class Card(
    val cardReference: String? = null,
    val card_type: String? = null,
    val dedicated_gateway_processor: Any? = null,
    val extended_attributes: ExtendedAttributes? = null,
    val is_default: Boolean? = null,
    var isChecked:Boolean ?= null,
    val is_recurring: Boolean? = null
)
