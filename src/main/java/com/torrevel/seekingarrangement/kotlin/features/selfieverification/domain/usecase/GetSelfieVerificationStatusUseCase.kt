/*
 * Wraps one repository write of liveness status in a cold Flow that emits Loading first, then
 * either Success or Error. HTTP failures are turned into a message via manipulateErrorJson and
 * getErrorMessage. IO failures use the exception's localized message or a fixed fallback. Nothing
 * runs until the flow is collected, and each collection repeats the request.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.models.LivenessStatusModel
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.repository.SelfieVerificationRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody
import retrofit2.HttpException
import timber.log.Timber

class GetSelfieVerificationStatusUseCase @Inject constructor(
    private val selfieVerificationRepository: SelfieVerificationRepository
) {
    operator fun invoke(userUID: String, requestBody: RequestBody): Flow<NetworkResponse<LivenessStatusModel?>> = flow {
        emit(NetworkResponse.Loading)
        try {
            // A null model is still emitted as Success(null), so collectors must handle a missing
            // body themselves.
            val response: LivenessStatusModel? = selfieVerificationRepository.writeLivenessStatus(userUID, requestBody)
            Timber.e("selfieLivenessStatus=$response")
            emit(NetworkResponse.Success(response))
        } catch (e: HttpException) {
            // response() may be null, so both the error body and the status message can reach
            // manipulateErrorJson as null.
            val errorBody = e.response()?.errorBody()
            val errorJson = CommonFunctions.manipulateErrorJson(errorBody, e.response()?.message())
            Timber.e("selfieLivenessStatusFailed=$errorJson")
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
