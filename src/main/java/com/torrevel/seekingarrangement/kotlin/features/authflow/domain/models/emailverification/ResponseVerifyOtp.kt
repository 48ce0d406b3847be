/*
 * Both fields are nullable and default to null, so callers must check email_token and is_new_user
 * before use.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.emailverification

data class ResponseVerifyOtp(val email_token: String? = null, val is_new_user: Boolean? = null)
