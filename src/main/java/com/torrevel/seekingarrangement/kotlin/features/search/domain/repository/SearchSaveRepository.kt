/*
 * Declares the suspending calls for saved searches: create one from a query and a string map, list
 * them for a user uid, and delete or rename one by its uid.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.domain.repository

import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.SaveNewSearchResponse
import com.torrevel.seekingarrangement.kotlin.features.search.data.models.savedSearchResult.GetSavedSearchResultDataDTO

import java.util.HashMap

interface SearchSaveRepository {
    suspend fun saveNewSearch(query: String, hashMap: HashMap<String, String>): SaveNewSearchResponse
    suspend fun getSavedSearchResultList(userUid: String): GetSavedSearchResultDataDTO
    /**
     * Delete and rename return a plain String, which the use cases pass through unchanged as their
     * success value.
     */
    suspend fun deleteSaveSearch(searchedUid: String, userUID: String): String


    suspend fun renameSaveSearch(
        searchedUid: String,
        uid: String,
        params: HashMap<String, String>
    ): String
}
