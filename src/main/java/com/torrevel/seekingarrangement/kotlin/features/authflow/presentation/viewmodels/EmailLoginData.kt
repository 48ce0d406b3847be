/*
 * Mutable holder for email, captcha, SSO and token values; every property is a var, so one
 * instance can be filled in step by step.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels

/**
 * Defaults: strings empty, flags false, nullable tokens and password null, isJoin false,
 * ssoClickedFromLogin true.
 */
data class EmailLoginData(
    var emailAddress: String = "",
    var hCaptchaToken: String = "",
    var hCaptchaTokenRequired: Boolean = false,
    var isSocialMediaLogin: Boolean = false,
    var ssoToken: String = "",
    var emailToken: String? = null,
    var emailTokenVerified: String? = null,
    var password: String? = null,
    var isJoin: Boolean? = false,
    var ssoClickedFromLogin: Boolean? = true
)
