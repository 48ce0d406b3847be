/*
 * Passes report-member calls straight to the injected SaService: fetching the report reasons and
 * submitting a report. Nothing is mapped, cached or caught here, so any service exception reaches
 * the caller.
 */
package com.torrevel.seekingarrangement.kotlin.features.reportmember.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.reportmember.data.model.ReportMemberDto
import com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.repository.ReportMemberRepository
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ReportMemberRepositoryImpl @Inject constructor(
    private val saService : SaService) : ReportMemberRepository {

    override suspend fun fetchReasonsList(): ReportMemberDto {

           return saService.fetchReasonsList()
    }

    /**
     * The field map and the optional file part go to the service unchanged, and its String result
     * is returned as is.
     */
    override suspend fun saveReportMember(
        hashMap: HashMap<String, RequestBody>,
        file: MultipartBody.Part?
    ): String {

    return saService.saveReportMember(hashMap,file)
    }
}
