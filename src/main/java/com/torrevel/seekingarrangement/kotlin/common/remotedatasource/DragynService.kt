/*
 * Declares Retrofit suspend endpoints for selfie verification: a GET passing the session id as a
 * query parameter, and POSTs sending either a raw body to verify or a map to the session path,
 * each returning the raw response text.
 */
package com.torrevel.seekingarrangement.kotlin.common.remotedatasource

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DragynService {

    @GET("selfie-verification/session")
    suspend fun registerSelfieVerificationSession(@Query("sessionId") sessionId: String): String

    @POST("selfie-verification/verify")
    suspend fun verifySelfiePayload(@Body inputBody: RequestBody): String

    @POST("selfie-verification/session")
    suspend fun getSelfieVerificationSession(@Body inputBody: HashMap<String, Any>): String
}
