/*
 * Turns the repository's rename call into a cold Flow of NetworkResponse values. Every collection
 * emits Loading and then calls renameSaveSearch with the given uids and params. It ends with
 * Success carrying the returned string, or Error carrying a message built from an HTTP or I/O
 * failure.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.search.domain.repository.SearchSaveRepository

import java.io.IOException
import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class RenameSavedSearchUseCase @Inject constructor(private val searchSaveRepository: SearchSaveRepository) {
    operator fun invoke(
        searchedUid: String,
        uid: String,
        params: HashMap<String, String>,
    ): Flow<NetworkResponse<String>> =
        flow {
            try {
                emit(NetworkResponse.Loading)
                // The params map is passed on as given. Nothing here checks its keys or values.
                val response = searchSaveRepository.renameSaveSearch(
                    searchedUid = searchedUid,
                    uid = uid,
                    params = params,
                )
                emit(NetworkResponse.Success(response))
            } catch (exception: HttpException) {
                // HTTP failures are parsed the same way as in the delete use case, so both report
                // server errors through getErrorMessage.
                val error = CommonFunctions.manipulateErrorJson(exception.response()?.errorBody(), exception.response()?.message())
                emit(NetworkResponse.Error(error.getErrorMessage()))
            } catch (exception: IOException) {
                // A null localizedMessage falls back to a fixed text, so Error never carries null.
                // Exceptions that are neither HTTP nor I/O go on to the collector.
                emit(
                    NetworkResponse.Error(
                        exception.localizedMessage
                            ?: "An unexpected error occurred, Try again later.",
                    ),
                )
            }
        }
}
