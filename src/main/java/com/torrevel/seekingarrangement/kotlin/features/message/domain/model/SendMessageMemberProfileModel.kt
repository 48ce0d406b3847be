package com.torrevel.seekingarrangement.kotlin.features.message.domain.model

/**
 * Sending message model for sending data in member profile.
 */
data class SendMessageMemberProfileModel(
    var fromMemberProfileMSGType: String = "",
    var fromMemberProfileImg: String = "",
    var isFromMemberProfilePrivate: Boolean = false
)
