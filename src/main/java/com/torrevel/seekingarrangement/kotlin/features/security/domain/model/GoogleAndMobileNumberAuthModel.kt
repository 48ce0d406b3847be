/*
 * Carries authenticator setup data; every field defaults to an empty string.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.domain.model

data class GoogleAndMobileNumberAuthModel(
    val secretKey: String = "",
    val twoFactorRecoveryCode: String = "",
    val googleTwoFAUrl: String = ""
)
