/*
 * Holds one featured member's profile data, with badges, locations, profile attributes and picture
 * kept as nested model objects.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

/**
 * Every property is nullable and defaults to null, so any subset can be supplied; flags such as
 * is_online are Strings, and three fields accept any value type.
 */
data class FeaturedMember(
    val age: String? = null,
    val badges: Badges? = null,
    val is_diamond_member: String? = null,
    val is_online: String? = null,
    val is_premium_member: String? = null,
    val last_active_at: String? = null,
    val online_status: Any? = null,
    val online_status_distance_unit: String? = null,
    val photos_count: Int? = null,
    val primary_location: PrimaryLocation? = null,
    val profile_attributes: ProfileAttributes? = null,
    val profile_pic: ProfilePic? = null,
    val secondary_location: Any? = null,
    val setting_hide_activity_online_status: String? = null,
    val setting_hide_registration_date: String? = null,
    val show_send_gift_wishlist: Any? = null,
    val uid: String? = null,
    val favorited_by: List<Int>? = null,
    val account_type: List<CommonModel>? = null,
)
