/*
 * Runs the send call inside a cold flow, so each collection sends a new SMS request. The JSON text
 * that the repository returns is parsed here, and only the is_last_attempt flag is passed on. An
 * HTTP error status yields the message from the error body, and an I/O failure yields its own
 * message.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase

import com.google.gson.Gson
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.sendverificationcode.SendVerificationCodeSuccessModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.repository.PhoneNumberAuthRepository
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getErrorMessage
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * Sends the code by SMS. Emits Loading, then Success with whether this was the last attempt
 * allowed, or Error with the server's message.
 */
class SendVerificationCodeUseCase @Inject constructor(private val phoneNumberAuthRepository: PhoneNumberAuthRepository) {

    operator fun invoke(inputBody: HashMap<String, String>): Flow<NetworkResponse<Boolean>> = flow {
        try {
            emit(NetworkResponse.Loading)
            val response = phoneNumberAuthRepository.sendVerificationCode(inputBody)
            // Gson reports malformed text with a JsonSyntaxException. That is neither of the
            // caught types, so it reaches the collector instead of becoming an Error.
            val sent = Gson().fromJson(response, SendVerificationCodeSuccessModel::class.java)
            emit(NetworkResponse.Success(sent.response.data.is_last_attempt))
        } catch (e: HttpException) {
            val errorBody = CommonFunctions.manipulateErrorJson(e.response()?.errorBody(), e.response()?.message())
            emit(NetworkResponse.Error(getErrorMessage(errorBody)))
        } catch (e: IOException) {
            emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred"))
        }
    }
}
