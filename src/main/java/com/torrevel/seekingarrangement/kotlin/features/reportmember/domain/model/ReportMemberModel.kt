/*
 * Holds the report reasons offered to the user; the list is empty by default.
 */
package com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.model

data class ReportMemberModel(
    val reportReasonList: List<ReportReasonModel> = emptyList()
)
