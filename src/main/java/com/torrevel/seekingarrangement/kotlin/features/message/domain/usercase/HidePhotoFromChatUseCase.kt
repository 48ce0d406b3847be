/*
 * Asks the repository to hide a photo message in a conversation and reports the outcome as a flow
 * of network responses. The flow emits Loading, then either Success holding the mapped message or
 * Error holding readable text. A private extension maps the returned message to UserMessagesModel,
 * replacing missing fields with empty strings or false. Only HTTP and IO failures become Error;
 * any other exception leaves the flow. Nothing runs until the flow is collected.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.MessageTypes
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.MessageAttribute
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.sendmessage.Message
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.UserMessagesModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.HideDeletePhotoFromChatRepository

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import timber.log.Timber

class HidePhotoFromChatUseCase @Inject constructor(
    private val repository: HideDeletePhotoFromChatRepository,
) {
    operator fun invoke(
        uid: String,
        conversationUID: String,
        messagesUID: String
    ): Flow<NetworkResponse<UserMessagesModel?>> = flow {
        try {
            // Loading is emitted before the repository call, so collectors see it first even when
            // the call fails.
            emit(NetworkResponse.Loading)
            val result = repository.hidePhotoFromChat(
                uid,
                conversationUID,
                messagesUID
            )
            Timber.e("HidePhotoFromChatUseCase=" + result)
            // A missing response or message yields Success(null), not Error.
            emit(NetworkResponse.Success(result.response?.message?.hidePhotoToUserMessagesDomainModel()))
        } catch (exception: HttpException) {
            val errorString = CommonFunctions.handleHttpException(exception)
            // Reading the error body can itself throw, so a fixed message is used as a fallback.
            val errorMessage = try {
                getErrorMessage(errorString)
            } catch (e: Exception) {
                "An error occurred while communicating with the server. " +
                                "Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))
        } catch (exception: IOException) {
            val message = CommonFunctions.getIOExceptionMessage(exception)
            emit(NetworkResponse.Error(message))
        }
    }

    /**
     * Example: a message with is_hidden true and is_deleted null maps to the text type, isSystem
     * "1" and isDeleted false.
     */
    private fun Message.hidePhotoToUserMessagesDomainModel(): UserMessagesModel {
        // The isSystem helper's first parameter receives is_deleted, and timeAgo is empty whenever
        // message_attribute is null.
        return UserMessagesModel(
            messageBody = this.body ?: "",
            messageType = setMessageType(
                isDeleted = this.is_deleted ?: false,
                isHidden = this.is_hidden ?: false,
                messageAttribute = this.message_attribute
            ),
            messageAuthorUID = this.author?.uid ?: "",
            messageUID = this.uid ?:"",
            timeAgo = this.message_attribute?.updated_at ?: "",
            isSystem = setIsSystemDeleteHidden(
                isSystem = this.is_deleted ?: false,
                isHidden = this.is_hidden ?: false
            ),
            isDeleted = this.is_deleted ?: false
        )
    }

    /**
     *  Returns "1" when the message is deleted or hidden, otherwise "0".
     * */
    private fun setIsSystemDeleteHidden(isSystem: Boolean, isHidden: Boolean): String {
        return if (isSystem || isHidden) {
            "1"
        } else {
            "0"
        }
    }

    /**
     *  Deleted or hidden messages use the text message type;
     *  otherwise the type comes from the message attribute.
     * */
    private fun setMessageType(
        isDeleted: Boolean, isHidden: Boolean, messageAttribute: MessageAttribute?
    ) = if (isDeleted || isHidden) {
        MessageTypes.TEXT.value
    } else {
        // This is an empty string when the attribute or its type is absent.
        messageAttribute?.message_type ?: ""
    }
}
