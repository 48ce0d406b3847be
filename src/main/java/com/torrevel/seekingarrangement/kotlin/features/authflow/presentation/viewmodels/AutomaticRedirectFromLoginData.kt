/*
 * Holds four optional, mutable login values, each null until set, compared and copied by value as
 * a data class.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels

data class AutomaticRedirectFromLoginData(
    var email: String? = null,
    var emailToken: String? = null,
    var captchaValue: String? = null,
    var googleSsoToken: String? = null,
)
