/*
 * Holds one membership record as an immutable value, with every property nullable and defaulting
 * to null, so any subset of fields can be supplied.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.latestsubscription

/**
 * duration_days, duration_months and is_discount are Strings, not numbers or Booleans;
 * extended_attributes and variant are Any, so callers must cast them.
 */
data class Membership(
    val account_type_id: String? = null,
    val created_at: String? = null,
    val description: String? = null,
    val display_name: String? = null,
    val duration_days: String? = null,
    val duration_months: String? = null,
    val extended_attributes: Any? = null,
    val gender_id: String? = null,
    val is_auto_renew: Boolean? = null,
    val is_discount: String? = null,
    val is_flexible_promo: String? = null,
    val is_one_time: Boolean? = null,
    val mobile_product_id: String? = null,
    val mobile_version: String? = null,
    val name: String? = null,
    val platform_id: String? = null,
    val slug: String? = null,
    val status: String? = null,
    val type: String? = null,
    val uid: String? = null,
    val updated_at: String? = null,
    val variant: Any? = null
)
