/*
 * Keeps three optional string lists, where null stays distinct from an empty list.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class Missing(
    val can_interact: List<String>? = null,
    val is_pcr_complete: List<String>? = null,
    val is_searchable: List<String>? = null
)
