/*
 * Carries a metadata string and a request flag, defaulting to empty and false.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model

data class RequestToPrivatePhotoModel(
    val metadata: String = "",
    val isRequestToPrivatePhoto: Boolean = false
)
