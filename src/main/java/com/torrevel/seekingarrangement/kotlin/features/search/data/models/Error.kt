/*
 * Carries an untyped code and message texts; only message stays reassignable.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class Error(
    val code: Any? = null,
    var message: String? = null,
    val message_detail: String? = null
)
