/*
 * Registers a selfie verification session id with the repository inside a cold Flow that emits
 * Loading, then Success or Error. Success carries whatever untyped result the repository returns.
 * HTTP errors are converted through manipulateErrorJson and getErrorMessage without being logged.
 * IO errors fall back to a fixed message when the exception has no localized message. Each
 * collection repeats the request.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.repository.SelfieVerificationRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

class RegisterSelfieVerificationSessionUseCase @Inject constructor(
    private val selfieVerificationRepository: SelfieVerificationRepository
) {
    operator fun invoke(sessionId: String): Flow<NetworkResponse<Any?>> = flow {
        emit(NetworkResponse.Loading)
        try {
            val response = selfieVerificationRepository.registerSelfieVerificationSession(sessionId)
            Timber.e("SelfieSessionRegistered=${response}")
            emit(NetworkResponse.Success(response))
        } catch (e: HttpException) {
            val errorBody = e.response()?.errorBody()
            val errorJson = CommonFunctions.manipulateErrorJson(errorBody, e.response()?.message())
            emit(NetworkResponse.Error(getErrorMessage(errorJson)))
        } catch (e: IOException) {
            emit(
                NetworkResponse.Error(
                    e.localizedMessage ?: "An unexpected error occurred, Try again later."
                )
            )
        }
    }
}
