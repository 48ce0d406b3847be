/*
 * Blocks or unblocks a chat member through the repository as a cold Flow, which emits Loading and
 * then one Success or Error on each collection. Unlike the archive use case, Success carries the
 * repository's response string. HTTP failures become a message read from the error body, and I/O
 * failures become a message from CommonFunctions. Other exceptions propagate to the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.ChatMenuOptionRepository
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChatMenuBlockUnBlockUseCase @Inject constructor(
    private val repository: ChatMenuOptionRepository
) {
    operator fun invoke(
        type: String,
        uid: String,
        memberId: String
    ): Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            // "block" blocks the member; any other type unblocks them.
            val response = if (type == "block") repository.chatMemberBlock(
                uid,
                memberId
            ) else repository.chatMemberUnBlock(uid, memberId)
            Timber.e("ChatMenuBlockUnBlockUseCase=$response")
            emit(NetworkResponse.Success(response))

        } catch (e: HttpException) {
            val errorBody = CommonFunctions.handleHttpException(e)
            // When the error body cannot be parsed, the fixed text below is used instead, so the
            // collector still receives an Error.
            val errorMessage = try {
                getErrorMessage(errorBody)
            } catch (ex: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))

        } catch (ex: IOException) {
            val message = CommonFunctions.getIOExceptionMessage(ex)
            emit(NetworkResponse.Error(message))
        }
    }
}
