/*
 * Holds a message and a mobile_token; both are non-null Strings with no defaults.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.codeverification

data class VerifyOtpSuccessDataModel(val message: String, val mobile_token: String)
