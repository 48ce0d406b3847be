/*
 * Pairs the message and status strings with a ResponseVerifyCode, whose data field holds the
 * mobile_token.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.codeverification

data class VerufOtpSuccessModel (val message: String, val response: ResponseVerifyCode, val status: String)
