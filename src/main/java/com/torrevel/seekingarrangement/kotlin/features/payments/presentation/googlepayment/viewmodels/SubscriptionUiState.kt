/*
 * Subscription screen states: initial, loading, success with a name defaulting to empty, or error
 * with a required message and optional code.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels

sealed class SubscriptionUiState {
    object Initial : SubscriptionUiState()
    object Loading : SubscriptionUiState()
    data class Success(
        val name: String=""
    ) : SubscriptionUiState()
    data class Error(val errorCode: String?=null, val errorMessage: String) : SubscriptionUiState()
}
