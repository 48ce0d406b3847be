/*
 * Send-code payload: a message plus a flag marking the last attempt.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.sendverificationcode

data class SendOtpSuccessDataModel(
    val message: String,
    val is_last_attempt: Boolean
)
