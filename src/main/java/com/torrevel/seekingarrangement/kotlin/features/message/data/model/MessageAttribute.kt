/*
 * Nullable record pairing a message_type and an extended_attributes String with a uid and
 * created_at and updated_at Strings.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class MessageAttribute(
    val created_at: String? = null,
    val extended_attributes: String? = null,
    val message_type: String? = null,
    val uid: String? = null,
    val updated_at: String? = null
)
