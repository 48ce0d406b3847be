/*
 * Holds one attribute's id, value, status and reason as optional strings, all defaulting to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class ModerationAttribute(
    val id: String? = null,
    val value: String? = null,
    val status: String? = null,
    val reason: String? = null
)
