/*
 * Callbacks for photo tiles built from onboarding PhotoModel items: remove, edit or add a photo,
 * with no position passed.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter

import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoModel

interface PhotoInteraction {
    fun removeImageAdded(photoModel: PhotoModel)
    fun editPhoto(photoModel: PhotoModel)
    fun addNewPhoto(photoModel: PhotoModel)
}
