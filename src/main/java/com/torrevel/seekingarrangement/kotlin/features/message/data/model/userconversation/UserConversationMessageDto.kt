/*
 * Carries one conversation reply as nullable message text, Response payload, status string and
 * MetaData, each defaulting to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model.userconversation

import com.torrevel.seekingarrangement.kotlin.features.message.data.common.metadata.MetaData

data class UserConversationMessageDto(
    val message: String? = null,
    val response: Response? = null,
    val status: String? = null,
    val metadata: MetaData? = null,
)
