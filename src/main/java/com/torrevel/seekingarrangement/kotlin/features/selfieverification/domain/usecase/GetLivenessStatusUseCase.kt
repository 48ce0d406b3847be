/*
 * Wraps the repository's liveness-status lookup in a cold Flow of NetworkResponse values: Loading
 * first, then Success with the model or Error with a message. The request runs again on each
 * collection, and only HTTP and I/O failures become Error; other exceptions reach the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.models.LivenessStatusModel
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.repository.SelfieVerificationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class GetLivenessStatusUseCase @Inject constructor(private val selfieVerificationRepository: SelfieVerificationRepository) {

    operator fun invoke(userUID: String): Flow<NetworkResponse<LivenessStatusModel>> = flow {
        try {
            // Loading is emitted inside the try, so a failing request still produces Loading
            // followed by Error.
            emit(NetworkResponse.Loading)
            val data = selfieVerificationRepository.getLivenessStatus(userUID)
            Timber.e("getLivenessStatus=$data")
            emit(NetworkResponse.Success(data))
        } catch (error: HttpException) {
            // The error body and HTTP status message go to CommonFunctions.manipulateErrorJson,
            // and getErrorMessage turns that payload into the text shown to the user.
            val errorPayload =
                CommonFunctions.manipulateErrorJson(error.response()?.errorBody(), error.response()?.message())
            Timber.e("getLivenessStatusFailed=$errorPayload")
            emit(
                NetworkResponse.Error(
                    getErrorMessage(errorPayload)
                )
            )
        } catch (error: IOException) {
            // I/O failures carry no server payload, so the exception's own message is used, with a
            // fixed text when it is null.
            emit(
                NetworkResponse.Error(
                    error.localizedMessage ?: "An unexpected error occurred, Try again later."
                )
            )
        }
    }
}
