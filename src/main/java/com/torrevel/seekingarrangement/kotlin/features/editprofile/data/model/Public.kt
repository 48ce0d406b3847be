/*
 * Groups items by state: approved and pending share the Approved type, denied uses DeniedItem, and
 * deleted is untyped.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class Public(
    val approved: List<Approved>? = null,
    val count: Int? = null,
    val deleted: List<Any>? = null,
    val denied: List<DeniedItem>? = null,
    val pending: List<Approved>? = null,
    val primary_eligible_count: Int? = null,
)
