/*
 * Turns a user's saved searches, fetched from the repository, into a cold flow of network states
 * for the caller to collect. Each collection emits Loading first, then either Success with the
 * mapped list or Error with a message. HTTP failures have their error body turned into a message,
 * while I/O failures use the exception's message or a fixed fallback. A private helper maps the
 * data models to domain models, replacing missing fields with empty strings.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.search.data.models.savedSearchResult.SavedSearch
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.SavedSearchResultDomainModel
import com.torrevel.seekingarrangement.kotlin.features.search.domain.repository.SearchSaveRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

class SearchSavedResultUseCase @Inject constructor(
    private val searchSaveRepository: SearchSaveRepository
) {
    operator fun invoke(userUid: String): Flow<NetworkResponse<List<SavedSearchResultDomainModel>?>> =
        flow {
            try {
                emit(NetworkResponse.Loading)
                val data = searchSaveRepository.getSavedSearchResultList(userUid).response
                emit(
                    NetworkResponse.Success(
                        result = data?.savedsearches?.let {
                            toDomainModelSavedSearchResult(
                                it
                            )
                        }
                    )
                )
            } catch (e: HttpException) {
                // Both arguments may be null when the exception carries no response.
                val error = CommonFunctions.manipulateErrorJson(
                    e.response()?.errorBody(),
                    e.response()?.message()
                )
                emit(
                    NetworkResponse.Error(
                        getErrorMessage(error)
                    )
                )

            } catch (e: IOException) {
                // Only HttpException and IOException are caught, so any other exception reaches
                // the collector.
                emit(
                    NetworkResponse.Error(
                        e.localizedMessage ?: "An unexpected error occurred, Try again later."
                    )
                )
            }
        }

    private fun toDomainModelSavedSearchResult(searches: List<SavedSearch>): List<SavedSearchResultDomainModel> {
        val savedSearchListDomainModel = mutableListOf<SavedSearchResultDomainModel>()

        var domainModel: SavedSearchResultDomainModel
        // The output keeps the input order, and an empty input gives an empty list.
        for (i in searches.indices) {
            domainModel = SavedSearchResultDomainModel(
                searchedName = searches[i].name ?: "",
                uid = searches[i].uid ?: "",
                params = searches[i].parameter_string ?: ""
            )
            savedSearchListDomainModel.add(domainModel)
        }
        return savedSearchListDomainModel
    }


}
