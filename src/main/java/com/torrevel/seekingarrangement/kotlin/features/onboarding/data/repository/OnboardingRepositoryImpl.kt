/*
 * Implements OnboardingRepository by passing each call straight to the injected SaService, with no
 * mapping, caching or error handling of its own. Any exception the service throws reaches the
 * caller, such as DetectAccountTypeUseCase, which turns it into a NetworkResponse error.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.data.dto.UserLocationsDto
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.EditProfileDto
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository
import javax.inject.Inject

class OnboardingRepositoryImpl @Inject constructor(
    val saService: SaService
) : OnboardingRepository {

    /**
     * Forwards to validateUname and returns the service's String without reading it.
     */
    override suspend fun validateUsername(userUid: String, userName: String): String =
        saService.validateUname(userUid, userName)

    override suspend fun saveProfileData(userUid: String, body: HashMap<String, Any>): String =
        saService.saveProfileData(userUid, body)

    /**
     * Delegates to the service's saveLocDobData, which has a different name, and returns its
     * UserLocationsDto unchanged.
     */
    override suspend fun saveLocationData(
        userUid: String,
        body: HashMap<String, Any>
    ): UserLocationsDto = saService.saveLocDobData(userUid, body)

    override suspend fun fetchUserProfile(uid: String): EditProfileDto =
        saService.fetchUserProfile(uid)

    override suspend fun updateLocationData(
        userUid: String, locationUid: String, body: HashMap<String, Any>
    ): UserLocationsDto = saService.updateLocationData(userUid, locationUid, body)

    override suspend fun deleteLocation(userUid: String, locationUid: String): String =
        saService.deleteLocation(userUid, locationUid)

    override suspend fun setPrimaryLocation(
        userUid: String, locationUid: String, body: HashMap<String, Any>
    ): String = saService.setPrimaryLocation(userUid, locationUid, body)

    override suspend fun detectAccountType(userUid: String): String =
        saService.detectAccountType(userUid)

    /**
     * Maps onto the service's updateIPCFCompleted and passes the body map through as given.
     */
    override suspend fun markIPCFCompleted(
        userUid: String,
        body: HashMap<String, Any>
    ): String = saService.updateIPCFCompleted(userUid, body)
}
