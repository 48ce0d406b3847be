/*
 * Wraps the repository call in a cold flow that reports progress and outcome as NetworkResponse
 * states. Each collection first emits Loading, then either Success carrying the DTO or Error
 * carrying a message. HTTP failures take their message from the error body via CommonFunctions,
 * and I/O failures take it from the exception. Other exception types are not caught and pass to
 * the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.data.dto.UserLocationsDto
import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.repository.UserLocationsRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

class FetchUserLocationsUseCase @Inject constructor(private val userLocationsRepository: UserLocationsRepository) {
    /**
     * Nothing runs until the flow is collected, and each new collection repeats the request.
     */
    operator fun invoke(userUID: String): Flow<NetworkResponse<UserLocationsDto>> = flow {
        try {
            emit(NetworkResponse.Loading)

            val response = userLocationsRepository.fetchUserLocations(userUID = userUID)
            emit(NetworkResponse.Success(result = response))
        } catch (exception: HttpException) {
            // Both arguments are null when the exception carries no response, and the helper alone
            // decides the resulting text.
            val errorMessage = CommonFunctions.manipulateErrorJson(
                message = exception.response()?.errorBody(),
                defaultMessage = exception.response()?.message()
            )
            Timber.e("RESPONSE_USER_LOCATIONS_FAILED=$errorMessage")
            emit(NetworkResponse.Error(errorMessage))
        } catch (exception: IOException) {

            // The fixed fallback means Error never gets null; unlike the HTTP branch, this branch
            // logs nothing.
            val error =  exception.localizedMessage
                ?: "An unexpected error occurred, Try again later."
            emit(NetworkResponse.Error(error))
        }
    }
}
