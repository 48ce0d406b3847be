/*
 * Fetches a user's profile status from ProfileRepository and maps it into a
 * UserProfileDomainModel, which is emitted as a NetworkResponse from a cold Flow. invoke makes the
 * repository call inside the flow builder. On success, the private extension converts the result,
 * handing off to top-level helpers that handle metadata, nag-step items, the button label and the
 * missing-field lists. HttpException and IOException become error responses, and any other
 * exception reaches the collector. A Context must be passed in because several helpers resolve
 * string resources.
 */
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
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.getInt
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.userprofile.MetaData
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.userprofile.Profile
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.userprofile.ProfileNagSteps
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.userprofile.Response
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.Missing

class UserProfileStatusUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) {

    /**
     * The flow is cold, so the repository call runs again on every collection. Each collection
     * emits exactly one value when the call succeeds or fails with one of the two caught exception
     * types.
     */
    operator fun invoke(uid: String, mContext: Context): Flow<NetworkResponse<UserProfileDomainModel>> =
        flow {
            try {
                val profileData = profileRepository.getUserProfileStatus(uid)
                emit(NetworkResponse.Success(profileData.toUserProfileDomainModel(mContext)))
            } catch (e: HttpException) {
                // When the exception carries no response, both arguments passed here are null.
                val errorMessage = CommonFunctions.manipulateErrorJson(e.response()?.errorBody(), e.response()?.message())
                emit(NetworkResponse.Error(errorMessage.toErrorDomain()))
            } catch (e: IOException) {
                // An IOException with no localized message falls back to the fixed text below.
                emit(
                    NetworkResponse.Error(
                        e.localizedMessage ?: "An unexpected error occurred, Try again later."
                    )
                )
            }
        }

    /**
     * Safe calls on every nested level mean a missing response, profile or nag-steps object yields
     * defaults (empty strings, empty lists, false, or the getInt result) instead of a crash.
     */
    private fun GetUserProfileResult.toUserProfileDomainModel(mContext: Context): UserProfileDomainModel {
        val percentage = setPercentages(this.response?.profile?.profile_nag_steps?.percentage)
        // A null metadata yields empty strings for metadataJson and timeLeft and false for isEmailSent,
        // so the domain model never holds null here.
        val metadataJson: String = if (this@toUserProfileDomainModel.metadata != null) {
            updateMetaData(this@toUserProfileDomainModel.metadata).orEmpty()
        } else {
            ""
        }
        // Reads left_count from response.profile.profile_nag_steps.
        val leftCount = getLeftCount(this.response)
        val isEmailSent = if (this@toUserProfileDomainModel.metadata != null) {
            getIsCompleteResendEmail(this@toUserProfileDomainModel.metadata)
        } else {
            false
        }
        val timeLeft = if (this@toUserProfileDomainModel.metadata != null) {
            getTimeLeft(this@toUserProfileDomainModel.metadata).orEmpty()
        } else {
            ""
        }
        // Items are built only when profile_nag_steps is present; otherwise the list is empty.
        val nagStepsItemsData =
            this.response?.profile?.profile_nag_steps?.let { getItemNagStepsData(it, mContext) }
                ?: emptyList()
        // A missing profile_nag_steps gives null, which orEmpty turns into an empty string.
        val buttonTagName =
            this.response?.profile?.profile_nag_steps?.let { getButtonTagName(it, mContext) }.orEmpty()
        // Defaults to 0 when the PCR nag steps or their percentage are absent.
        val percentageCR = this.response?.profile?.profile_nag_steps_pcr?.percentage ?: 0
        // True only when the selfie badge value is exactly true; a null anywhere in the chain
        // gives false.
        val verifiedStatus = this.response?.profile?.badges?.selfie?.value == true
        // True only when setting_hide_weight is the string "0"; for example "1" or null gives
        // false.
        val isMine = this.response?.profile?.setting_hide_weight == "0"
        val missingModel = missingData(this.response?.profile)

        val userProfileDomainModel = UserProfileDomainModel(
            percentage = percentage,
            metadata = metadataJson,
            leftCount = leftCount,
            itemNagStepsData = nagStepsItemsData,
            buttonTagName = buttonTagName,
            isActivated = isEmailSent,
            timeLeft = timeLeft,
            selfieVerified = verifiedStatus,
            isWeightVisible = isMine,
            profileCompletePercentagePCR = percentageCR,
            missingData = missingModel
        )

        return userProfileDomainModel
    }
}

/**
 * Returns the JSON text of the object unchanged.
 */
fun updateMetaData(jsonObject: JsonObject): String {
    return jsonObject.toString()
}

/**
 * Serializes the object back to text and parses it into MetaData. The result is true only when
 * user.is_activated equals 1, so 0 or a missing user gives false.
 */
fun getIsCompleteResendEmail(jsonObject: JsonObject): Boolean {
    val gson = Gson()
    val metadata =
        gson.fromJson(jsonObject.toString(), MetaData::class.java)

    return metadata.user?.is_activated == 1
}

/**
 * Parses the metadata into MetaData again, independently of the other helpers.
 */
fun getTimeLeft(jsonObject: JsonObject): String {
    val gson = Gson()
    val metadata =
        gson.fromJson(jsonObject.toString(), MetaData::class.java)
    // With no user or no end time this returns an empty string.
    return metadata.user?.reg_boost_eligible_ended_at?.toString().orEmpty()
}

