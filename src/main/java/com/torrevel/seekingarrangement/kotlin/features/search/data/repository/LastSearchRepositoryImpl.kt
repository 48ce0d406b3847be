package com.torrevel.seekingarrangement.kotlin.features.search.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.search.data.models.LastSearchResponseDTO
import com.torrevel.seekingarrangement.kotlin.features.search.domain.repository.LastSearchRepository

import java.util.HashMap

import javax.inject.Inject

class LastSearchRepositoryImpl @Inject constructor(
    private val searchService: SaService,
) : LastSearchRepository {

    /**
     * Thin wrapper over SaService: uid and hashMap pass through unchanged, and
     * service exceptions propagate to the caller.
     */
    override suspend fun saveLastSearch(uid: String, hashMap: HashMap<String, String>): LastSearchResponseDTO =
        searchService.saveLastSearch(uid, hashMap)
}
