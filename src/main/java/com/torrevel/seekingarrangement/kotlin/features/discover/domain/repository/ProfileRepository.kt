/*
 * Suspending lookup of a user's profile status by uid, returning the data-layer
 * GetUserProfileResult.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository

import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.userprofile.GetUserProfileResult

interface ProfileRepository {

    suspend fun getUserProfileStatus(uid: String): GetUserProfileResult
}
