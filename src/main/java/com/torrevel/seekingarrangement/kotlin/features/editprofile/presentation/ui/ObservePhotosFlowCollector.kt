/*
 * Each emission refreshes the photo adapter from the upload view model's picked photos and then
 * sets the continue button's state from the filled photo count. The emitted Boolean itself is
 * never read; it only serves as a trigger.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import kotlinx.coroutines.flow.FlowCollector

class ObservePhotosFlowCollector(
    private val fragment: EditOrCompleteProfileFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The adapter is refreshed before the button check in also runs.
        fragment.photoAdapter.apply {
            setData(fragment.viewModelPhotoUpload.pickedPhotos)
        }.also {
            if(fragment.metadataViewModel.isAttractiveAccountType()){
                // Attractive account types need at least 3 filled photos. For example, a count of
                // 2 disables the button.
                if (fragment.viewModelPhotoUpload.filledPhotosCount >= 3) {
                    fragment.requireContext().enableButtonState(fragment.binding.buttonContinue)
                } else {
                    fragment.requireContext().disableButtonState(fragment.binding.buttonContinue)
                }
            }else{
                // For other account types a count of zero already passes this check, so the button
                // is enabled with no photos.
                if (fragment.viewModelPhotoUpload.filledPhotosCount >= 0) {
                    fragment.requireContext().enableButtonState(fragment.binding.buttonContinue)
                } else {
                    fragment.requireContext().disableButtonState(fragment.binding.buttonContinue)
                }
            }

        }
    }
}
