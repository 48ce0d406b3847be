/*
 * Reply to a code verification, carrying the status, the message and the nested recovery code.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.data.model.googleauth

data class VerifyGoogleAndMobileNumberAuthDto(
	val message: String? = null,
	val response: ResponseVerificationAuth? = null,
	val status: String? = null
)
