/*
 * Wraps a device fingerprint update in a cold flow that emits Loading, then either Success with
 * the server's string reply or Error with a message. For HTTP failures the text comes from the
 * error body, else the HTTP status message, else a fixed default. Network I/O failures use the
 * exception's localized message. Each outcome is logged through Timber, and other exception types
 * are not caught, so they reach the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.fraudcheck.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.fraudcheck.domain.repository.ThanosRepository

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import timber.log.Timber

class FraudCheckUseCase  @Inject constructor(private val repository: ThanosRepository){
    operator fun invoke(inputBody: HashMap<String, Any>): Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            val response = repository.updateDeviceFingerprint(inputBody)
            Timber.e("RESPONSE_THANOS=$response")
            emit(NetworkResponse.Success(response))
        } catch (error: HttpException) {
            var message: String? = "An unexpected error occurred"
            error.let {
                val errorBody = it.response()?.errorBody()
                try {
                    message = if (errorBody == null) it.response()?.message() else errorBody.string()
                } catch (ex: IOException) {
                    // keeps the default message
                }
            }
            Timber.e("RESPONSE_THANOS=$message")
            val errorMessage = try {
                message ?: "An unexpected error occurred"
            } catch (error: Exception) {
                "There was an issue connecting your phone number. Please try another method."
            }
            emit(NetworkResponse.Error(errorMessage))

        } catch (error: IOException) {
            Timber.e("RESPONSE_THANOS=${error.message}")
            emit(NetworkResponse.Error(error.localizedMessage ?: "An unexpected error occurred"))
        }
    }
}
