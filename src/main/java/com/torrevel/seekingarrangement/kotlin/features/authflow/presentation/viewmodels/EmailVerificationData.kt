/*
 * Mutable holder with five of EmailLoginData's fields, under the same names and defaults.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels

/**
 * A no-argument call gives an empty email and captcha token, captcha not required, and null
 * tokens.
 */
data class EmailVerificationData(
    var emailAddress: String = "",
    var hCaptchaToken: String = "",
    var hCaptchaTokenRequired: Boolean = false,
    var emailToken: String? = null,
    var emailTokenVerified: String? = null,
)
