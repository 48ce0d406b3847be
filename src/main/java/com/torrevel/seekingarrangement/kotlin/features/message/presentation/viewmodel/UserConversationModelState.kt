/*
 * Holds the loading, success and error states for fetching a MemberInfoAndConversationUidModel.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel

import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel

sealed class UserConversationModelState {
    object Loading : UserConversationModelState()
    /**
     * The response is nullable, so a Success can arrive with no model and consumers must handle
     * null.
     */
    data class Success(val response: MemberInfoAndConversationUidModel?) : UserConversationModelState()
    data class Error(val errorMessage: String) : UserConversationModelState()
}
