/*
 * Immutable snapshot of one participant's profile, where every property is nullable and defaults
 * to null, so a bare Participant() is valid.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

/**
 * Flag types are mixed: is_admin and is_premium_member are Boolean, while is_online, is_deleted
 * and is_deactivated are Strings, and secondary_location is Any?, so callers must compare strings
 * or cast instead of testing truth directly.
 */
data class Participant(

	val account_type: String? = null,

	val age: String? = null,

	val badges: Badges? = null,

	val founder: Boolean? = null,

	val has_only_private_pic: Boolean? = null,

	val is_admin: Boolean? = null,

	val is_deactivated: String? = null,

	val is_deleted: String? = null,

	val is_diamond_member: Boolean? = null,

	val is_online: String? = null,

	val is_premium_member: Boolean? = null,

	val is_premium_member_ctx: String? = null,

	val is_user_or_member_blocked: Boolean? = null,

	val last_active_at: String? = null,

	val location: Location? = null,

	val photos_count: Int? = null,

	val profile_pic: ProfilePicX? = null,

	val secondary_location: Any? = null,

	val sex: String? = null,

	val uid: String? = null,

	val username: String? = null
)
