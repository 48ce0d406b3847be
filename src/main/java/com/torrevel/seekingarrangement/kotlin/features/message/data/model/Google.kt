/*
 * Holds two optional Boolean flags and an untyped uid, all null by default.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class Google(
    val enabled: Boolean? = null,
    val uid: Any? = null,
    val value: Boolean? = null
)
