/*
 * Top-level saved-card result: message, status, and the nested card list.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.savedcard

data class SavedCardModel(
    val message: String? = null,
    val response: Response? = null,
    val status: String? = null
)
