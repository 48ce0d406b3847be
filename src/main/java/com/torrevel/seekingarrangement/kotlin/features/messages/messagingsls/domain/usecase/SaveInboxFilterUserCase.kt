/*
 * Saves inbox filters from a caller-supplied map as a cold Flow that emits Loading, then Success
 * with the repository's string result or an Error message. HTTP and I/O failures are turned into
 * text separately.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.repository.MessagingSlsRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

class SaveInboxFilterUserCase @Inject constructor(
    private val repository: MessagingSlsRepository
) {
    operator fun invoke(body: HashMap<String, Any>): Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            val response = repository.saveInboxFilters(body)
            Timber.e("SaveMessageFilterUserCase=$response")
            emit(NetworkResponse.Success(response))
        } catch (e: HttpException) {
            val errorBody = CommonFunctions.handleHttpException(e)
            // If reading a message from the error body throws, a fixed connectivity text is used
            // instead, so the flow still ends with an Error.
            val message = try {
                errorBody.getErrorMessage()
            } catch (exception: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(message))
        } catch (e: IOException) {
            // Neither failure path attaches an error code, only message text.
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }
    }
}
