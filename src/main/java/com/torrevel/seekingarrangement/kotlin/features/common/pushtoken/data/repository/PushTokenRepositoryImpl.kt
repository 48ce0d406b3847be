/*
 * Implements the push-token repository by handing the user id and request map straight to
 * SaService and returning its string reply unchanged.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.domain.repository.PushTokenRepository

import javax.inject.Inject

class PushTokenRepositoryImpl @Inject constructor(
    private val saService: SaService
) : PushTokenRepository {
    override suspend fun registerPushToken(userUID: String, hashMap: HashMap<String, Any>): String {
        // Any exception thrown by the service call reaches the caller.
        return saService.registerPushToken(userUID, hashMap)
    }
}
