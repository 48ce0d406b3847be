/*
 * Groups a user's conversation entries with the filter settings last saved for the messages list
 * and an optional metadata string.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.domain.model

import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.FilterModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel

data class MessagesListAndFilterModel(
    val userConversations: List<MemberInfoAndConversationUidModel>,
    val lastPersistedFiltersData: FilterModel,
    val metadata: String = ""
    )
