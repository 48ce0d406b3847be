/*
 * Tracks the sending of a chat message; because the hierarchy is sealed, a when-expression over it
 * must cover every case.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel

import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.UserMessagesModel

sealed class SendChatMessageState {
    object None : SendChatMessageState()
    object Loading : SendChatMessageState()
    data class Success(val response: UserMessagesModel) : SendChatMessageState()
    /**
     * Carries the same payload type as Success but is a separate case, so receivers can tell the
     * two apart.
     */
    data class SuccessAddSection(val response: UserMessagesModel) : SendChatMessageState()
    data class Error(val errorMessage: String, val errorMessageDetails: String) : SendChatMessageState()
}
