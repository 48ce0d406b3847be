/*
 * Fulfils the domain repository contract by passing each request straight to the injected remote
 * service, with no caching or mapping in between.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.userlocations.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.data.dto.UserLocationsDto
import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.repository.UserLocationsRepository
import javax.inject.Inject

class UserLocationsRepositoryImpl @Inject constructor(private val saService: SaService) :
    UserLocationsRepository {
    /**
     * The caller's UID becomes the service's uid argument and the DTO comes back unchanged; any
     * exception from the service reaches the caller.
     */
    override suspend fun fetchUserLocations(userUID: String): UserLocationsDto = saService.fetchUserLocations(uid = userUID)
}
