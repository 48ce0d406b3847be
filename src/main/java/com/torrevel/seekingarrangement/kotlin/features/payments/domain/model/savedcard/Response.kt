/*
 * List of saved cards; defaults to empty, though null is allowed.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.savedcard

data class Response(
    val cards: List<Card>? = emptyList()
)
