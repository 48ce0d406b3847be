/*
 * Groups lists of moderation attributes under four profile fields, each list empty by default.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model

import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.ModerationAttribute

/**
 * The properties are var, so reassigning one changes equals and hashCode.
 */
data class InModeration(
    var aboutMe: List<ModerationAttribute> = emptyList(),
    var heading: List<ModerationAttribute> = emptyList(),
    var lookingFor: List<ModerationAttribute> = emptyList(),
    var username: List<ModerationAttribute> = emptyList()
)
