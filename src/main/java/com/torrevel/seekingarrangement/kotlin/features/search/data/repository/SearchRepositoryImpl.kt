/*
 * Implements SearchRepository by delegating to SearchService. It keeps no state beyond the
 * injected service and adds no error handling of its own.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.repository

import com.torrevel.seekingarrangement.kotlin.features.search.data.models.SearchResponseDTO
import com.torrevel.seekingarrangement.kotlin.features.search.data.service.SearchService
import com.torrevel.seekingarrangement.kotlin.features.search.domain.repository.SearchRepository

import javax.inject.Inject

/**
 * Marked internal, so it is visible only inside its module; dependency injection supplies
 * SearchService through the constructor.
 */
internal class SearchRepositoryImpl @Inject constructor(
    private val searchService: SearchService
) : SearchRepository {

    /**
     * Maps searchData onto SearchService.getSavedSearchList, passing query through as given,
     * with no local caching.
     */
    override suspend fun searchData(query: String): SearchResponseDTO =
        searchService.getSavedSearchList(query)

}
