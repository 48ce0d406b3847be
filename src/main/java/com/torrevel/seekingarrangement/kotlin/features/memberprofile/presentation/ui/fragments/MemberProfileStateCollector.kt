/*
 * Drives the member profile fragment from profile load states. Loading starts the shimmer only
 * while pageData is false. An error stops the shimmer and, if the fragment is still attached,
 * shows a not-found alert whose dismissal runs NotFoundDismissAction. A success with a response
 * and pageData set stops the shimmer, registers the view, passes the member UID to the
 * conversation view model and fills the adapter. Every success updates the bottom bar, and a login
 * redirect clears data and logs out.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments

import androidx.core.content.ContextCompat
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.common.showAlertMemberProfile
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel.MemberProfileState
import kotlinx.coroutines.flow.FlowCollector

internal class MemberProfileStateCollector(
    private val fragment: MemberProfileFragment
) : FlowCollector<MemberProfileState> {
    override suspend fun emit(value: MemberProfileState) {
        when (value) {
            is MemberProfileState.Loading -> {
                // When pageData is already true the shimmer is not started, so a repeated Loading
                // leaves the current view in place.
                if (fragment.memberProfileViewModel.memberProfileData.pageData.not()) {
                    fragment.startStopShimmer(true)
                }
            }

            is MemberProfileState.Error -> {
                fragment.startStopShimmer(false, true)

                // Checked because the error can arrive after the fragment has left its activity,
                // when requireContext would throw.
                if (fragment.isAdded && fragment.context != null) {
                    showAlertMemberProfile(
                        fragment.requireContext(),
                        ContextCompat.getString(
                            fragment.requireContext(),
                            R.string.profile_notfound
                        ),
                        ContextCompat.getString(
                            fragment.requireContext(),
                            R.string.profile_notfound_details
                        ),
                        NotFoundDismissAction(fragment)
                    )
                }
            }

            is MemberProfileState.Success -> {
                value.response?.let {
                    if (fragment.memberProfileViewModel.memberProfileData.pageData) {
                        fragment.startStopShimmer(false)
                        fragment.registerMemberViewed()
                        fragment.messageConversationViewModel.setMemberUID(
                            fragment.memberProfileViewModel.memberProfileUserMemberUID
                        )
                        fragment.profileAdapter.setData(it)
                    }
                }
                // Runs even when the response is null or pageData is false.
                fragment.bottomBarVisibility()
            }

            is MemberProfileState.RedirectToLogin -> {
                fragment.clearDataAndLogout()
            }

            else -> {}
        }
    }
}
