/*
 * Reacts to the result of saving the location. Error and Success both call
 * updateProfileAttributesAfterLocationSaved with the current user UID, so attributes are refreshed
 * even when the save fails. Other states are ignored.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SaveProfileDataState
import kotlinx.coroutines.flow.FlowCollector

internal class LocationResponseCollector(private val owner: EditProfileModalFragment) : FlowCollector<SaveProfileDataState> {
    override suspend fun emit(value: SaveProfileDataState) {
        when (value) {
            is SaveProfileDataState.Error -> {
                // requireContext throws if the fragment is detached when this emission arrives.
                owner.onboardingViewModel.updateProfileAttributesAfterLocationSaved(owner.requireContext(), owner.metaDataViewModel.getUserUID())
            }

            is SaveProfileDataState.Success -> {
                owner.onboardingViewModel.updateProfileAttributesAfterLocationSaved(owner.requireContext(), owner.metaDataViewModel.getUserUID())
            }

            else -> {}
        }
    }
}
