/*
 * On each successful profile-data save, it asks the owning fragment to fetch the user details
 * again. All other save states are ignored.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SaveProfileDataState
import kotlinx.coroutines.flow.FlowCollector

class SaveProfileRefetchCollector(private val owner: EditProfileFragment) :
    FlowCollector<SaveProfileDataState> {
    override suspend fun emit(value: SaveProfileDataState) {
        when (value) {
            is SaveProfileDataState.Success -> owner.callWebToFetchUserDetails()
            else -> {}
        }
    }
}
