/*
 * Asks the email repository to resend the verification email for a user id, inside a cold Flow.
 * The repository's string is emitted as Success. An HTTP failure becomes an Error message parsed
 * from the error JSON. Each collection sends the request again.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.EmailOperationsRepository
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getErrorMessage

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class ResendVerificationEmailUseCase @Inject constructor(
    private val emailOperationRepository: EmailOperationsRepository
) {

    operator fun invoke(uid: String): Flow<NetworkResponse<String>> = flow<NetworkResponse<String>> {
        try {
            val result = emailOperationRepository.resendVerificationEmail(uid)
            emit(NetworkResponse.Success(result))

        } catch (e: HttpException) {
            val errorJson = CommonFunctions.manipulateErrorJson(e.response()?.errorBody(), e.response()?.message())
            emit(NetworkResponse.Error(getErrorMessage(errorJson)))
        } catch (e: IOException) {
            // Connection failures carry no HTTP body, so the exception's own message is used, or a
            // fixed fallback text when that is null.
            emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred, Try again later."))
        }

    }
}
