/*
 * Models the saved-card load as not started, loading, a card list or an error message; Success
 * defaults to an empty list and Error to an empty string.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.viewmodels

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.savedcard.Card

sealed class SavedCardState {
    object None : SavedCardState()
    object Loading : SavedCardState()
    data class Success(
        val data: MutableList<Card>? = mutableListOf(),
    ) : SavedCardState()

    data class Error(
        val errorMessage: String = "",
    ) : SavedCardState()
}
