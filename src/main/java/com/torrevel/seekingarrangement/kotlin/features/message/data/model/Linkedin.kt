/*
 * Same shape as Instagram without clearToken: two nullable Booleans and an untyped uid.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class Linkedin(
    val enabled: Boolean? = null,
    val uid: Any? = null,
    val value: Boolean? = null
)
