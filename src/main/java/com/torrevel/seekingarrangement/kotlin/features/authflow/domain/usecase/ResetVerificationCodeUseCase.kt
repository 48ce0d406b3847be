/*
 * Wraps the resend call in a cold flow: each collection makes a new request, so two collectors
 * send two requests. The answer is passed on without parsing. An HTTP error status is turned into
 * a message read from the error body. Any exception other than the two caught ones is not handled
 * and ends the flow with it.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.repository.PhoneNumberAuthRepository
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getErrorMessage
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * Sends the code again after a new captcha. Emits Loading, then Success with the raw answer, or
 * Error with the server's message.
 */
class ResetVerificationCodeUseCase @Inject constructor(private val phoneNumberAuthRepository: PhoneNumberAuthRepository) {

    operator fun invoke(inputBody: HashMap<String, String>): Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            emit(NetworkResponse.Success(phoneNumberAuthRepository.resetVerification(inputBody)))
        } catch (e: HttpException) {
            val errorBody = CommonFunctions.manipulateErrorJson(e.response()?.errorBody(), e.response()?.message())
            emit(NetworkResponse.Error(getErrorMessage(errorBody)))
        } catch (e: IOException) {
            // A network failure that has no message gets the fixed fallback text.
            emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred"))
        }
    }
}
