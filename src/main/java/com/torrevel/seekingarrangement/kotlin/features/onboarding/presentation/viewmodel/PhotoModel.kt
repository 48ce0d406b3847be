/*
 * Mutable state for one photo in a list. Each instance gets a random UUID string as photoUid
 * unless one is passed in. It starts with an empty URI and the IsNew upload state.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel

import java.util.UUID

data class PhotoModel(
    var photoUid: String = UUID.randomUUID().toString(),
    var photoUri: String = "",
    var isPrimary: Boolean = false,
    var isPrimaryLabelShow: Boolean = false,
    var isBigItem: Boolean = false,
    var isPrivatePhoto: Boolean = false,
    var isAddNew: Boolean = false,
    var isFrontFacing: Boolean = false,
    var photoUploadState: PhotoUploadState = PhotoUploadState.IsNew
)
