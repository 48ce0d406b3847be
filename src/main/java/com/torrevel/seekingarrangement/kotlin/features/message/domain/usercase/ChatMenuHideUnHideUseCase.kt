/*
 * Turns a hide or unhide request for a chat member into a cold Flow of NetworkResponse states.
 * Each collection emits Loading, calls the repository method chosen by type, then emits Success
 * holding the opposite action, while HTTP and IO failures become Error states.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.ChatMenuOptionRepository

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import timber.log.Timber

import javax.inject.Inject

class ChatMenuHideUnHideUseCase @Inject constructor(private val repository: ChatMenuOptionRepository) {

    /**
     * Nothing runs until the flow is collected, and each collection repeats the repository call; a
     * type other than "hide" or "unhide" skips the repository and emits Success with an empty
     * string.
     */
    operator fun invoke(type: String,uid: String,memberId: String): Flow<NetworkResponse<String>> = flow {

        try {
            emit(NetworkResponse.Loading)

            // The result is the action now available to the user (the opposite of the one performed)
            val resultStr: String = when (type) {
                "hide" -> {
                    repository.chatMemberHide(uid, memberId)
                    "unhide"
                }

                "unhide" -> {
                    repository.chatMemberUnHide(uid, memberId)
                    "hide"
                }

                else -> {
                    ""
                }
            }
            Timber.e("ChatMenuUnHideUseCase=$resultStr")
            emit(NetworkResponse.Success(resultStr))

        } catch (e: HttpException) {
            // The server error goes through getErrorMessage, and if that parsing throws, the
            // generic text below is used instead.
            val errorMessage = CommonFunctions.handleHttpException(e)
            val message = try {
                // Attempt to parse the error message
                getErrorMessage(errorMessage)
            } catch (jsonException: Exception) {
                // Fall back to a generic error message
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(message))
        } catch (e: IOException) {
            // Only HttpException and IOException are caught, so any other exception ends the flow
            // by reaching the collector.
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }
    }


}
