/*
 * Lists private photos by review state; approved and pending share the Approved item type.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class Private(
    val approved: List<Approved>? = null,
    val count: Int? = null,
    val deleted: List<Any>? = null,
    val denied: List<DeniedItem>? = null,
    val pending: List<Approved>? = null,
    val primary_eligible_count: Int? = null
)