/**
 * Checks the sections in a fixed order (basic, appearance, personal, photos, location,
 * description) and returns the label of the first whose status is 0. For example, basic 1 and
 * appearance 0 gives the appearance label even if personal is also 0. A null status, or no zero
 * status, returns an empty string.
 */
fun getButtonTagName(profileNagSteps: ProfileNagSteps, context : Context): String {
    if (profileNagSteps?.status?.basic == 0) {
        return context.getString(R.string.basic)
    }
    if (profileNagSteps?.status?.appearance == 0) {
        return context.getString(R.string.appearance)
    }
    if (profileNagSteps?.status?.personal == 0) {
        return context.getString(R.string.personal)
    }
    if (profileNagSteps?.status?.photos == 0) {
        return context.getString(R.string.photo)
    }
    if (profileNagSteps?.status?.location == 0) {
        return context.getString(R.string.location_nag)
    }
    if (profileNagSteps?.status?.description == 0) {
        return context.getString(R.string.desc)
    }
    return ""
}

fun getLeftCount(response: Response?) : Int{
    return response?.profile?.profile_nag_steps?.left_count.getInt()
}

 fun setPercentages(value: Int?): Int {
   return value.getInt()
}

/**
 * Takes this path only when missing is a Map. The map is re-serialized to JSON and parsed into
 * Missing; any other shape yields a default MissingModel.
 */
fun missingData(profile: Profile?): MissingModel {
    return if (profile?.profile_nag_steps_pcr?.missing is Map<*, *>) {
        val missingDataObject = Gson().fromJson(
            Gson().toJson(profile!!.profile_nag_steps_pcr.missing),
            Missing::class.java
        )
        val listSearchable =
            setPCRList(missingDataObject?.is_searchable ?: emptyList())
        val listCanInteract =
            setPCRList(missingDataObject?.can_interact ?: emptyList())
        // Combines the server's is_pcr_complete list with "occupation" when the nag steps list it
        // as missing.
        val listIsComplete = setPCRListData(profile, missingDataObject!!.is_pcr_complete)
        // Constructor order is can_interact, then the completion list, then is_searchable.
        MissingModel(listCanInteract, listIsComplete ?: emptyList(), listSearchable)
    } else {
        MissingModel()
    }
}

private fun setPCRListData(
    profile: Profile, isPcrComplete: List<String>?
): MutableList<String>? {
    val finalList = ArrayList<String>()
    finalList.addAll(isPcrComplete ?: emptyList())
    // Occupation is appended after the server entries even if already present, since nothing
    // removes duplicates.
    if (profile?.profile_nag_steps?.missing?.contains("occupation") == true) {
        finalList.add("occupation")
    }
    return setPCRList(finalList)
}

/**
 * Always returns exactly six entries, in the order personal, description, photos, basic, location,
 * appearance, each flagged complete or not. Personal, description, basic and appearance count as
 * incomplete only when their status is 0, so null counts as complete. Photos and location count as
 * complete only when their status is 1, so null counts as incomplete.
 */
fun getItemNagStepsData(profileNagSteps: ProfileNagSteps,mContext : Context
): MutableList<Any> {
    val list = mutableListOf<Any>()
    if (profileNagSteps?.status?.personal == 0) {
        list.add(
            SeekingIncompleteProfileDomainModel(
                false, mContext.getString(R.string.step_one_incomplete)
            )
        )
    } else {
        list.add(
            SeekingIncompleteProfileDomainModel(
                true, mContext.getString(R.string.step_one_complete)
            )
        )
    }
    if (profileNagSteps?.status?.description == 0) {
        list.add(
            SeekingIncompleteProfileDomainModel(
                false, mContext.getString(R.string.step_two_incomplete)
            )
        )
    } else {
        list.add(
            SeekingIncompleteProfileDomainModel(
                true, mContext.getString(R.string.step_two_complete)
            )
        )
    }
    if (profileNagSteps?.status?.photos == 1) {
        list.add(
            SeekingIncompleteProfileDomainModel(
                true, mContext.getString(R.string.step_three_complete)
            )
        )
    } else {
        list.add(
            SeekingIncompleteProfileDomainModel(
                false, mContext.getString(R.string.step_three_complete)
            )
        )
    }
    if (profileNagSteps?.status?.basic == 0) {
        list.add(
            SeekingIncompleteProfileDomainModel(
                false, mContext.getString(R.string.step_four_incomplete)
            )
        )
    } else {
        list.add(
            SeekingIncompleteProfileDomainModel(
                true, mContext.getString(R.string.step_four_complete)
            )
        )
    }

    if (profileNagSteps?.status?.location == 1) {
        list.add(
            SeekingIncompleteProfileDomainModel(
                true, mContext.getString(R.string.step_five_complete)
            )
        )
    } else {
        list.add(
            SeekingIncompleteProfileDomainModel(
                false, mContext.getString(R.string.step_five_complete)
            )
        )
    }
    if (profileNagSteps?.status?.appearance == 0) {
        list.add(
            SeekingIncompleteProfileDomainModel(
                false, mContext.getString(R.string.step_six_incomplete)
            )
        )
    } else {
        list.add(
            SeekingIncompleteProfileDomainModel(
                true, mContext.getString(R.string.step_six_complete)
            )
        )
    }
    return list
}

/**
 * Copies every element into a new list in the same order; both branches add the element.
 */
private fun setPCRList(listData: List<String>): MutableList<String> {
    val finalList = ArrayList<String>()
    listData.forEach {
        when (it) {
            "photos" -> {
                finalList.add(it)
            }
            else -> {
                finalList.add(it)
            }
        }
    }
    return finalList
}
