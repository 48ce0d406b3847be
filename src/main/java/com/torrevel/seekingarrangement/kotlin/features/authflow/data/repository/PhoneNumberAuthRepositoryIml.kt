/*
 * Handles phone-number verification by passing send, verify and reset requests straight to
 * SaService, and each call returns the service's raw String. The request maps hold only String
 * values, unlike the Any-valued bodies in the auth repository.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.repository.PhoneNumberAuthRepository

import javax.inject.Inject

class PhoneNumberAuthRepositoryIml @Inject constructor(
    private val saService: SaService,
) : PhoneNumberAuthRepository {

    override suspend fun sendVerificationCode(inputBody: HashMap<String, String>): String {
        return saService.sendVerificationCode(inputBody)
    }

    override suspend fun verifyOtpCode(inputBody: HashMap<String, String>): String {
        return saService.verifyOtpCode(inputBody)
    }

    override suspend fun resetVerification(inputBody: HashMap<String, String>): String {
        return saService.resetVerification(inputBody)
    }

}
