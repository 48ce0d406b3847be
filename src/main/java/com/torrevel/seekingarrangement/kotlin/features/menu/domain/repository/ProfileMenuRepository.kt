/*
 * Declares the three suspending server calls behind the profile menu; the use cases inject this
 * interface and handle its failures themselves.
 */
package com.torrevel.seekingarrangement.kotlin.features.menu.domain.repository

import com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.model.UserSigForRGDto

interface ProfileMenuRepository {

    suspend fun logoutUser(deviceToken: String): String

    suspend fun captureAccessLogs(userUID: String, input: HashMap<String, Any>): String

    suspend fun getUserSigForRG(userUID: String): UserSigForRGDto
}
