/*
 * Describes one membership product as decoded by kotlinx.serialization. Every property is nullable
 * and has a default, so a JSON object with missing keys still decodes. The fields marked
 * @Contextual need serializers registered in the Json instance's SerializersModule, or encoding
 * and decoding them fails at runtime.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments

import com.google.gson.JsonObject
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The generic_upgrade numeric fields default to 0, so an absent key decodes as 0 while an explicit
 * JSON null still decodes as null. Values equal to their defaults are left out when encoding
 * unless encodeDefaults is enabled.
 */
@Serializable
data class Membership(
    val account_type_id : String? = null,
    val countrycurrency : @Contextual Countrycurrency? = null,
    val created_at : String? = null,
    val description : String? = null,
    val display_name : String? = null,
    val duration : String? = null,
    val duration_days : String? = null,
    val duration_months : String? = null,
    val extended_attributes : @Contextual Any? = null,
    val gender_id : String? = null,
    val generic_upgrade_extra_days : Int? = 0,
    val generic_upgrade_instant_discount : Int? = 0,
    val generic_upgrade_price : String? = null,
    val generic_upgrade_prorated_credits : Int? = 0,
    val generic_upgrade_prorated_days : Int? = 0,
    val is_auto_renew : Boolean? = null,
    val is_discount : String? = null,
    val is_flexible_promo : String? = null,
    val is_one_time : Boolean? = null,
    val mobile_product_id : String? = null,
    val mobile_version : String? = null,
    val mobile_version_integer : String? = null,
    val name : String? = null,
    val platform_id : String? = null,
    val price : String? = null,
    val pricings : List<@Contextual Pricing> ?= null,
    val product_id : String? = null,
    val slug : String? = null,
    val status : String? = null,
    val taxes_v2 : @Contextual JsonObject? = null,
    val type : String? = null,
    val uid : String? = null,
    val updated_at : String? = null,
    val variant : @Contextual Any? = null
)
