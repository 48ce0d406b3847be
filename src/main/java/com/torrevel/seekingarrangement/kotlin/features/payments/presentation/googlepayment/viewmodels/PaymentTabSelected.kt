/*
 * Marks which payment tab is selected: one-time or subscription.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels

enum class PaymentTabSelected {
    ONETIME,
    SUBSCRIPTION
}
