/*
 * Submits a verified code for a uid through the repository and wraps the outcome in a cold Flow
 * that emits one NetworkResponse. HTTP and I/O failures become Error, while any other exception
 * reaches the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.UserConfirmationsRepository
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getErrorMessage

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class VerifiedRecoveryCodeUseCase @Inject constructor(
    private val userConfirmationRepo: UserConfirmationsRepository
) {
    /**
     * Nothing runs until the flow is collected, and each collection calls the repository again.
     */
    operator fun invoke(uid: String): Flow<NetworkResponse<String>> = flow {
        try {
            val response = userConfirmationRepo.submitVerifiedCode(uid)
            emit(NetworkResponse.Success(response))
        } catch (e: HttpException) {
            // The error body and HTTP message come from the exception's response and are passed as
            // null when it is absent.
            val errorObject = CommonFunctions.manipulateErrorJson(
                e.response()?.errorBody(),
                e.response()?.message()
            )
            emit(NetworkResponse.Error(errorObject.getErrorMessage()))
        } catch (e: IOException) {
            // Network failures use the exception's localized message, or a fixed text when that
            // message is null.
            emit(
                NetworkResponse.Error(
                    e.localizedMessage ?: "An unexpected error occurred, Try again later."
                )
            )
        }
    }
}
