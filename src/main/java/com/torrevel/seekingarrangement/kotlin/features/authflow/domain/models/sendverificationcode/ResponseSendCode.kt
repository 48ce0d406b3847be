/*
 * Wrapper that holds the send-code payload under a single data field.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.sendverificationcode

data class ResponseSendCode(
    val data: SendOtpSuccessDataModel
)
