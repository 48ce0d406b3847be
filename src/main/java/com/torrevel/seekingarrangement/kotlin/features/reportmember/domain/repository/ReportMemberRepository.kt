/*
 * Contract for report-member data access that the use case depends on.
 */
package com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.repository

import com.torrevel.seekingarrangement.kotlin.features.reportmember.data.model.ReportMemberDto
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface ReportMemberRepository {
    suspend fun fetchReasonsList(): ReportMemberDto
    suspend fun saveReportMember(
        hashMap: HashMap<String, @JvmSuppressWildcards RequestBody>,
        file: MultipartBody.Part?
    ):String
}
