/*
 * Wraps an AuthData response with a message and a status; every field is nullable and defaults to
 * null.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.models.seekingprofile

data class GetAuthorizedData(
	val message: String? = null,
	val response: AuthData? = null,
	val status: String? = null
)
