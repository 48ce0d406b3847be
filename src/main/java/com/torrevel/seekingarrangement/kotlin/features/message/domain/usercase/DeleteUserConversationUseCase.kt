/*
 * Deletes a conversation through the repository and reports the outcome as a Flow: Loading, then
 * either Success with the repository's string unchanged or Error. HTTP errors are parsed from the
 * response body, with a fixed fallback message, and IO errors are described by CommonFunctions.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.DeleteUserConversationRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

class DeleteUserConversationUseCase @Inject constructor(
    private val repository: DeleteUserConversationRepository
) {
    /**
     * The flow is cold, so each collection repeats the delete request.
     */
    operator fun invoke(uid: String, conversationUserId: String) = flow<NetworkResponse<String>> {

        try {
            emit(NetworkResponse.Loading)
            val response = repository.deleteUserConversation(uid, conversationUserId)
            Timber.e("DeleteUserConversationUseCase=$response")

            emit(NetworkResponse.Success(response))
        }catch (ex: HttpException) {
            val errorBody = CommonFunctions.handleHttpException(ex)
            // If parsing the error body throws, the fixed text is used so that an Error is still
            // emitted.
            val errorMessage = try {
                getErrorMessage(errorBody)
            } catch (ignored: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))
        } catch (ex: IOException){
            // Exceptions that are neither HTTP nor IO are not caught here and surface to the
            // collector.
            val errorMessage = CommonFunctions.getIOExceptionMessage(ex)
            emit(NetworkResponse.Error(errorMessage))
        }
    }
}
