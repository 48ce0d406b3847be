/*
 * Wraps a VerifyOtpSuccessDataModel as its one data field, which equals() and copy() also use.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.codeverification

data class ResponseVerifyCode(val data: VerifyOtpSuccessDataModel)
