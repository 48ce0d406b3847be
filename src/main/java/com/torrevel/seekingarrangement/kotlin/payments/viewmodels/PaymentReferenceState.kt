/*
 * Steps of a payment reference token request: None before any request, then Loading, then either
 * Success with the token or Error.
 */
package com.torrevel.seekingarrangement.kotlin.payments.viewmodels

sealed class PaymentReferenceState {
    object None : PaymentReferenceState()
    object Loading : PaymentReferenceState()
    data class Success(val paymentReferenceToken: String) : PaymentReferenceState()
    data class Error(val errorMessage: String = "") : PaymentReferenceState()
}
