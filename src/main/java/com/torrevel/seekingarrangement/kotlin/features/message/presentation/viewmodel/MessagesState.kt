/*
 * Message-list screen states: loading, a redirect to login, a possibly null list of member and
 * conversation entries, or an error message.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel

import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel

sealed class MessagesState {
    object Loading : MessagesState()
    object RedirectToLogin : MessagesState()
    data class Success(val response: List<MemberInfoAndConversationUidModel>?) : MessagesState()
    data class Error(val errorMessage: String) : MessagesState()
}
