/*
 * Five nullable Boolean flags, each defaulting to null, which callers must handle separately from
 * false.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class ProfileStatuses(
    val can_interact: Boolean? = null,
    val is_full: Boolean? = null,
    val is_pcr_complete: Boolean? = null,
    val is_searchable: Boolean? = null,
    val is_viewable: Boolean? = null,
)
