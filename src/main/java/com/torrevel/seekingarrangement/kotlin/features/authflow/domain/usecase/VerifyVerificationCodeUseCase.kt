/*
 * Checks a phone OTP code as a cold Flow and emits Loading, then either the converted mobile token
 * as Success or an Error string. HTTP failures pass the raw error body or the HTTP message through
 * unparsed. IO failures use the exception's localized message.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.repository.PhoneNumberAuthRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

class VerifyVerificationCodeUseCase @Inject constructor(private val phoneNumberAuthRepository: PhoneNumberAuthRepository) {

    operator fun invoke(inputBody: HashMap<String, String>): Flow<NetworkResponse<String>>  = flow {
        try {
            emit(NetworkResponse.Loading)
            val prettyJson = phoneNumberAuthRepository.verifyOtpCode(inputBody)
            // toMobileToken is applied before logging, so any exception it throws skips the
            // success log and emission.
            val mobileToken= prettyJson.toMobileToken()
            // The token itself is not written to the log.
            Timber.e("RESPONSE_VERIFY_CODE=received")
            emit(NetworkResponse.Success(mobileToken))

        } catch (e: HttpException) {
            val response= e.response()?.errorBody()
            val errorBody = try {
                if (response == null){
                    e.response()?.message()

                } else{
                    // Unlike the email flow, the body text is not parsed as JSON, so the
                    // user-facing message is whatever the server sent.
                    response.string()
                }
            } catch (ex: IOException) {
                "An unexpected error occurred"
            }
            val errorMessage = try {
                // errorBody is null only when there is no response and no body, and the generic
                // message is used in that case.
                errorBody ?: "An unexpected error occurred"
            } catch (ex: Exception) {
                "There was an issue connecting your phone number. Please try another method."
            }
            emit(NetworkResponse.Error(errorMessage))
        }catch (e: IOException) {
            Timber.e("RESPONSE_VERIFY_CODE=${e.message}")
            // Reached on connection or read failures, where no HTTP status exists.
            emit(NetworkResponse.Error( e.localizedMessage ?: "An unexpected error occurred"))
        }
    }
}
