/*
 * Pairs an optional Error with an optional status string; both default to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models

data class ErrorMessageModel(
    val error: Error? = null,
    val status: String? = null,
)
