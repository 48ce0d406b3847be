/*
 * Mutable paging state for a message list: a loading flag, the current page (starting at 1), a
 * page flag, an item position and the accumulated messages.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel

import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.UserMessagesModel

data class ConversationState(
    var isLoading: Boolean = false,
    var pageNumber: Int = 1,
    var pageData: Boolean = false,
    var setItemPosition: Int = 0,
    var data: MutableList<UserMessagesModel> = ArrayList()
)
