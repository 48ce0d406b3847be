/*
 * One selectable report reason, with an id and display text that both default to empty.
 */
package com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.model

data class ReportReasonModel(
    val id:String="",
    val description:String=""
)
