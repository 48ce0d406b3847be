/*
 * Video call button state: an enabled flag and an integer reason code.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.model

data class VideoCallButtonStateModel(
    val enabled: Boolean = false,
    val unableReasonsCode: Int = 0
)
