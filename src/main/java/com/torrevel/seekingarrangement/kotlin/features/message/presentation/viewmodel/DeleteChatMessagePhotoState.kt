/*
 * Models deleting a chat message photo as idle, loading, a result, or an error message.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel

import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.UserMessagesModel

sealed class DeleteChatMessagePhotoState {

    object Default : DeleteChatMessagePhotoState()

    object Loading : DeleteChatMessagePhotoState()

    /**
     * The response is nullable, so observers must handle a null model.
     */
    data class Success(val response: UserMessagesModel?) : DeleteChatMessagePhotoState()

    data class Error(val errorMessage: String) : DeleteChatMessagePhotoState()
}
