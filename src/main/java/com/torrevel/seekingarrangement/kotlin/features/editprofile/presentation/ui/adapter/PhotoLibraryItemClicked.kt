/*
 * Reports the uid of the photo a user picks from a library list.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.adapter

interface PhotoLibraryItemClicked {
    fun selectedPhotoUid(photoUidSelected: String)
}
