/*
 * Saves a new search for a user through SearchSaveRepository and reports it as a cold Flow:
 * Loading, then either Success with a SearchSaveDomainModel or Error with a message. HTTP failures
 * are turned into a message from their error body, and I/O failures use the exception message or a
 * fixed fallback.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.SaveNewSearchResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.SearchSaveDomainModel
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.search.domain.repository.SearchSaveRepository
import java.io.IOException
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class SearchSaveUseCase @Inject constructor(
    private val searchSaveRepository: SearchSaveRepository
) {
    operator fun invoke(userUid: String, hashMap: HashMap<String, String>): Flow<NetworkResponse<SearchSaveDomainModel>> =
        flow {
            try {
                emit(NetworkResponse.Loading)
                // If this suspending call throws an HttpException or IOException, the Success
                // below is skipped, and exactly one Error follows the Loading.
                val response = searchSaveRepository.saveNewSearch(userUid, hashMap)
                emit(NetworkResponse.Success(response.toMetadata()))
            } catch (e: HttpException) {
                val responseBody = e.response()?.errorBody()
                // The message is built from the HTTP error body, with the response's status
                // message also passed in. Both are null when e.response() is null.
                val errorResponse = CommonFunctions.manipulateErrorJson(responseBody, e.response()?.message())
                emit(NetworkResponse.Error(errorResponse.getErrorMessage()))
            } catch (e: IOException) {
                emit(
                    NetworkResponse.Error(
                        e.localizedMessage ?: "An unexpected error occurred, Try again later."
                    )
                )
            }
        }

    private fun SaveNewSearchResponse.toMetadata(): SearchSaveDomainModel {
        // Only metadata is carried into the domain model, as its toString() text.
        return SearchSaveDomainModel(
            this.metadata.toString()
        )
    }
}
