/*
 * On each emission, the photo grid is refreshed from pickedPhotos and the continue button is
 * enabled or disabled based on the filled-photo count. The emitted Boolean itself is never read.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import kotlinx.coroutines.flow.FlowCollector

internal class PhotosFlowCollector(private val owner: EditProfileModalFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        owner.photoAdapter.setData(owner.viewModelPhotoUpload.pickedPhotos)
        if (owner.metadataViewModel.isAttractiveAccountType()) {
            // Attractive account types need at least 3 filled photos; with 2 filled, the button is
            // disabled.
            if (owner.viewModelPhotoUpload.getFilledPhotosCount() >= 3) {
                enableButtonState(owner.requireContext(), owner.binding.buttonContinue)
            } else {
                disableButtonState(owner.requireContext(), owner.binding.buttonContinue)
            }
        } else {
            // Other account types compare the count with 0, so any non-negative count enables the
            // button.
            if (owner.viewModelPhotoUpload.getFilledPhotosCount() >= 0) {
                enableButtonState(owner.requireContext(), owner.binding.buttonContinue)
            } else {
                disableButtonState(owner.requireContext(), owner.binding.buttonContinue)
            }
        }
    }
}
