/*
 * Top-level send-code result: message, status string and the nested response wrapper.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.sendverificationcode

data class SendVerificationCodeSuccessModel(
    val message: String,
    val response: ResponseSendCode,
    val status: String
)
