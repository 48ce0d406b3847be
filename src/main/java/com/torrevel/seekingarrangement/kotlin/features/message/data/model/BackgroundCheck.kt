/*
 * Holds background-check badge data, all fields nullable; Badges.getBadgesList lists its badge
 * only when value and eligible are both true.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class BackgroundCheck(
	val approved_at: Any? = null,
	val eligible: Boolean? = null,
	val expire_at: Any? = null,
	val has_expired: Boolean? = null,
	val show_reverify_background_check: Boolean? = null,
	val status: Any? = null,
	val supported: Boolean? = null,
	val value: Boolean? = null
)
