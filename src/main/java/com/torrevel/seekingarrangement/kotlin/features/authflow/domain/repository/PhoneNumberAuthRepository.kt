package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.repository

/**
 * The phone-number verification calls (send a code by SMS, check it, send it again after a
 * captcha); each answers with the server's raw JSON text.
 */
interface PhoneNumberAuthRepository {
    suspend fun sendVerificationCode(inputBody: HashMap<String, String>): String
    suspend fun verifyOtpCode(inputBody: HashMap<String, String>): String
    suspend fun resetVerification(inputBody: HashMap<String, String>): String
}
