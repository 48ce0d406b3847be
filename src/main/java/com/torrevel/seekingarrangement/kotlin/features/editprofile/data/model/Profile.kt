/*
 * Holds one user's profile as a single immutable Kotlin data class, so the language supplies
 * equality, hashing, toString and copy for it. Every constructor parameter has a default, so
 * Profile() builds an instance with no arguments and callers set only the fields they have. Nested
 * values such as locations, badges, photos, status and verifications use types from other
 * packages. Many yes/no style flags are stored as String? while others are Boolean?, so readers
 * must check each field's declared type before comparing it.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

import com.torrevel.seekingarrangement.kotlin.common.model.data.profileattributes.ProfileAttributes
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.Badges
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.Location
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.PrimaryLocation
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.ProfilePicX

/**
 * Default values follow the declared type: plain nullable fields start as null, Boolean? flags
 * start as false and the Int? counters spam_limit and total_gift_sent start at 0. badges and
 * photos default to Badges() and Photos(), and because Kotlin evaluates default expressions on
 * each constructor call, every instance gets its own objects. Passing an explicit null still
 * overrides any of these defaults. has_user_requested_background_verification is the only
 * non-nullable field and defaults to false. Fields typed Any? accept any value, so code reading
 * them must cast. For example, Profile().copy(age = "30") yields age "30", spam_limit 0 and badges
 * Badges(), with every other field left at its default.
 */
data class Profile(
    val account_type: String? = null,
    val age: String? = null,
    val age_updated_count: String? = null,
    val badges: Badges? = Badges(),
    val completed_at: String? = null,
    val created_at: String? = null,
    val deleted_at: Any? = null,
    val display_wishlist: String? = null,
    val failed_login_attempts: String? = null,
    val fraud_flagged: String? = null,
    val fraud_flagged_at: Any? = null,
    val fraud_flagged_reason: Any? = null,
    val has_been_autosuspended: String? = null,
    val has_only_private_pic: Boolean? = false,
    val has_verification_badge: Boolean? = false,
    val height: String? = null,
    val in_moderation: Any? = null,
    val initial_decision_at: Any? = null,
    val is_age_verified: String? = null,
    val is_any_attribute_denied_before: Boolean? = false,
    val is_approved: String? = null,
    val is_auto_renew: String? = null,
    val is_autocharge_declined: String? = null,
    val is_background_checked: String? = null,
    val is_banned: String? = null,
    val is_bday_month: Boolean? = false,
    val is_boosted: String? = null,
    val is_college_member: String? = null,
    val is_deleted: String? = null,
    val is_diamond_member: String? = null,
    val is_diamond_verified: String? = null,
    val is_error_total_gift_sent: Boolean? = false,
    val is_etiquette_agreed: Boolean? = false,
    val is_expiring: String? = null,
    val is_feature_restricted: String? = null,
    val is_fraud: String? = null,
    val is_grandfathering: String? = null,
    val is_online: String? = null,
    val is_premium_member: String? = null,
    val is_previously_approved: String? = null,
    val is_public_match: String? = null,
    val is_real_premium_member: String? = null,
    val is_reg_boost_eligible: String? = null,
    val is_seeking_tags_required: Boolean? = false,
    val is_shown_desktop_notification: String? = null,
    val is_spam: String? = null,
    val is_spam_message_restriction: String? = null,
    val is_suspended: String? = null,
    val is_temp_password: String? = null,
    val is_under_age: String? = null,
    val is_username_editable: Boolean? = false,
    val lastActivity: LastActivity? = null,
    val last_active_at: Any? = null,
    val last_active_location: Any? = null,
    val last_search: String? = null,
    val locations: List<Location>? = null,
    val login_attempts: String? = null,
    val market: String? = null,
    val mod_id: String? = null,
    val notification_sent: String? = null,
    val password_type: String? = null,
    val payment_flag: String? = null,
    val photos: Photos? = Photos(),
    val preferred_unit: String? = null,
    val primary_location: PrimaryLocation? = null,
    val profile_attributes: ProfileAttributes? = null,
    val profile_nag_steps: ProfileNagSteps? = null,
    val profile_nag_steps_min: ProfileNagStepsMin? = null,
    val profile_nag_steps_pcr: ProfileNagStepsPcr? = null,
    val profile_pic: ProfilePicX? = null,
    val raw_primary_location: RawPrimaryLocation? = null,
    val referral: String? = null,
    val report_warning: Any? = null,
    val reported_under_age: String? = null,
    val setting_hide_activity: String? = null,
    val setting_hide_weight: String? = null,
    val setting_hide_activity_favorite: String? = null,
    val setting_hide_activity_online_status: String? = null,
    val setting_hide_activity_view: String? = null,
    val setting_hide_premium_status: String? = null,
    val setting_hide_profile: String? = null,
    val setting_hide_profile_information: String? = null,
    val setting_hide_recent_location: String? = null,
    val setting_hide_registration_date: String? = null,
    val sex: String? = null,
    val spam_limit: Int? = 0,
    val status: Status? = null,
    val total_gift_sent: Int? = 0,
    val uid: String? = null,
    val updated_at: String? = null,
    val verifications: Verifications? = null,
    val vibes: List<Any?>? = null,
    val has_user_requested_background_verification: Boolean = false
)
