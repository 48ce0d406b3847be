/*
 * Top-level wrapper: message and status strings plus an optional Response payload, all null by
 * default.
 */
package com.torrevel.seekingarrangement.kotlin.features.reportmember.data.model

data class ReportMemberDto(
    val message: String? = null,
    val response: Response? = null,
    val status: String? = null
)
