/*
 * Holds one denied media record as a plain value object. Every property is nullable and defaults
 * to null, so an instance can be built from any subset of values, and each read needs a null
 * check.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

/**
 * Most yes/no flags are typed String and only is_nudity is Boolean. The Any? properties accept
 * whatever value type arrives, so callers must cast them before use.
 */
data class DeniedItem(
    val created_at: String? = null,
    val deleted_at: Any? = null,
    val description: Any? = null,
    val extended_attributes: Any? = null,
    val id: Int? = null,
    val is_from_facebook: String? = null,
    val is_from_instagram: String? = null,
    val is_nudity: Boolean? = null,
    val is_primary_eligible: String? = null,
    val is_private: String? = null,
    val is_private_bucket: String? = null,
    val is_sm_bucket: String? = null,
    val media_sequence: String? = null,
    val media_type: String? = null,
    val moderated_at: String? = null,
    val moderated_by: String? = null,
    val moderated_status: String? = null,
    val moderationreason_id: String? = null,
    val name: Any? = null,
    val photo_uid: String? = null,
    val photoalbum_id: Any? = null,
    val reason: String? = null,
    val status: String? = null,
    val uid: String? = null,
    val updated_at: String? = null,
    val url: Url? = null
)
