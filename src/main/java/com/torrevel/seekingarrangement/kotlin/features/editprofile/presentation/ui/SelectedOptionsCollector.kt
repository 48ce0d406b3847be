/*
 * Stores each selected-options map in the edit-profile view model as a mutable copy. When page
 * data is present, it re-applies the stored response so the attribute views pick up the new
 * selections.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SelectedOption
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SelectedOptionsCollector(private val owner: EditProfileFragment) :
    FlowCollector<Map<String, SelectedOption>> {
    override suspend fun emit(value: Map<String, SelectedOption>) {
        owner.editProfileViewModel.updateSelectedDataMap(value.toMutableMap())
        // The map is stored before this check, so selections that arrive ahead of the page data
        // are still kept.
        if (owner.editProfileViewModel.editProfileDataModel.isPageData) {
            Timber.e("profileAttributesObserved=true")
            owner.setUserAttributes(owner.editProfileViewModel.editProfileDataModel.responseData)
        }
    }
}
