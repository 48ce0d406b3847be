/*
 * Wraps the repository's create-and-activate password call in a cold Flow that emits Loading, then
 * either Success with the returned string or Error with a message. Nothing runs until the flow is
 * collected, and each new collection repeats the call.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.ChangePasswordRepository

import java.io.IOException
import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import timber.log.Timber

class ActivatePasswordUseCase @Inject constructor(
    private val changePasswordRepository: ChangePasswordRepository
) {
    operator fun invoke(inputBody: HashMap<String, Any>): Flow<NetworkResponse<String>> =
        flow {
            try {
                // Loading goes out first so the collector can show progress before the suspend
                // call returns.
                emit(NetworkResponse.Loading)
                val isSucess = changePasswordRepository.createAndActivatePassword(inputBody)
                Timber.e("ACTIVATE_CHANGE_PASS=$isSucess")
                emit(NetworkResponse.Success(isSucess))
            } catch (e: HttpException) {
                // For HTTP failures, the message is built from the error body and the response's
                // status message, and either of these may be null.
                val errorMessage = CommonFunctions.manipulateErrorJson(e.response()?.errorBody(), e.response()?.message())
                Timber.e("RESPONSE_CREATE_PASSWORD=$errorMessage")
                emit(
                    NetworkResponse.Error(errorMessage)
                )
            } catch (e: IOException) {
                // A fixed fallback text is used when the I/O exception carries no message.
                emit(
                    NetworkResponse.Error(
                        e.localizedMessage ?: "An unexpected error occurred, Try again later."
                    )
                )
            }
        }
}
