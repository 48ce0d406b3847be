/*
 * Wraps one repository call that marks a conversation's messages as read in a cold Flow of network
 * states. Each collection emits Loading, then either Success with the repository's string result
 * or Error with a user-facing message. HTTP failures get their text from the error response body,
 * and IO failures get theirs from CommonFunctions.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.MessageConversationRepository

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import timber.log.Timber

class MarkAsReadConversationUseCase(
    private val repository: MessageConversationRepository
) {

    operator fun invoke(userUID: String, conversationUID: String, messagesUID: String): Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            val data = repository.markAsReadConversation(userUID, conversationUID, messagesUID)
            Timber.e("MarkAsReadConversationUseCase=$data")
            emit(NetworkResponse.Success(data))

        } catch (ex: HttpException) {
            val errorMessageBody = CommonFunctions.handleHttpException(ex)
            // If the error body cannot be turned into a message, the fixed connection text is used
            // instead, so the flow still ends with an Error.
            val errorMessage = try {
                "${getErrorMessage(errorMessageBody)}"

            } catch (ex: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))
        } catch (ex: IOException) {
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(ex)))
        }
    }

}
