/*
 * Refetches the user details each time a profile-data save reports success; every other save state
 * is ignored.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SaveProfileDataState
import kotlinx.coroutines.flow.FlowCollector

class SaveProfileFetchCollector(private val owner: EditProfileFragment) :
    FlowCollector<SaveProfileDataState> {
    override suspend fun emit(value: SaveProfileDataState) {
        when (value) {
            is SaveProfileDataState.Success -> {
                // This behaves the same as SaveProfileRefetchCollector; only the form of the
                // branch differs.
                owner.callWebToFetchUserDetails()
            }

            else -> {}
        }
    }
}
