/*
 * Mutable paging state shared with InboxViewModel. It holds the page counter (starting at 1), the
 * loading-mode flags, whether the last page returned rows, the accumulated conversations and the
 * last persisted filters.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel

import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.FilterModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel

data class MessageListState(
    var pageNumber: Int = 1,
    var isPullRefresh: Boolean = false,
    var paginating: Boolean = false,
    var pageData: Boolean = false,
    var data: MutableList<MemberInfoAndConversationUidModel> = ArrayList(),
    var lastPersistedFiltersData: FilterModel = FilterModel()
)
