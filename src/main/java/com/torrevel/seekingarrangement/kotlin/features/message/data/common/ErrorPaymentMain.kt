/*
 * Wrapper holding an optional ErrorPayment under data, null when absent.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.common

data class ErrorPaymentMain(
        val data: ErrorPayment? = null,
)
