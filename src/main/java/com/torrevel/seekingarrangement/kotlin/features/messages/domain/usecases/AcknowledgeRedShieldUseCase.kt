/*
 * Wraps the red-shield acknowledgement in a cold flow that emits Loading, then either Success with
 * the server's string reply or Error. For HTTP failures, the error body is parsed into a message
 * and a code. IO failures carry only a message. Nothing runs until the flow is collected, and each
 * collection repeats the request.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.domain.usecases

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorCode
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessageDetails
import com.torrevel.seekingarrangement.kotlin.features.messages.domain.repository.LegacyMessagesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class AcknowledgeRedShieldUseCase  @Inject constructor(
    private val legacyMessagesRepository: LegacyMessagesRepository
)  {
    operator fun invoke(
        userUid: String,
        messageUid: String,
        conversationUid: String
    ): Flow<NetworkResponse<String>> = flow {
        // Only HttpException and IOException are turned into Error. Any other exception ends the
        // flow with that exception.
        try {
            emit(NetworkResponse.Loading)
            val response = legacyMessagesRepository.acknowledgeRedShield(
                uid = userUid,
                conversationUid = conversationUid,
                messageUid = messageUid
            )
            Timber.e("acknowledgeRedShield=$response")
            emit(NetworkResponse.Success(result = response))
        } catch (e: HttpException) {
            val error = CommonFunctions.manipulateErrorJson(
                e.response()?.errorBody(),
                e.response()?.message()
            )
            Timber.e("aknowledgeRedShield=$error")
            // The message and the code both come from the same parsed error object.
            emit(NetworkResponse.Error(getErrorMessageDetails(error), getErrorCode(error)))
        } catch (e: IOException) {
            // Only a message is passed here, with a fixed fallback used when the exception has no
            // localized message.
            emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred"))
        }
    }
}
