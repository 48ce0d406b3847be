/*
 * Groups ModerationAttribute lists under four profile fields; each defaults to null, so an absent
 * field stays distinct from an empty list.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class InModerationDto(
    val about_me: List<ModerationAttribute>? = null,
    val heading: List<ModerationAttribute>? = null,
    val looking_for: List<ModerationAttribute>? = null,
    val username: List<ModerationAttribute>? = null
)
