/*
 * States for loading a message conversation: loading, a redirect-to-login case, two success shapes
 * and an error string.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel

import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.ChatModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.UserMessagesModel

sealed class UserMessagesConversationState {
    object Loading : UserMessagesConversationState()
    /**
     * An object with no payload, unlike the data-carrying cases.
     */
    object RedirectToLogin : UserMessagesConversationState()
    /**
     * Holds a nullable list of UserMessagesModel, whereas Success holds a nullable ChatModel;
     * either payload may be null.
     */
    data class SuccessSingleMessage(val response: List<UserMessagesModel>?) : UserMessagesConversationState()
    data class Success(val response: ChatModel?) : UserMessagesConversationState()
    data class Error(val errorMessage: String) : UserMessagesConversationState()
}
