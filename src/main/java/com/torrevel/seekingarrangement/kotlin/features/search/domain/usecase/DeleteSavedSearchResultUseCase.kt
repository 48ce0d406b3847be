/*
 * Wraps the repository's delete call in a cold Flow of NetworkResponse values for a caller to
 * collect. Each collection first emits Loading. It then emits Success with the repository's
 * string, or Error with a message.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.search.domain.repository.SearchSaveRepository

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class DeleteSavedSearchResultUseCase @Inject constructor(private val searchSaveRepository: SearchSaveRepository) {
    operator fun invoke(
        searchedUid: String,
        userUID: String,
    ): Flow<NetworkResponse<String>> =
        flow {
            try {
                emit(NetworkResponse.Loading)
                // This runs only when the flow is collected, so each new collector sends the
                // delete request again.
                val response = searchSaveRepository.deleteSaveSearch(
                    searchedUid = searchedUid,
                    userUID
                )
                emit(NetworkResponse.Success(response))
            } catch (exception: HttpException) {
                // For an HTTP failure, the error body and response message go to
                // CommonFunctions.manipulateErrorJson. The result is then reduced to one message
                // by getErrorMessage.
                val error = CommonFunctions.manipulateErrorJson(exception.response()?.errorBody(), exception.response()?.message())
                emit(NetworkResponse.Error(error.getErrorMessage()))
            } catch (exception: IOException) {
                // I/O failures use the exception's localized message, or a fixed fallback when it
                // is null. Other exception types are not caught here, so they reach the collector.
                emit(
                    NetworkResponse.Error(
                        exception.localizedMessage
                            ?: "An unexpected error occurred, Try again later.",
                    ),
                )
            }
        }
}
