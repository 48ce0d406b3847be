/*
 * Holds the recovery code after verification. The backticks let the property name start with a
 * digit and contain hyphens.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.data.model.googleauth

data class ResponseVerificationAuth(
	val `2fa-recovery-code`: String? = null
)
