/*
 * Bundles a conversation with nullable flags for private photo permission and earlier message or
 * user reports.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model.userconversation

data class Response(
    val conversation: UserConversation? = null,
    val is_member_has_private_photo_permission: Boolean? = null,
    val is_message_reported_already: Boolean? = null,
    val is_user_reported_already: Boolean? = null
)
