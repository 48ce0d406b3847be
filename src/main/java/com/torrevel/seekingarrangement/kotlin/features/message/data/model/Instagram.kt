/*
 * Immutable record of three nullable Boolean flags and an untyped uid, all defaulting to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class Instagram(
    val clearToken: Boolean? = null,
    val enabled: Boolean? = null,
    val uid: Any? = null,
    val value: Boolean? = null
)
