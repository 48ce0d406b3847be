package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model

/**
 * For handling the about me data.
 */
data class AboutMeModel(
    var aboutMe: String = "",
    var profileAttributes: MemberProfileAttributes
)
