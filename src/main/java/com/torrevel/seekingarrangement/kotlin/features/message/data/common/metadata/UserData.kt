/*
 * Holds nullable user flags plus a reassignable private photo count and video call state.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.common.metadata

data class UserData(
    val is_feature_restricted: String? = null,
    val is_returning_premium: Boolean? = null,
    var private_photo_count: Int? = null,
    var video_call: VideoCall? = null,
)
