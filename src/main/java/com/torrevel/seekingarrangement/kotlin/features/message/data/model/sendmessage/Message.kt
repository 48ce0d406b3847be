/*
 * Holds the record of a sent message: its author, body, conversation identifiers, status flags, an
 * attribute object and timestamps kept as plain strings.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model.sendmessage

import com.torrevel.seekingarrangement.kotlin.features.message.data.model.Author
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.MessageAttribute

/**
 * Every property is nullable and defaults to null, so a Message can be built with no arguments.
 * Only is_feature_restricted is a var, so it is the one field that can be reassigned after
 * construction.
 */
data class Message(
    val author: Author? = null,
    val body: String? = null,
    val conversation_created: Boolean? = null,
    val conversation_id: Int? = null,
    val conversation_uid: String? = null,
    val created_at: String? = null,
    val is_approved: Boolean? = null,
    val is_deleted: Boolean? = null,
    val is_hidden: Boolean? = null,
    val is_reported: Boolean? = null,
    val is_system: Boolean? = null,
    val member_received_at: String? = null,
    val member_viewed_at: String? = null,
    val message_attribute: MessageAttribute? = null,
    val message_count: Int? = null,
    val message_unique_id: String? = null,
    val original_body: String? = null,
    val platform: String? = null,
    val uid: String? = null,
    val updated_at: String? = null,
    var is_feature_restricted: Boolean? = null
)
