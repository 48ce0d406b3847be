/*
 * Closes the boost screen once the profile status request finishes, whatever the outcome.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.ProfileStatusViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseBoostFragmentProfileStatusCollector(
    private val fragment: PurchaseBoostFragment,
) : FlowCollector<ProfileStatusViewModel.UserProfileStatusDataState> {
    override suspend fun emit(value: ProfileStatusViewModel.UserProfileStatusDataState) {
        // Success and Error both pop back; any other state keeps the screen open.
        if (value is ProfileStatusViewModel.UserProfileStatusDataState.Success) {
            fragment.popBack()
        } else if (value is ProfileStatusViewModel.UserProfileStatusDataState.Error) {
            fragment.popBack()
        }
    }
}
