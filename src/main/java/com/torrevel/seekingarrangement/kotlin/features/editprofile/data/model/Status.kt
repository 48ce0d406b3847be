/*
 * Holds one profile status record as a flat set of nullable values, where every property defaults
 * to null, so an instance can be built from any subset of them. The Int fields and the String
 * flags sit side by side, while several fields are typed Any?.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

/**
 * A no-argument Status() gives an all-null instance. Being a data class, its equals, hashCode and
 * copy cover every property, so the Any? fields compare through their runtime values' own equals.
 */
data class Status(
    val appearance: Int?=null,
    val basic: Int?=null,
    val description: Int?=null,
    val location: Int?=null,
    val personal: Int?=null,
    val photos: Int?=null,
    val can_interact: String?=null,
    val created_at: String?=null,
    val id: Int?=null,
    val initial_can_interact: String?=null,
    val initial_is_approved: Any?=null,
    val initial_is_email_verified: Any?=null,
    val initial_is_full: Any?=null,
    val initial_is_moderatable: Any?=null,
    val initial_is_pcr_complete: String?=null,
    val initial_is_sa_verified: Any?=null,
    val initial_is_searchable: String?=null,
    val initial_is_viewable: String?=null,
    val is_approved: String?=null,
    val is_created: String?=null,
    val is_email_verified: String?=null,
    val is_full: Any?=null,
    val is_moderatable: String?=null,
    val is_pcr_complete: String?=null,
    val is_sa_verified: String?=null,
    val is_searchable: String?=null,
    val is_viewable: String?=null,
    val profile_id: String?=null,
    val updated_at: String?=null
)
