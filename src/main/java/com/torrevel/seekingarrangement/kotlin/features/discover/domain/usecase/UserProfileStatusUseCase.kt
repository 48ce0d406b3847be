package com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase

import android.content.Context

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.userprofile.GetUserProfileResult
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.UserProfileDomainModel
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.ProfileRepository
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.MissingModel
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.toErrorDomain

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class UserProfileStatusUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) {

    /**
     * The flow is cold, so each collection calls the repository again and emits exactly one
     * result.
     */
    operator fun invoke(uid: String, mContext: Context): Flow<NetworkResponse<UserProfileDomainModel>> =
        flow {
            // Only HTTP and I/O failures become Error emissions. Any other exception, including a
            // failing mapping, propagates to the collector.
            try {
                val profileData = profileRepository.getUserProfileStatus(uid)
                emit(NetworkResponse.Success(profileData.toUserProfileDomainModel(mContext)))
            } catch (e: HttpException) {
                // response() may be null, so both the error body and the message can reach
                // manipulateErrorJson as null.
                val errorMessage = CommonFunctions.manipulateErrorJson(e.response()?.errorBody(), e.response()?.message())
                emit(NetworkResponse.Error(errorMessage.toErrorDomain()))
            } catch (e: IOException) {
                emit(
                    NetworkResponse.Error(
                        e.localizedMessage ?: "An unexpected error occurred, Try again later."
                    )
                )
            }
        }

    private fun GetUserProfileResult.toUserProfileDomainModel(mContext: Context): UserProfileDomainModel {
        val percentage = this.response?.profile?.profile_nag_steps?.percentage.setPercentages()
        // A null metadata yields empty strings for ntext and timeLeft and false for isEmailSent,
        // so the domain model never holds null here.
        val ntext: String = if (this@toUserProfileDomainModel.metadata != null) {
            this@toUserProfileDomainModel.metadata.updateMetaData().orEmpty()
        } else {
            ""
        }
        val leftCount = this.response.getLeftCount()
        val isEmailSent = if (this@toUserProfileDomainModel.metadata != null) {
            this@toUserProfileDomainModel.metadata.getIsCompleteResendEmail()
        } else {
            false
        }
        val timeLeft = if (this@toUserProfileDomainModel.metadata != null) {
            this@toUserProfileDomainModel.metadata.getTimeLeft().orEmpty()
        } else {
            ""
        }
        val nagStepsItemsData =
            this.response?.profile?.profile_nag_steps?.getItemNagStepsData(mContext)
                ?: emptyList()
        val buttonTagName =
            this.response?.profile?.profile_nag_steps?.getButtonTagName(mContext).orEmpty()
        // A missing pcr nag step reports 0 percent.
        val percentageCR = this.response?.profile?.profile_nag_steps_pcr?.percentage ?: 0
        // A missing or null selfie badge counts as not verified.
        val verifiedStatus = this.response?.profile?.badges?.selfie?.value == true
        // True only when setting_hide_weight is exactly the string "0". A null profile or any
        // other value gives false.
        val isMine = this.response?.profile?.setting_hide_weight == "0"
        val missingModel = this.response?.profile?.missingData() ?: MissingModel()

        val userProfileDomainModel = UserProfileDomainModel(
            percentageComplete = percentage,
            name = ntext,
            leftCount = leftCount,
            nagStepsItemsData = nagStepsItemsData,
            buttonTagName = buttonTagName,
            isEmailSent = isEmailSent,
            timeLeft = timeLeft,
            verifyStatus = verifiedStatus,
            isMine = isMine,
            percentageCR = percentageCR,
            missingModel = missingModel
        )

        return userProfileDomainModel
    }
}
