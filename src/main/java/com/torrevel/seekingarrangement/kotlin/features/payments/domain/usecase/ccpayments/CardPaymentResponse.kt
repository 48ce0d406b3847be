/*
 * Holds the parsed outcome of a saved-card charge for callers.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.ccpayments

data class CardPaymentResponse(val success:Boolean, val transactionRef:String, val urlToken:String, val redirectUrl:String)
