/*
 * Declares the suspend operations the selfie-verification use cases call: three return raw
 * response strings and two return a LivenessStatusModel.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.repository

import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.models.LivenessStatusModel
import okhttp3.RequestBody

interface SelfieVerificationRepository {
    /**
     * GetSelfieVerificationSessionUseCase parses this string as JSON into
     * SelfieVerificationSessionModel, so it must hold that shape.
     */
    suspend fun getSelfieVerificationSession(body: HashMap<String, Any>) :  String
    suspend fun verifySelfiePayload(body: RequestBody) : String
    suspend fun registerSelfieVerificationSession(sessionId: String) : String
    suspend fun getLivenessStatus(userUid: String) : LivenessStatusModel
    suspend fun writeLivenessStatus(userUid : String, requestBody: RequestBody) : LivenessStatusModel
}
