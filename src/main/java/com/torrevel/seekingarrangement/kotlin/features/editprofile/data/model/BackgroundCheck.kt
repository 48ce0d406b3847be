/*
 * Holds background-check state as nullable fields, each defaulting to null; the date and status
 * fields are untyped Any?.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class BackgroundCheck(
    val approved_at: Any? = null,
    val eligible: Boolean? = null,
    val expire_at: Any? = null,
    val has_expired: Boolean? = null,
    val show_reverify_background_check: Boolean? = null,
    val status: Any? = null,
    val supported: Boolean? = null,
    val value: Boolean? = null,
)
