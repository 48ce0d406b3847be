/*
 * Uses each Boolean emission only as a trigger: the value is ignored, and the photo grid is
 * rebuilt from the view model's current photo list.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import kotlinx.coroutines.flow.FlowCollector

class UserPhotoListCollector(private val owner: EditProfileFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        owner.setGridComponent(owner.editProfileViewModel.getUserPhotoList())
    }
}
