/*
 * Holds error details: a numeric code that defaults to 0, plus optional messages.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models

data class Error(
    val code: Int? = 0,
    val message: String? = null,
    val message_detail: String? = null,
)
