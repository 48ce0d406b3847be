/*
 * Holds one ID-verification product record as kotlinx.serialization data, with property names
 * matching snake_case payload keys. Every property is nullable and defaults to null, so a payload
 * that omits a key still decodes and leaves that property null.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.idverification

import com.google.gson.JsonObject
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.Countrycurrency
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.Pricing
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class IdVerification(
    val account_type_id: String? = null,
    val countrycurrency: @Contextual Countrycurrency? = null,
    val created_at: String? = null,
    val description: String? = null,
    val display_name: String? = null,
    val duration_days: @Contextual Any? = null,
    val duration_months: @Contextual Any? = null,
    val extended_attributes: @Contextual Any? = null,
    val gender_id: String? = null,
    val is_auto_renew: Boolean? = null,
    val is_discount: String? = null,
    val is_flexible_promo: String? = null,
    val is_one_time: Boolean? = null,
    val mobile_product_id: String? = null,
    val mobile_version: @Contextual Any? = null,
    val name: String? = null,
    val platform_id: String? = null,
    val pricings: List<@Contextual Pricing>? = null,
    val slug: String? = null,
    val status: String? = null,
    val taxes_v2: @Contextual JsonObject? = null,
    val type: String? = null,
    val uid: String? = null,
    val updated_at: String? = null,
    val variant: @Contextual Any? = null
)
