/*
 * Mutable paging state for a conversation list: a page counter that starts at 1, loading and
 * refresh flags, and the rows loaded so far. copy() copies only the reference to data, so both
 * instances share one list.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.model

data class ConversationMessagesState(
    var pageNumber: Int = 1,
    var loading: Boolean = false,
    var pageData: Boolean = false,
    var isPullRefresh: Boolean = false,
    var isRefresh: Boolean = false,
    var data: MutableList<MemberInfoAndConversationUidModel> = ArrayList()
    )
