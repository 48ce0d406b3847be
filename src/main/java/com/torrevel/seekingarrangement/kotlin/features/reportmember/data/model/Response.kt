/*
 * Payload of category and report-reason lists; either list may be null, not just empty.
 */
package com.torrevel.seekingarrangement.kotlin.features.reportmember.data.model

data class Response(
    val categories: List<Category>? = null,
    val report_reasons: List<ReportReason>? = null
)
