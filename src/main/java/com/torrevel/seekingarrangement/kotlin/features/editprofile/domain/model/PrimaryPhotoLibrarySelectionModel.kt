/*
 * Holds one photo entry whose photoUid and isSelected can change while thumb stays fixed.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model

data class PrimaryPhotoLibrarySelectionModel(
    val thumb: String,
    var photoUid: String,
    var isSelected: Boolean
)
