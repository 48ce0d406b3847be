/*
 * Collects user profile status states and, for each Success state, asks the host activity to
 * recompute the searchable nag through searchableNagVisibility.
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation

import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.ProfileStatusViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class SaHostActivitySearchableNag(private val activity: SaHostActivity):FlowCollector<ProfileStatusViewModel.UserProfileStatusDataState> {

    override suspend fun emit(value: ProfileStatusViewModel.UserProfileStatusDataState) {

        // Every state that is not Success is ignored, so the nag is updated only after a Success
        // state arrives.
        if (value is ProfileStatusViewModel.UserProfileStatusDataState.Success) {
            activity.searchableNagVisibility()
        }
    }
}
