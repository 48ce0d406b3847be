/*
 * Mutable holder for the inbox paging position, the in-flight flags, the loaded conversations and
 * the last filters; InboxViewModel changes its fields in place rather than copying it.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.viewmodel

import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.FilterModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel

data class MessageListState(
    var pageNumber: Int = 1,
    var isPullRefresh: Boolean = false,
    var paginating: Boolean = false,
    var pageData: Boolean = false,
    var data: MutableList<MemberInfoAndConversationUidModel> = mutableListOf(),
    var lastPersistedFiltersData: FilterModel = FilterModel()
)
