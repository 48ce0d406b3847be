package com.torrevel.seekingarrangement.kotlin.features.message.domain.model

// Domain model combining the user conversations with the last persisted filter data.

data class ConversationAndFiltersModel(
    val userConversations : List<MemberInfoAndConversationUidModel>,
    val lastPersistedFiltersData: FilterModel,
    val metadata: String =""
)
