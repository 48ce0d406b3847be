/*
 * Saves discover filters through the seeking repository and reports the outcome as a Flow.
 * Collectors get Loading first, then either Success carrying the response metadata as text or
 * Error. HTTP failures are parsed from the error JSON into a domain error, while I/O failures fall
 * back to the exception message. The query string and parameter map go to the repository
 * unchanged, and each collection repeats the save.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.SeekingSaveFiltersResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.SaveSeekingFiltersDomainModel
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.SeekingRepository
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.toErrorDomain

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import timber.log.Timber

class SaveSeekingFiltersUseCase @Inject constructor(
    private val seekingRepository: SeekingRepository
){
    operator fun invoke(query: String, params: HashMap<String, Any>): Flow<NetworkResponse<SaveSeekingFiltersDomainModel>> {
        return flow {

            try {
                // Loading is emitted before the request starts, so a collector always sees it
                // ahead of Success or Error.
                emit(NetworkResponse.Loading)
                val result = seekingRepository.saveSeekingFilters(query, params)
                Timber.e("discoverFiltersSaved=$result")
                emit(NetworkResponse.Success(result.toMetadata()))
            } catch (e: HttpException) {
                val errorJson =
                    CommonFunctions.manipulateErrorJson(
                        e.response()?.errorBody(),
                        e.response()?.message()
                    )
                // Here the parsed error JSON is converted with toErrorDomain, whereas the other
                // use cases pass it to getErrorMessage.
                emit(NetworkResponse.Error(errorJson.toErrorDomain()))
            } catch (e: IOException) {
                emit(
                    NetworkResponse.Error(
                        e.localizedMessage
                            ?: "An unexpected error occurred, Try again later."
                    )
                )
            }
        }
    }

    private fun SeekingSaveFiltersResponse.toMetadata(): SaveSeekingFiltersDomainModel {
        // Only the toString text of metadata reaches the domain model.
        return SaveSeekingFiltersDomainModel(metadata.toString())
    }
}
