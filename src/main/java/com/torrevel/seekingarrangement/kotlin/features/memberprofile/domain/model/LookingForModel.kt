package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model

/**
 * For looking for data.
 */
data class LookingForModel(
    val lookingFor: String,
    val showMaleWoman: String,
    var profileAttributes: MemberProfileAttributes
)
