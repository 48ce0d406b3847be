/*
 * Uses the same message, response and status shape as GetAuthorizedData, but wraps RecoveryData.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.models.seekingprofile

data class GetRecoveryCode(
	val message: String? = null,
	val response: RecoveryData? = null,
	val status: String? = null
)
