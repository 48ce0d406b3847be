/*
 * Carries the conversation and its profile badge, both optional.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model.fetchConversationIds

data class Response(
    val conversation: Conversation? = null,
    val profile_badge: ProfileBadge? = null
)
