/*
 * Holds the authenticator setup link and the secret key. Both are nullable and default to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.data.model.googleauth

data class Response(
	val google_2fa_url: String? = null,
	val secret_key: String? = null
)
