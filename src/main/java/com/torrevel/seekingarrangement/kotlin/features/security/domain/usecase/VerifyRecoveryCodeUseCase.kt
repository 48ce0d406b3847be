/*
 * Wraps the repository's recovery-code verification call in a cold Flow that reports progress and
 * outcome as NetworkResponse values. Collecting it emits Loading first, then either Success with
 * the raw string the repository returns, or Error with a user-facing message built from an HTTP
 * error body or an I/O failure.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository

import java.io.IOException
import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import timber.log.Timber

class VerifyRecoveryCodeUseCase @Inject constructor(private val repository: SettingsRepository){

    /**
     * Nothing runs until the returned flow is collected, and each new collection sends the request
     * again.
     */
    operator fun invoke(
        userUid: String,
        inputBody : HashMap<String, Any>
    ): Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            val res = repository.submitForVerifyRecoveryCode(userUid, inputBody)
            Timber.e("VerifyRecoveryCodeUseCase=$res")
            emit(NetworkResponse.Success(res))
        } catch (e: HttpException) {
            val errorBodyJson = CommonFunctions.handleHttpException(e)
            // If no message can be read from the error body, a fixed connectivity message is shown
            // instead, so an Error is still emitted.
            val errorMessage = try {
                getErrorMessage(errorBodyJson)
            }catch (e: Exception){
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))
        }catch (e: IOException){
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }

    }
}
