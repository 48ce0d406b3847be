/*
 * Progress states for adding a card: idle, loading, success, or an error with an optional message.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.viewmodels

sealed class AddNewCardState {
    object None : AddNewCardState()
    object Loading : AddNewCardState()
    object Success : AddNewCardState()
    data class Error(val errorMessage: String = "") : AddNewCardState()
}
