/*
 * Refetches profile attributes through the fragment once a measurement save ends.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SaveProfileDataState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects measurement save state to refresh profile data.
 */
class ObserveMeasurementUpdateCollector(
    private val fragment: EditOrCompleteProfileFragment
) : FlowCollector<SaveProfileDataState> {
    override suspend fun emit(value: SaveProfileDataState) {
        // Success and Error both mark the end of a save, so either one triggers the refetch. Other
        // states do nothing.
        if (value is SaveProfileDataState.Success || value is SaveProfileDataState.Error) {
            fragment.fetchProfileAttributes()
        }
    }
}
