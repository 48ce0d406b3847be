/*
 * Models one conversation message: author, body, identifiers, deletion and visibility flags,
 * timestamps, and photo-permission and profile fields, all nullable with null defaults.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model.userconversation

import com.torrevel.seekingarrangement.kotlin.features.message.data.model.Author
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.MessageAttribute
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.ProfilePicX

/**
 * The first twelve properties are read-only, but the last seven are var and can change after
 * construction, which also changes data-class equals and hashCode; timestamps and is_system are
 * kept as raw strings.
 */
data class UserMessagesData(

    val author: Author? = null,
    val body: String? = null,
    val conversation_uid: String? = null,
    val uid: String? = null,
    val is_system: String? = null,
    val message_attribute: MessageAttribute? = null,
    val is_deleted: Boolean? = null,
    val member_viewed_at: String? = null,
    val member_received_at: String? = null,
    val updated_at: String? = null,
    val conversation_id: String? = null,
    val is_hidden: Boolean? = null,
    var is_feature_restricted: Boolean? = null,
    var is_deleted_participant: Boolean? = null,
    var is_member_has_private_photo_permission: Boolean? = null,
    var private_photo_count: Int? = null,
    var profile_pic: ProfilePicX? = null,
    var sex: String? = null,
    var memberUsername: String? = null
)
