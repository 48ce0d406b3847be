/*
 * Implements SelfieVerificationRepository by passing each call unchanged to one of two injected
 * remote services, with no caching, mapping or error handling. Session creation, payload
 * verification and session registration go to DragynService, while writing and reading a user's
 * liveness status go to SaService and return LivenessStatusModel. Exceptions thrown by either
 * service reach the caller directly.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.DragynService
import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.models.LivenessStatusModel
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.repository.SelfieVerificationRepository

import java.util.HashMap

import javax.inject.Inject

import okhttp3.RequestBody

class SelfieVerificationRepositoryImpl @Inject constructor(
    val dragynService: DragynService,
    val saService: SaService
)  : SelfieVerificationRepository{

    override suspend fun getSelfieVerificationSession(body: HashMap<String, Any>): String {
        return dragynService.getSelfieVerificationSession(body);
    }

    override suspend fun verifySelfiePayload(body: RequestBody): String {
        return dragynService.verifySelfiePayload(body)
    }

    override suspend fun registerSelfieVerificationSession(sessionId: String): String {
        return dragynService.registerSelfieVerificationSession(sessionId);
    }

    /**
     * Liveness status is keyed by userUid for both the write here and the read below.
     */
    override suspend fun writeLivenessStatus(userUid: String, requestBody: RequestBody): LivenessStatusModel {
        return  saService.writeLivenessStatus(userUid, requestBody)
    }

    override suspend fun getLivenessStatus(userUid: String): LivenessStatusModel {
        return saService.livenessStatus(userUid)
    }

}
