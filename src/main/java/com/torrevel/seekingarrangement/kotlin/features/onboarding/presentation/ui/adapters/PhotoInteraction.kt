/*
 * Callbacks the photo grid adapter uses to report slot, edit and remove taps with the tapped
 * PhotoModel.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.adapters

import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoModel

interface PhotoInteraction {

    fun addNewPhoto(photoModel: PhotoModel)
    fun editPhoto(photoModel: PhotoModel)
    fun removeImageAdded(photoModel: PhotoModel)

}
