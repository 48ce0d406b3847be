/*
 * Groups the nullable flags clearToken, enabled and value with an untyped uid.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class Facebook(
    val clearToken: Boolean? = null,
    val enabled: Boolean? = null,
    val uid: Any? = null,
    val value: Boolean? = null
)
