/*
 * Reacts to the page-change refresh signal from the edit-profile view model. When the signal names
 * the edit-profile page, it is first set back to None in the view model, and then the user details
 * are fetched again. Any other value is ignored.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel.EditProfileViewModel
import kotlinx.coroutines.flow.FlowCollector

class RefreshPageChangeCollector(private val owner: EditProfileFragment) :
    FlowCollector<EditProfileViewModel.RefreshEditProfileDataOnPageChange> {
    override suspend fun emit(value: EditProfileViewModel.RefreshEditProfileDataOnPageChange) {
        when (value) {

            is EditProfileViewModel.RefreshEditProfileDataOnPageChange.EditProfile -> {
                // Edit Profile page
                owner.editProfileViewModel.refreshEditProfilePage(
                    EditProfileViewModel.RefreshEditProfileDataOnPageChange.None
                )
                // The signal has already been cleared to None by this point, so the fetch follows
                // the reset rather than preceding it.
                owner.callWebToFetchUserDetails()
            }

            else -> {}
        }
    }
}
