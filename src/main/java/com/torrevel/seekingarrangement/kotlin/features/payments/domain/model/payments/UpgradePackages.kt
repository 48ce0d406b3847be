/*
 * Top-level upgrade reply with optional message, status and Response; every field defaults to
 * null.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments

data class UpgradePackages(
	val message: String? = null,
	val response: Response? = null,
	val status: String? = null
)
