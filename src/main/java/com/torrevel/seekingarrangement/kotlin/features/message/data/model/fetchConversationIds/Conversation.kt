/*
 * Pairs a conversation uid with its participants, and both default to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model.fetchConversationIds

import com.torrevel.seekingarrangement.kotlin.features.message.data.model.Participant

data class Conversation(
    val uid: String? = null,
    val participants: List<Participant>? = null
)
