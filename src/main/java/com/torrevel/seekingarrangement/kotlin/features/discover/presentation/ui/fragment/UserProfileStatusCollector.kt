package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.ui.fragment

import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.ProfileStatusViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class UserProfileStatusCollector(
    private val fragment: SeekingFragment
) : FlowCollector<ProfileStatusViewModel.UserProfileStatusDataState> {
    override suspend fun emit(value: ProfileStatusViewModel.UserProfileStatusDataState) {
        when (value) {
            is ProfileStatusViewModel.UserProfileStatusDataState.Success -> {
                // On Success the profile-completion panel is brought up to date first; then these
                // three run in this order, and the onboarding redirect comes after authorisations
                // and unread counts. Other states besides RedirectToLogin are
                // ignored.
                fragment.updateProfileView(value.data)
                fragment.hideShowIncompleteProfileView(false)
                fragment.userAndSiteAuthorisations()
                fragment.updateUnreadCounts()
                fragment.redirectToOnboarding()
            }
            is ProfileStatusViewModel.UserProfileStatusDataState.RedirectToLogin -> {
                fragment.clearDataAndLogout()
            }
            else -> {}
        }
    }
}
