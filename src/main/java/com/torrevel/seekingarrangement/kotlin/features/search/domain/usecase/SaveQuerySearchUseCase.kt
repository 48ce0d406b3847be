/*
 * Saves a user's last search through the repository and reports it as a cold Flow: Loading, then
 * either Success with a LastSearch or Error with a message. The call runs again on each
 * collection. HTTP failures take their message from the error body, and I/O failures take theirs
 * from the exception.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.search.data.models.LastSearch
import com.torrevel.seekingarrangement.kotlin.features.search.data.models.LastSearchResponseDTO
import com.torrevel.seekingarrangement.kotlin.features.search.domain.repository.LastSearchRepository
import java.io.IOException
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class SaveQuerySearchUseCase @Inject constructor(
    private val lastSearchRepository: LastSearchRepository
) {
    operator fun invoke(uid: String, hashMap: HashMap<String, String>): Flow<NetworkResponse<LastSearch>> =
        flow {
            try {
                // Emitted inside the try, before the call. Exceptions other than HttpException and
                // IOException are not caught and reach the collector.
                emit(NetworkResponse.Loading)
                val response = lastSearchRepository.saveLastSearch(
                    uid,
                    hashMap
                )
                emit(NetworkResponse.Success(response.toDomainModelLastSearch()))
            } catch (e: HttpException) {
                val responseBody = e.response()?.errorBody()
                // e.response() can be null, and then both the error body and the status message
                // passed here are null.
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

    private fun LastSearchResponseDTO.toDomainModelLastSearch(): LastSearch {
        // A missing response or last_search gives an empty string here instead of null.
        return LastSearch(
            this.response?.last_search ?: "",
            this.metadata.toString()
        )
    }
}
