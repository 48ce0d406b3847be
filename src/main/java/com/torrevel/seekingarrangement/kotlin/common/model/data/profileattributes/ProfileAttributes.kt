/*
 * Holds one profile's attributes as an immutable value. Every property is nullable and defaults to
 * null, so a caller can build an instance from any subset of named arguments and leave the rest
 * out. Most properties are lists of AttributeDtoModel, while primary_location and profile_pic each
 * hold a single object of their own type.
 */
package com.torrevel.seekingarrangement.kotlin.common.model.data.profileattributes

import com.torrevel.seekingarrangement.kotlin.features.message.data.model.AttributeDtoModel
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.PrimaryLocation
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.ProfilePic

/**
 * As a data class, equals, hashCode and copy cover every property listed here, and lists compare
 * element by element. Readers must handle null on each property, which is the value whenever an
 * argument is omitted, and an empty list stays a separate, non-null value.
 */
data class ProfileAttributes(
    val about_me: List<AttributeDtoModel>? = null,
    val account_type: List<AttributeDtoModel>? = null,
    val body_type: List<AttributeDtoModel>? = null,
    val children: List<AttributeDtoModel>? = null,
    val drinking: List<AttributeDtoModel>? = null,
    val education: List<AttributeDtoModel>? = null,
    val ethnicity: List<AttributeDtoModel>? = null,
    val gender_preference: List<AttributeDtoModel>? = null,
    val heading: List<AttributeDtoModel>? = null,
    val height: List<AttributeDtoModel>? = null,
    val weight: List<AttributeDtoModel>? = null,
    val income: List<AttributeDtoModel>? = null,
    val language: List<AttributeDtoModel>? = null,
    val looking_for: List<AttributeDtoModel>? = null,
    val net_worth: List<AttributeDtoModel>? = null,
    val primary_location: PrimaryLocation? = null,
    val profile_pic: ProfilePic? = null,
    val relationship_status: List<AttributeDtoModel>? = null,
    val seeking_tags: List<AttributeDtoModel>? = null,
    val sex: List<AttributeDtoModel>? = null,
    val smoking: List<AttributeDtoModel>? = null,
    val username: List<AttributeDtoModel>? = null,
    val industry: List<AttributeDtoModel>? = null,
    val preferred_min_age: List<AttributeDtoModel>? = null,
    val preferred_max_age: List<AttributeDtoModel>? = null,
) {

}
