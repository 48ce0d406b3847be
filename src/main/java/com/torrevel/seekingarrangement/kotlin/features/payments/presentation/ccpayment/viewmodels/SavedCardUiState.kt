/*
 * UI states for a saved-card charge: Initial before any call, Loading while it is pending, Success
 * with an optional response, and Error with an optional code and message.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.viewmodels

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.ccpayments.CardPaymentResponse

sealed class SavedCardUiState {
    data class Success(val cardPaymentResponse: CardPaymentResponse? = null): SavedCardUiState()
    object Initial: SavedCardUiState()
    data class Error(
        val errorCode: String? = null,
        val errorMessage: String? = null,
    ): SavedCardUiState()
    object Loading: SavedCardUiState()
}
