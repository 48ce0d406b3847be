/*
 * Payment error fields (code, message and success), each with a default.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.common

data class ErrorPayment(
        val code: Int = 0,
        val message: String = "",
        val success: Boolean = false
)
