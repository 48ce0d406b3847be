/*
 * Forwards saved-search create, list, delete and rename calls to SaService. Each method suspends
 * until its service call returns. The class holds no state beyond the injected service. Results
 * and exceptions reach the caller unchanged, since nothing here catches or maps them.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.SaveNewSearchResponse
import com.torrevel.seekingarrangement.kotlin.features.search.data.models.savedSearchResult.GetSavedSearchResultDataDTO
import com.torrevel.seekingarrangement.kotlin.features.search.domain.repository.SearchSaveRepository

import java.util.HashMap

import javax.inject.Inject

/**
 * Dependency injection supplies SaService through the constructor, so one service instance serves
 * all four operations.
 */
class SaveSearchRepositoryImpl @Inject constructor(
    private val searchService: SaService,
) : SearchSaveRepository {

    override suspend fun saveNewSearch(
        userUid: String,
        hashMap: HashMap<String, String>
    ): SaveNewSearchResponse = searchService.saveNewSearch(userUid, hashMap)

    /**
     * Returns the service DTO as is; its message, response and status are all nullable, so callers
     * must handle missing values.
     */
    override suspend fun getSavedSearchResultList(userUid: String): GetSavedSearchResultDataDTO =
        searchService.getSavedSearchResultList(userUid)

    /**
     * Arguments go to the service in the same order: the saved search id first, then the user id.
     */
    override suspend fun deleteSaveSearch(searchedUid: String, userUID: String): String =
        searchService.deleteSaveSearch(searchedUid, userUID)

    /**
     * The service receives uid before searchedUid, the reverse of this method's own parameter
     * order.
     */
    override suspend fun renameSaveSearch(
        searchedUid: String,
        uid: String,
        params: HashMap<String, String>
    ): String = searchService.renameSaveSearch(uid, searchedUid, params)

}
