/*
 * Implements ProfileRepository by passing the profile status lookup for a uid straight to the
 * injected SaService, with no caching or mapping; any exception from the service call reaches the
 * caller.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.userprofile.GetUserProfileResult
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.ProfileRepository

import javax.inject.Inject

class ProfileRepositoryImpl @Inject constructor(
    private val saService: SaService
) : ProfileRepository {
    override suspend fun getUserProfileStatus(uid: String): GetUserProfileResult {
        return saService.getUserProfileStatus(uid)
    }
}
