/*
 * Groups an optional Error with status and message strings, null by default.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class ErrorData(
    val error: Error? = null,
    val status: String? = null,
    val message: String? = null
)
