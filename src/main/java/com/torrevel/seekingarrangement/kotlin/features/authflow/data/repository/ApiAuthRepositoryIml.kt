/*
 * Fulfils the ApiAuthRepository contract by forwarding each login, signup, password, email-OTP and
 * email-change call unchanged to SaService and returning its raw String response. Nothing is
 * parsed or caught here, so any exception the service throws reaches the caller.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.repository.ApiAuthRepository

import javax.inject.Inject

class ApiAuthRepositoryIml @Inject constructor(
    private val saService: SaService,
) : ApiAuthRepository {
    override suspend fun login(inputBody: HashMap<String, Any>): String {
        return saService.login(inputBody)
    }

    override suspend fun join(inputBody: HashMap<String, Any>): String {
        return saService.join(inputBody)
    }

    override suspend fun makeRequestForForgetPassword(
        basicAuth: HashMap<String, String>,
        inputBody: HashMap<String, Any>,
    ): String {
        return saService.makeRequestForForgetPassword(basicAuth, inputBody)
    }

    override suspend fun createEmailOtp(inputBody: HashMap<String, Any>): String {
        return saService.createEmailOtp(inputBody)
    }

    override suspend fun verifyEmailOtp(inputBody: HashMap<String, Any>): String {
        return saService.verifyEmailOtp(inputBody)
    }

    /**
     * SaService takes the user id before the token, so the arguments are passed in the reverse of
     * this method's order. Keep them swapped if either signature changes.
     */
    override suspend fun activateEmail(emailToken: String, userUid: String): String {
        return saService.activateEmail(userUid, emailToken)
    }

    override suspend fun checkNewEmailIsAvailable(email: String): String {
        return saService.checkNewEmailIsAvailable(email)
    }

    override suspend fun changeEmail(inputBody: HashMap<String, Any>): String {
        return saService.changeEmailAddress(inputBody)
    }
}
