/*
 * Implements SeekingProfileRepository on top of the search feature's SearchService and returns
 * that service's DTO directly, without mapping.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.repository

import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.seekingprofile.GetSeekingProfilesDTO
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.SeekingProfileRepository
import com.torrevel.seekingarrangement.kotlin.features.search.data.service.SearchService

import java.util.HashMap

import javax.inject.Inject

class SeekingProfileRepositoryImpl @Inject constructor(
    private val searchService: SearchService
) : SeekingProfileRepository {
    /**
     * The query map is passed on as is, so the caller alone decides every query key and value.
     */
    override suspend fun getSeekingProfiles(queryMap: HashMap<String, Any>): GetSeekingProfilesDTO {
        return searchService.getSeekingProfiles(queryMap)
    }
}
