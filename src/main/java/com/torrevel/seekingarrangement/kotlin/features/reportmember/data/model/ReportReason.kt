/*
 * Report reason record; every field, including ids and text, defaults to null, so readers must
 * handle absence.
 */
package com.torrevel.seekingarrangement.kotlin.features.reportmember.data.model

/**
 * Flags such as is_legacy and id_verification_required are String?, not Boolean, so callers
 * interpret their text.
 */
data class ReportReason(
    val admin_user_id: String? = null,
    val created_at: String? = null,
    val deleted_at: Any? = null,
    val description: String? = null,
    val id: String? = null,
    val id_verification_required: String? = null,
    val is_legacy: String? = null,
    val is_secondary_reason: String? = null,
    val order: String? = null,
    val primary_report_reason_id: String? = null,
    val reportreasoncategory_id: String? = null,
    val reporttype_id: String? = null,
    val slug: String? = null,
    val summary: String? = null,
    val tier_id: String? = null,
    val tooltip: String? = null,
    val updated_at: String? = null
)
