/*
 * Callbacks that the edit-profile photo grid sends to its host; EditProfilePhotosAdapter calls
 * editPhoto, addNewPhoto, menuOptionEditProfile and deniedUserPhoto from its click listeners.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter

import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfilePhoto

interface EditPhotoInteraction {
    fun removeImageAdded(photoModel: MemberProfilePhoto)
    fun editPhoto(photoModel: MemberProfilePhoto, position: Int)
    fun addNewPhoto(photoModel: MemberProfilePhoto)
    fun menuOptionEditProfile(photoModel: MemberProfilePhoto, position: Int)
    fun deniedUserPhoto(photoModel: MemberProfilePhoto)
}
