/*
 * Shows the weight filter introduction modal when a successful profile-status result lists
 * "weight" in canInteract and the search fragment is visible; the modal is given an action that
 * navigates to the weight screen.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.ProfileStatusViewModel
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.modals.weightFilterIntroductionModal
import kotlinx.coroutines.flow.FlowCollector

internal class MissingWeightProfileCollector(private val fragment: SearchFragmentNew) :
    FlowCollector<ProfileStatusViewModel.UserProfileStatusDataState> {
    override suspend fun emit(dataState: ProfileStatusViewModel.UserProfileStatusDataState) {
        // Loading, error or any other non-Success data state is ignored, as is an empty
        // canInteract list.
        if (dataState is ProfileStatusViewModel.UserProfileStatusDataState.Success) {
            val canInteract = dataState.data.missingData.canInteract
            if (canInteract.isNotEmpty()) {
                // Offer the weight introduction only when "weight" is among the missing fields
                val missingWight = canInteract.find { it == "weight" }.isNullOrEmpty().not()
                // Example: canInteract ["photo", "weight"] makes missingWight true; ["photo"]
                // makes find return null, so it is false and no modal appears.
                if (fragment.isVisible && missingWight) {
                    weightFilterIntroductionModal(
                        fragment.requireContext(),
                        MissingWeightNavigationAction(fragment)
                    )
                }
            }
        }
    }
}
