/*
 * Wraps the video call button's state, which is null when none is given.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.common.metadata

data class VideoCall(
    val video_call_button: VideoState? = null,
)
