/*
 * Handles the result of saving a user location. On success with a non-null result, it refetches
 * the user details and writes the returned location into the slot named by the locations view
 * model's current location type. It then resets that view model's location state.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel.EditProfileViewModel
import kotlinx.coroutines.flow.FlowCollector

class SaveUserProfileDataStateCollector(private val owner: EditProfileFragment) :
    FlowCollector<EditProfileViewModel.SaveUserProfileDataState> {
    override suspend fun emit(value: EditProfileViewModel.SaveUserProfileDataState) {
        when (value) {
            is EditProfileViewModel.SaveUserProfileDataState.Success -> {
                // A success whose result is null does nothing at all, not even the refetch or the
                // reset.
                value.result?.let { location ->
                    owner.callWebToFetchUserDetails()
                    // The type string picks the slot. A type other than these three keys updates
                    // no slot, but the refetch has already run and the reset below still runs.
                    when (owner.userLocationsViewModel.getLocationType()) {
                        "primary_location" ->
                            owner.editProfileViewModel.updateUserEditProfilePrimaryLocation(
                                location
                            )

                        "secondary_location" ->
                            owner.editProfileViewModel.updateUserEditProfileSecondaryLocation(
                                location
                            )

                        "other_location" ->
                            owner.editProfileViewModel.updateUserEditProfileOtherLocation(
                                location
                            )
                    }
                    owner.userLocationsViewModel.restateUserLocation()
                }
            }

            else -> {

            }
        }
    }
}
