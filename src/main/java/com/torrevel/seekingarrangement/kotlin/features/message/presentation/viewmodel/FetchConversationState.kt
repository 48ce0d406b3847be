/*
 * Models fetching a conversation as loading, success or error, with no idle state.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel

import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel

sealed class FetchConversationState {
    object Loading : FetchConversationState()
    /**
     * Success may carry a null payload, which observers must handle.
     */
    data class Success(val response: MemberInfoAndConversationUidModel?) : FetchConversationState()
    data class Error(val errorMessage: String) : FetchConversationState()
}
