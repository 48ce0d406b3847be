/*
 * Reacts to a location save result by asking the onboarding view model to refresh profile
 * attributes for the current user's UID.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SaveProfileDataState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects location save state to trigger profile refresh.
 */
class ObserveLocationResponseCollector(
    private val fragment: EditOrCompleteProfileFragment
) :
    FlowCollector<SaveProfileDataState> {
    override suspend fun emit(value: SaveProfileDataState) {
        // Success and Error both trigger the refresh, so a failed save still refreshes. Any other
        // state is ignored.
        if (value is SaveProfileDataState.Success || value is SaveProfileDataState.Error) {
            fragment.onboardingViewModel.updateProfileAttributesAfterLocationSaved(
                fragment.requireContext(),
                fragment.metaDataViewModel.getUserUID()
            )
        }
    }
}
