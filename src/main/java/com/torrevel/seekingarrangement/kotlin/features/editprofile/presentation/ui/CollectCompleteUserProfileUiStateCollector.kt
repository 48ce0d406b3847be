/*
 * Renders the profile-completion card from a stream of profile fetch states. Loading swaps the
 * card for a shimmer placeholder, and UserProfileSuccess with a non-null response fills the card
 * in. Every label, the status text and the step progress bar come from the view model's
 * profilePercentagePCR, which is read when emit runs rather than taken from the emitted state. Any
 * other state type leaves the views unchanged.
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
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel.EditProfileViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for handling UI state for profile completion
 */
class CollectCompleteUserProfileUiStateCollector(private val fragment: EditOrCompleteProfileFragment) :
    FlowCollector<EditProfileViewModel.FetchUserProfileState> {
    override suspend fun emit(value: EditProfileViewModel.FetchUserProfileState) {
        if (value is EditProfileViewModel.FetchUserProfileState.Loading) {
            // Show shimmer for loading state
            fragment.binding.includeSuccessMissing.shimmerViewContainer.visible()
            // Hiding the content keeps stale values out of view while the shimmer shows.
            fragment.binding.includeSuccessMissing.lytParent.gone()
        } else if (value is EditProfileViewModel.FetchUserProfileState.UserProfileSuccess) {
            val missingViewResponse = value.response
            // A success with a null response is ignored, so a shimmer shown by an earlier Loading
            // stays visible.
            if (missingViewResponse != null) {

                // The missing fields reach the fragment before any view is updated.
                fragment.setInitialMissingList(
                    missingFields = missingViewResponse.missingData,
                )
                // Hide shimmer and show content
                val missingDataBinding = fragment.binding.includeSuccessMissing
                // Stops any running countdown first, because the timer block below may start a new
                // one from the current timeLeft.
                stopCountdownEditProfile()
                missingDataBinding.shimmerViewContainer.gone()
                missingDataBinding.lytParent.visible()

                // Example: a percentage of 60 yields "60% " followed by the localized complete
                // string.
                missingDataBinding.tvCountComplete.text =
                    "${fragment.editProfileViewModel.profilePercentagePCR}% ${
                        ContextCompat.getString(
                            fragment.requireContext(),
                            R.string.complete
                        )
                    }"

                // The status label chosen for the percentage is inserted into the profile_states
                // resource string.
                missingDataBinding.tvProfileStatus.text = fragment.requireContext().formatDeniedText(
                    R.string.profile_states,
                    fragment.editProfileViewModel.setProfileStatusLabel(fragment.editProfileViewModel.profilePercentagePCR)
                )

                // The progress bar takes the same percentage that drives the labels, so they stay
                // in step.
                missingDataBinding.stepProgressbar.setProgressForValue(
                    fragment.editProfileViewModel.profilePercentagePCR
                )

                missingDataBinding.tvTitle.text =
                    fragment.editProfileViewModel.setMissingCompleteTitleLabel(fragment.editProfileViewModel.profilePercentagePCR)
                missingDataBinding.tvSubTitleOne.text =
                    fragment.editProfileViewModel.setMissingCompleteSubOneTitleLabel(
                        fragment.editProfileViewModel.profilePercentagePCR
                    )
                missingDataBinding.tvSubTitleTwo.text =
                    fragment.editProfileViewModel.setMissingCompleteSubTwoTitleLabel(
                        fragment.editProfileViewModel.profilePercentagePCR
                    )

                // The timer view is shown and started only while the view model reports a running
                // timer. Otherwise it is hidden, so a timer view from an earlier emission does not
                // linger.
                if(fragment.editProfileViewModel.isTimerStart()){
                    missingDataBinding.completeProfileWithTimer.visible()
                    missingDataBinding.completeProfileWithTimer.startTimerEditProfile(fragment.requireContext(),fragment.editProfileViewModel.timeLeft)
                }  else {
                    missingDataBinding.completeProfileWithTimer.gone()
                }



                // A non-male user gets ic_profile_complete_boys, and a male user gets
                // ic_profile_complete_girls.
                if (!fragment.metaDataViewModel.isMale()) {
                    missingDataBinding.ivInterestShow.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.ic_profile_complete_boys,
                        )
                    )

                } else {
                    missingDataBinding.ivInterestShow.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.ic_profile_complete_girls,
                        )
                    )
                }
            }




        }

    }

}
