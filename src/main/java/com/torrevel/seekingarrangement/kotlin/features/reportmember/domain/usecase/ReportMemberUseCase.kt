/*
 * Loads report reasons as a cold Flow of NetworkResponse states and maps the server DTO into a
 * ReportMemberModel for display. Each collection emits Loading and then either Success or Error.
 * HTTP failures turn into a message through CommonFunctions and getErrorMessage, and I/O failures
 * through getIOExceptionMessage. The mapping keeps only primary reasons, puts a localized
 * placeholder with id "0" first, and swaps known English descriptions for string resources read
 * from the application Context.
 */
package com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.usecase

import android.content.Context
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.reportmember.data.model.ReportReason
import com.torrevel.seekingarrangement.kotlin.features.reportmember.data.model.Response
import com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.model.ReportMemberModel
import com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.model.ReportReasonModel
import com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.repository.ReportMemberRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

class ReportMemberUseCase @Inject constructor(
    private val repository: ReportMemberRepository,
    @ApplicationContext val mContext: Context
) {
    /**
     * Nothing runs until the flow is collected, and every collection fetches again. Exceptions
     * other than HttpException and IOException are not caught and reach the collector.
     */
    operator fun invoke(): Flow<NetworkResponse<ReportMemberModel?>> = flow {
        try {
            // Loading is emitted before the network call, so collectors see it even when the fetch
            // then fails.
            emit(NetworkResponse.Loading)
            val dto = repository.fetchReasonsList()
            Timber.e("ReportMemberUseCase=$dto")
            // When the DTO has no response, Success carries null rather than an empty model, so
            // collectors must handle a null payload.
            emit(NetworkResponse.Success(dto.response?.let {
                reportMemberDtoToReportMemberModel(it)
            }))
        } catch (e: HttpException) {
            val errorModel = CommonFunctions.handleHttpException(e)

            // If building the message from the error model throws, a fixed generic message is used
            // instead, so an Error is still emitted.
            val errorMessage = try {
                getErrorMessage(errorModel)
            } catch (e: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))
        } catch (e: IOException) {
            emit(
                NetworkResponse.Error(
                    CommonFunctions.getIOExceptionMessage(e)
                )
            )
        }
    }
    /**
     * A null response or null report_reasons gives an empty list with no placeholder. A non-null
     * but empty list gives only the placeholder.
     */
    private fun reportMemberDtoToReportMemberModel(
        response: Response?
    ): ReportMemberModel {
        return ReportMemberModel(
            reportReasonList = response?.report_reasons?.let { reportReasonDtoToReportModel(it) }
                ?: kotlin.collections.emptyList()
        )
    }

    /**
     * Keeps the server's order. For example, reasons (id "3", is_secondary_reason "0") and (id
     * "4", "1") give [("0", select-a-reason text), ("3", localized text)].
     */
    private fun reportReasonDtoToReportModel(reasonDTOList:List<ReportReason>?):MutableList<ReportReasonModel>{
        val result=mutableListOf<ReportReasonModel>()
        // The placeholder is always first with id "0", so index 0 is never a real reason.
        result.add(ReportReasonModel("0",mContext.getString(R.string.select_a_reason)))
        if(!reasonDTOList.isNullOrEmpty())
        for(reasonDTO in reasonDTOList){
            // Only entries flagged "0" are kept, and the comparison ignores case.
            if(reasonDTO.is_secondary_reason.equals("0",true)) {

                result.add(
                    ReportReasonModel(
                        reasonDTO.id ?: "",
                        getLocalizedReportReason(reasonDTO.description ?: "")
                    ,)
                )
            }
        }
        return result
    }

    /**
     * Matches the server's English description exactly, including case and punctuation. Any
     * unlisted text is returned unchanged, so new reasons still appear, though untranslated.
     */
    private fun getLocalizedReportReason(description: String): String {
        return when (description) {
            "Inappropriate profile content" -> mContext.getString(R.string.report_reson_one)
            "Soliciting sex in exchange for compensation" -> mContext.getString(R.string.report_reson_two)
            "Inappropriate photo" -> mContext.getString(R.string.report_reson_three)
            "Inappropriate messages" -> mContext.getString(R.string.report_reson_four)
            "Excessive rudeness" -> mContext.getString(R.string.report_reson_five)
            "Suspected underage" -> mContext.getString(R.string.report_reson_six)
            "Scammer/phishing attempt" -> mContext.getString(R.string.report_reson_seven)
            "Threats from a member" -> mContext.getString(R.string.report_reson_eight)
            "Using the site to promote a business" -> mContext.getString(R.string.report_reson_nine)
            "Using escort terminology" -> mContext.getString(R.string.report_reson_ten)
            "Suspected escort" -> mContext.getString(R.string.report_reson_eleven)
            "Spammer" -> mContext.getString(R.string.report_reson_tweleve)
            "Picture not of the person" -> mContext.getString(R.string.report_reson_fotteen)
            "Nudity" -> mContext.getString(R.string.report_reson_thirteen)
            "Physical assault" -> mContext.getString(R.string.report_reson_fifteen)
            "Theft" -> mContext.getString(R.string.report_reson_sixteen)
            "User deceased or missing" -> mContext.getString(R.string.report_reson_seventeen)
            "Seeking online-only relationship" -> mContext.getString(R.string.report_reson_eighteen)
            "Potentially seeking underage members" -> mContext.getString(R.string.report_reson_nineteen)
            "Other suspected criminal activity" -> mContext.getString(R.string.report_reson_twenty)
            else -> description
        }
    }

}
