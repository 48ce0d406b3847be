/*
 * Lists which payment options a payment-methods bottom sheet offers.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.fragments

enum class PaymentMethods {
    BOTH,
    GOOGLE_IN_APP,
    CREDIT_CARD,

}
