/*
 * Outer server reply for authenticator setup: a status, a message and the nested key data.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.data.model.googleauth

data class GoogleAuthDto(
	val message: String? = null,
	val response: Response? = null,
	val status: String? = null
)
