/*
 * Listens for private-photo request results and, only on a success whose response has
 * isRequestToPrivatePhoto set, updates the view model and redraws the profile list.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel.RequestPrivatePhotoSate
import kotlinx.coroutines.flow.FlowCollector

internal class RequestPrivatePhotoCollector(
    private val fragment: MemberProfileFragment
) : FlowCollector<RequestPrivatePhotoSate> {
    override suspend fun emit(value: RequestPrivatePhotoSate) {
        when (value) {
            is RequestPrivatePhotoSate.Success -> {
                if (value.response.isRequestToPrivatePhoto) {
                    fragment.memberProfileViewModel.updateRequestToPhoto()
                    // Refreshes every row so the adapter picks up the updated request state.
                    fragment.profileAdapter.notifyDataSetChanged()
                }
            }

            else -> {}
        }
    }
}
