/*
 * Holds one flat, immutable record whose every field is nullable and defaults to null, so an
 * instance can be built from any subset of values, with equality and copy generated by the data
 * class.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

/**
 * Fields named is_… are typed String? rather than Boolean, and several others are Any?, so callers
 * must check the actual value and type before using them.
 */
data class Default(
    val created_at: String? = null,
    val deleted_at: Any? = null,
    val extended_attributes: Any? = null,
    val is_default: String? = null,
    val is_deleted_by_admin: String? = null,
    val is_from_facebook: String? = null,
    val is_from_instagram: String? = null,
    val is_primary_eligible: String? = null,
    val is_private: String? = null,
    val is_private_bucket: String? = null,
    val is_sm_bucket: String? = null,
    val media_sequence: String? = null,
    val media_type: String? = null,
    val name: Any? = null,
    val photoalbum_id: Any? = null,
    val revision: Any? = null,
    val uid: String? = null,
    val updated_at: String? = null,
    val url: Url? = null
)
