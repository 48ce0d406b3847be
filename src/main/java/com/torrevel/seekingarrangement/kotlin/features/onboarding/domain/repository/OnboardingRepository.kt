/*
 * Declares the onboarding operations the domain layer needs, each a suspend function, so callers
 * must run them inside a coroutine. OnboardingRepositoryImpl fulfils them by delegating to
 * SaService.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository

import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.data.dto.UserLocationsDto
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.EditProfileDto

interface OnboardingRepository {
    suspend fun validateUsername(userUid: String, userName: String): String

    suspend fun saveProfileData(userUid: String, body: HashMap<String, Any>): String

    /**
     * Returns the resulting UserLocationsDto rather than a String, as updateLocationData also
     * does.
     */
    suspend fun saveLocationData(
        userUid: String,
        body: HashMap<String, Any>
    ): UserLocationsDto

    suspend fun fetchUserProfile(uid: String): EditProfileDto

    suspend fun updateLocationData(
        userUid: String,
        locationUid: String,
        body: HashMap<String, Any>
    ): UserLocationsDto

    suspend fun deleteLocation(userUid: String, locationUid: String): String

    /**
     * Takes a body map as well as both uids, unlike deleteLocation, which needs only the two uids.
     */
    suspend fun setPrimaryLocation(
        userUid: String,
        locationUid: String,
        body: HashMap<String, Any>
    ): String

    /**
     * DetectAccountTypeUseCase calls this and wraps the String result in NetworkResponse.Success.
     */
    suspend fun detectAccountType(userUid: String): String

    suspend fun markIPCFCompleted(
        userUid: String,
        body: HashMap<String, Any>
    ): String
}
