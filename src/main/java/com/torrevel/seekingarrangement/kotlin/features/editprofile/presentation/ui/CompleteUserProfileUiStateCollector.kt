/*
 * Renders the profile-completion card of EditProfileModalFragment from FetchUserProfileState
 * emissions. Loading shows the shimmer placeholder and hides the content. UserProfileSuccess with
 * a non-null response fills the card. Any other state leaves the views as they are. The collector
 * reads the binding and both view models from the fragment, so it must only collect while the
 * fragment's view binding exists. The completion percentage from editProfileViewModel drives the
 * count text, status label, progress bar and three title lines. The timer flag decides whether a
 * countdown is shown.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import androidx.core.content.ContextCompat
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.discover.data.common.startTimerEditProfile
import com.torrevel.seekingarrangement.kotlin.features.discover.data.common.stopCountdownEditProfile
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.formatDeniedText
import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common.setProgressForValue
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel.EditProfileViewModel.FetchUserProfileState
import kotlinx.coroutines.flow.FlowCollector

internal class CompleteUserProfileUiStateCollector(private val owner: EditProfileModalFragment) : FlowCollector<FetchUserProfileState> {
    override suspend fun emit(state: FetchUserProfileState) {
        when (state) {
            is FetchUserProfileState.Loading -> {
                // The success branch below reverses both of these visibility changes.
                owner.binding.includeSuccessMissing.shimmerViewContainer.visible()
                owner.binding.includeSuccessMissing.lytParent.gone()
            }

            is FetchUserProfileState.UserProfileSuccess -> {
                // A success with a null response changes nothing, so the shimmer stays visible if
                // Loading came before it.
                state.response?.let { response ->
                    owner.setInitialMissingList(missingDataModel = response.missingData)

                    with(owner) {
                        val bindingAccess = binding.includeSuccessMissing
                        // The countdown is stopped before the card is refilled, because the timer
                        // branch below may start a new one.
                        stopCountdownEditProfile()
                        bindingAccess.shimmerViewContainer.gone()
                        bindingAccess.lytParent.visible()

                        // getProfilePercentagePCR is called again for each view instead of being
                        // stored. For example, 60 shows as "60%" followed by the localized
                        // complete string.
                        bindingAccess.tvCountComplete.text = "${
                            editProfileViewModel.getProfilePercentagePCR()
                        }% ${ContextCompat.getString(requireContext(), R.string.complete)}"
                        // The label is derived from the same percentage and then inserted into the
                        // R.string.profile_states format by formatDeniedText.
                        val profileLabel = editProfileViewModel.setProfileStatusLabel(
                            editProfileViewModel.getProfilePercentagePCR()
                        )
                        bindingAccess.tvProfileStatus.text = formatDeniedText(
                            requireContext(),
                            R.string.profile_states,
                            profileLabel
                        )
                        bindingAccess.stepProgressbar.setProgressForValue(
                            editProfileViewModel.getProfilePercentagePCR()
                        )
                        bindingAccess.tvTitle.text =
                            editProfileViewModel.setMissingCompleteTitleLabel(
                                editProfileViewModel.getProfilePercentagePCR()
                            )
                        bindingAccess.tvSubTitleOne.text =
                            editProfileViewModel.setMissingCompleteSubOneTitleLabel(
                                editProfileViewModel.getProfilePercentagePCR()
                            )
                        bindingAccess.tvSubTitleTwo.text =
                            editProfileViewModel.setMissingCompleteSubTwoTitleLabel(
                                editProfileViewModel.getProfilePercentagePCR()
                            )

                        // The timer view is shown only while isTimerStart is true. The countdown
                        // starts from the value returned by getTimeLeft.
                        if (editProfileViewModel.isTimerStart()) {
                            bindingAccess.completeProfileWithTimer.visible()
                            startTimerEditProfile(
                                bindingAccess.completeProfileWithTimer,
                                requireContext(),
                                editProfileViewModel.getTimeLeft()
                            )
                        } else {
                            bindingAccess.completeProfileWithTimer.gone()
                        }
                        // The illustration is chosen from metaDataViewModel.isMale() alone.
                        if (metaDataViewModel.isMale().not()) {
                            // A false isMale result selects ic_profile_complete_boys.
                            bindingAccess.ivInterestShow.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_profile_complete_boys
                                )
                            )
                        } else {
                            // A true isMale result selects ic_profile_complete_girls.
                            bindingAccess.ivInterestShow.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_profile_complete_girls
                                )
                            )
                        }
                    }
                }
            }

            else -> {}
        }
    }
}
