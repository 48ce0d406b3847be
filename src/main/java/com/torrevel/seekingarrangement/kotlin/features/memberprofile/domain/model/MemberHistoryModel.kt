/*
 * Wraps the read-only list of member history entries, which is empty by default.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model

data class MemberHistoryModel(val memberProfileHistoryList: List<MemberHistoryDataModel> = emptyList())
