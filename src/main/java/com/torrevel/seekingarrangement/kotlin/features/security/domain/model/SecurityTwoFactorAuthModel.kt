/*
 * Describes a user's two-factor state; fields default to off and empty.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.domain.model

data class SecurityTwoFactorAuthModel(
    val security2faEnabled: Boolean = false,
    val security2faType: String = "",
    val securityUserMobile: String = ""
)
