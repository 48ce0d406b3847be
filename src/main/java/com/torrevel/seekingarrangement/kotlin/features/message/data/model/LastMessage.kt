/*
 * Immutable record of one message: author, body, status flags, viewed markers, timestamps and a
 * nested MessageAttribute, all nullable and defaulting to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

/**
 * is_approved and is_system are Strings, unlike the Boolean is_deleted, is_hidden and is_reported.
 */
data class LastMessage(
    val uid: String? = null,
    val author: Author? = null,
    val body: String? = null,
    val created_at: String? = null,
    val is_approved: String? = null,
    val is_deleted: Boolean? = null,
    val is_hidden: Boolean? = null,
    val is_reported: Boolean? = null,
    val is_system: String? = null,
    val member_viewed_at: Any? = null,
    val message_attribute: MessageAttribute? = null,
    val updated_at: String? = null,
    val viewed_at: Any? = null,
    val your_turn: Boolean? = null
)
