/*
 * Wraps the repository's phone-number verification call in a cold Flow that emits Loading, then
 * Success with the repository's string or a single Error. For HTTP failures it tries to read a
 * message from the server's error payload and falls back to fixed text. IO failures take their
 * text from CommonFunctions.getIOExceptionMessage.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class VerifyAddMobileUseCase @Inject constructor(private val repository: SettingsRepository) {
    operator fun invoke(userUid: String, inputBody: HashMap<String, Any>): Flow<NetworkResponse<String>> = flow {
            try {
                emit(NetworkResponse.Loading)
                val response = repository.verifyAddPhoneNumber(userUid, inputBody)
                Timber.e("VerifyAddMobileUseCase=$response")
                emit(NetworkResponse.Success(response))
            } catch (e: HttpException) {
                // The exception is passed to handleHttpException, and its result goes to
                // getErrorMessage.
                val json = CommonFunctions.handleHttpException(e)
                // Any exception thrown while reading the message becomes null. A malformed payload
                // then reaches the generic error instead of failing the flow.
                val message = try {
                    getErrorMessage(json)
                } catch (e: Exception) {
                    null
                }
                if (message != null) {
                    emit(NetworkResponse.Error(message))
                    // Leaves the flow block so the generic error below is not also emitted, which
                    // keeps it to exactly one Error per HTTP failure.
                    return@flow
                }
                emit(NetworkResponse.Error("An error occurred while communicating with the server. Please check your internet connection and try again later.")) // Handle HTTP error
            } catch (e: IOException) {
                emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e))) // Handle network error
            }
        }
}
