/*
 * Holds one conversation's messages, the member and conversation metadata, and a metadata string.
 * Every field has a default, so ChatModel() can be built with no arguments.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.model

data class ChatModel(
    val userMessagesData : List<UserMessagesModel> = ArrayList(),
    val userConversationMetaData: MemberInfoAndConversationUidModel = MemberInfoAndConversationUidModel(),
    val metadata : String = ""
)
