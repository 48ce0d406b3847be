/*
 * Runs an archive or move-to-inbox request for one conversation as a cold Flow, so each collection
 * repeats the request and emits Loading and then one Success or Error. The archiveStatus string
 * picks the repository call. Success carries that same string back, not the server reply, so the
 * caller learns which action finished. HTTP and I/O failures become Error values instead of thrown
 * exceptions, and any other exception still reaches the collector.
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

class ChatMenuArchiveAndInboxMessageUseCase @Inject constructor(
    private val repository: ChatMenuOptionRepository
) {
    operator fun invoke(
        uid: String,
        archiveStatus: String,
        conversationUID: String
    ): Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            // Only the exact strings "save" and "unsave" reach the server. Any other value, such
            // as "Save", skips both calls and still ends in Success with that value.
            val response = if (archiveStatus == "save") {
                repository.archiveMessageConversation(
                    uid,
                    archiveStatus,
                    conversationUID
                )
            } else if (archiveStatus == "unsave") {
                repository.moveInboxMessageConversation(
                    uid,
                    archiveStatus,
                    conversationUID
                )
            } else {
                ""
            }
            Timber.e("ChatMenuUnHideUseCase=$response")
            emit(NetworkResponse.Success(archiveStatus))
        } catch (e: HttpException) {
            val errorBody = CommonFunctions.handleHttpException(e)
            // If the error body cannot be turned into a message, the fixed text below is used
            // instead, so an HTTP failure always ends in an Error.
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
