/*
 * Bundles the conversations for the messages list with the filter settings last saved, plus a
 * metadata string that callers may leave out.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.domain.model

import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.FilterModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel

data class MessagesListAndFilterModel(
    val userConversations: List<MemberInfoAndConversationUidModel>,
    val lastPersistedFiltersData: FilterModel,
    val metadata: String = ""
)
