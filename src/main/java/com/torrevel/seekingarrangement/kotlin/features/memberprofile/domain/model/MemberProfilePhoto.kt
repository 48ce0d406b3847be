package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model

import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoUploadState

// Model class for a member photo
data class MemberProfilePhoto(
    var photolink: String = "",
    var photoCountPublic: Int = 0,
    var photoCountPrivate: Int = 0,
    var isPrivatePhoto: Boolean = false,
    var isPrimary: Boolean = false,
    var isPrimaryEligible: Boolean = false,
    var isBigItem: Boolean = false,
    var isAddPhoto: Boolean = false,
    var isDenied: Boolean = false,
    var isDefaultPhoto: Boolean = false,
    var isShadowApproved: Boolean = false,
    var photoUid: String = "",
    val photoDeniedReason: String = "",
    var photoUploadState: PhotoUploadState = PhotoUploadState.IsNew,
    var isPendingApproval: Boolean = false
)
