/*
 * Every field is nullable with a null default, so VerifyEmailOtpModel() with no arguments is an
 * all-null instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.emailverification

data class VerifyEmailOtpModel(val message: String? = null, val response: ResponseVerifyOtp? = null, val status: String? = null)
