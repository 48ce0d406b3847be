/*
 * One conversation entry: last message, participants, message count, overlay flag and uid.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class Data(
    val last_message: LastMessage? = null,
    val message_count: String? = null,
    val participants: List<Participant>? = null,
    val require_overlay: Boolean? = null,
    val uid: String? = null
)
