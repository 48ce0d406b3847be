/*
 * Declares the suspending call that registers a push token for a user.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.domain.repository

interface PushTokenRepository {
    suspend fun registerPushToken(userUID: String, hashMap: HashMap<String, Any>): String
}
