/*
 * A Hilt view model that loads a user's profile status through a use case and exposes it as a
 * StateFlow. It also keeps the latest loaded profile in a plain holder that the synchronous
 * getters read. getUserProfileStatus resets the state to None and collects the use case flow in
 * viewModelScope. On success it pushes the metadata and the weight visibility flag into
 * ModelManager, stores the profile, and emits Success. A separate nag flag records whether the
 * incomplete-profile prompt is open or closed.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.UserProfileDomainModel
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.ResendVerificationEmailUseCase
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.UserProfileStatusUseCase
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.MissingModel
import com.torrevel.seekingarrangement.repositories.ModelManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import timber.log.Timber

@HiltViewModel
class ProfileStatusViewModel @Inject constructor(
    private val userProfileStatusUseCase: UserProfileStatusUseCase,
    private val resendVerificationEmailUseCase: ResendVerificationEmailUseCase,
    @ApplicationContext private val mContext: Context
) : ViewModel() {
    /**
     * Holds the last successful profile; it starts as a default UserProfileDomainModel, so
     * timeLeft, percentages and the step count return that model's defaults until a load succeeds.
     */
    private val userProfileStatusData: UserProfileResultData =
        UserProfileResultData()
    private var _userProfileStatus = kotlinx.coroutines.flow.MutableStateFlow<UserProfileStatusDataState>(
        UserProfileStatusDataState.None
    )
    sealed class UserProfileStatusDataState {
        object None : UserProfileStatusDataState()
        data class Success(var data: UserProfileDomainModel) : UserProfileStatusDataState()
        data class Error(val errorMessage: String) : UserProfileStatusDataState()
        object RedirectToLogin : UserProfileStatusDataState()
    }

    val userProfileStatus: kotlinx.coroutines.flow.StateFlow<UserProfileStatusDataState> =
        _userProfileStatus

    private var lastNagStatus = kotlinx.coroutines.flow.MutableStateFlow<LastNagStatus>(
        LastNagStatus.Close
    )

    sealed class LastNagStatus {
        object Open : LastNagStatus()
        object Close : LastNagStatus()
    }

    private fun resetProfileStatus() {
        _userProfileStatus.value = UserProfileStatusDataState.None
    }

    fun getUserProfileStatus(userUID: String) {

        // Resetting first means a repeated call does not leave an earlier Success visible to
        // collectors while the new request runs.
        resetProfileStatus()
        userProfileStatusUseCase.invoke(uid = userUID, mContext = mContext)
            .onEach {
                val result = it
                if (result is NetworkResponse.Success) {
                    // A Success whose result is null changes nothing, so the state stays None.
                    result.result?.let {
                        updateMetaData(it.metadata)
                        _isWeightVisible.value = it.isWeightVisible
                        setIsWeightVisible(it.isWeightVisible)
                        // The holder is written before the Success emission, so a collector
                        // reacting to Success already reads the new values through the getters.
                        userProfileStatusData.data = it
                        _userProfileStatus.value =
                            UserProfileStatusDataState.Success(data = it)
                    }
                } else if (result is NetworkResponse.Error) {
                    // Only this exact message maps to RedirectToLogin; any other error leaves the
                    // state at None.
                    if (result.errorMessage == "isRedirectToLogin") {
                        _userProfileStatus.value =
                            UserProfileStatusDataState.RedirectToLogin
                    }
                }
            }.launchIn(viewModelScope)
    }

    fun setIsWeightVisible(it: Boolean) {
        Timber.e("isWeightVisible-$it")
        // The flag is stored in the shared cache manager as well as in the flow, so code reading
        // the cache sees the same value.
        ModelManager.getInstance().cacheManager.setWeightVisible(it)
        _isWeightVisible.value = it
    }

    /**
     * Defaults to true until a profile load or a call to setIsWeightVisible changes it.
     */
    private var _isWeightVisible = MutableStateFlow(true)
    val isWeightVisible: StateFlow<Boolean> = _isWeightVisible

    fun resendVerificationEmail(userUID: String) {
        // The returned flow is launched but nothing observes its emissions, so callers get no
        // result from this call.
        resendVerificationEmailUseCase.invoke(uid = userUID).launchIn(viewModelScope)
    }


    private fun updateMetaData(metaData: String?) {
        // Null metadata skips the update; otherwise the string is parsed with JSONObject, which
        // throws JSONException if it is not a valid JSON object.
        metaData?.let {
            ModelManager.getInstance().commonMetaDataUpdateManager.updateMetaData(
                mContext, JSONObject(
                    metaData
                ), true
            )
        }
    }

    fun updateLastNagStatus(status: LastNagStatus) {
        lastNagStatus.value = status
    }

    /**
     * Reads the current value directly rather than exposing a flow, so callers get a snapshot at
     * the time of access.
     */
    val nagStatus: LastNagStatus get() {
        return lastNagStatus.value
    }

    val isCompleteResendEmail: Boolean get() {
        return userProfileStatusData.data.isActivated
    }

    val timeLeft: String get() {
        return userProfileStatusData.data.timeLeft
    }

    private fun getNumberOfStepLeft(): Int {
        return userProfileStatusData.data.numberOfStepLeft
    }

    private fun isLastNagStatus(): LastNagStatus {
        return lastNagStatus.value
    }

    val isOpenIncompleteProfile: Boolean get() {
        return isLastNagStatus() == LastNagStatus.Open
    }

    /**
     * The timer counts as started for any value other than exactly "0"; for example, "120" gives
     * true and "0" gives false.
     */
    val isTimerStart: Boolean get() {
        return timeLeft != "0"
    }


    val percentages: Int get() {
        return userProfileStatusData.data.percentage
    }

    fun getProfilePercentagePCR(): Int {
        return userProfileStatusData.data.profileCompletePercentagePCR
    }


    // Function to get left steps text
    val leftSteps: SpannedString get() {
        // With 3 steps left this builds "3 " followed by the step_left string resource.
        val stepText = "${getNumberOfStepLeft()} ${mContext.getString(R.string.step_left)}"

        // Apply bold style
        val boldStepText = SpannableString(stepText).apply {
            // The bold span covers the whole step text, from index 0 to its length, including the
            // count and the label.
            setSpan(
                StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Build the final text with a dot prefix
        return SpannedString(SpannableStringBuilder().apply {
            // The dot prefix is appended before the bolded text, so it keeps the normal style.
            append("${mContext.getString(R.string.profile_dot)} ") // Dot with space
            append(boldStepText) // Styled step count
        })
    }


    fun updateMissingDataForWeight() {
        // Returns early unless the current state is Success, so nothing happens while loading or
        // after an error.
        val data = (_userProfileStatus.value as? UserProfileStatusDataState.Success)?.data ?: return
        val updatedMissing = data.copy(missingData = MissingModel())


    }

    /**
     * A mutable wrapper, so the loaded profile can be replaced in place without reassigning the
     * val that holds it.
     */
    data class UserProfileResultData(
        var data: UserProfileDomainModel = UserProfileDomainModel()
    )

}
