package com.torrevel.seekingarrangement.kotlin.common.remotedatasource

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The fraud service that keeps the device fingerprint of the signed-in member.
 */
interface ThanosService {

    @POST("thanos/device-fingerprint")
    suspend fun updateDeviceFingerprint(@Body inputBody: HashMap<String, Any>): String
}
