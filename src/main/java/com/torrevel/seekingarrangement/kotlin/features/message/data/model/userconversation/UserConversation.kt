/*
 * Holds one conversation's state as a single value: its messages, participants, permission and
 * moderation flags, and video call metadata. Most properties are read-only, but the denied
 * reasons, premium, photo, video call and user-report values are vars, so they can be changed in
 * place after construction.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model.userconversation

import com.torrevel.seekingarrangement.kotlin.features.message.data.common.metadata.VideoCall
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.Participant

/**
 * Every parameter defaults to null, so an empty instance is valid and readers must handle null on
 * each property. Several yes/no flags are typed Int rather than Boolean.
 */
data class UserConversation(
    val messages: Messages? = null,
    val participants: List<Participant>? = null,
    var compose_message_denied_reason: Any? = null,
    var interact_denied_reason: Any? = null,
    val created_at: String? = null,
    val id: Int? = null,
    val is_admin: Boolean? = null,
    val is_blocked: Int? = null,
    val is_compose_message: Int? = null,
    val is_filtered: Boolean? = null,
    val is_hidden: Int? = null,
    val is_interact: Int? = null,
    val is_message_purged: Boolean? = null,
    val is_saved: Any? = null,
    val is_unread: Boolean? = null,
    val last_message_sent_at: String? = null,
    val mark_as_read: Int? = null,
    val message_purged_age: Int? = null,
    val uid: String? = null,
    val updated_at: Int? = null,

    var is_returning_premium: Boolean? = null,
    var private_photo_count: Int? = null,
    var video_call: VideoCall? = null,
    var is_user_reported_already: Boolean? = null,

    var is_member_has_private_photo_permission: Boolean? = null,
    val is_message_reported_already: Boolean? = null
)
