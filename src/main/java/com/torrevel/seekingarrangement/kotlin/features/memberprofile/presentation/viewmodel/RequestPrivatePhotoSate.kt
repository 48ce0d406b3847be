/*
 * Closed outcome set: Loading, Error with a message, or Success with a non-null
 * RequestToPrivatePhotoModel.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel

import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.RequestToPrivatePhotoModel

/**
 * Has no idle state, unlike MemberProfileState's None.
 */
sealed class RequestPrivatePhotoSate {
    object Loading : RequestPrivatePhotoSate()
    data class Error(val errorMessage: String) : RequestPrivatePhotoSate()
    data class Success(val response: RequestToPrivatePhotoModel) : RequestPrivatePhotoSate()
}
