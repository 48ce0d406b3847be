/*
 * Declares the suspend network calls of the auth flow. Every method returns a String, which
 * callers such as ActivateEmailUseCase parse as JSON themselves.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.repository

import java.util.HashMap

interface ApiAuthRepository {


    suspend fun login(inputBody:
                      HashMap<String, Any>): String


    suspend fun join(inputBody: HashMap<String, Any>): String


    /**
     * Basic-auth values come in their own String map, kept apart from the request body.
     */
    suspend fun makeRequestForForgetPassword(
        basicAuth: HashMap<String, String>,
        inputBody: HashMap<String, Any>
    ): String


    suspend fun createEmailOtp(inputBody:
                               HashMap<String, Any>): String
    suspend fun verifyEmailOtp(inputBody: HashMap<String, Any>): String
    suspend fun checkNewEmailIsAvailable(email: String): String
    suspend fun changeEmail(inputBody:
                               HashMap<String, Any>): String

    suspend fun activateEmail(emailToken: String,userUid: String): String

}
