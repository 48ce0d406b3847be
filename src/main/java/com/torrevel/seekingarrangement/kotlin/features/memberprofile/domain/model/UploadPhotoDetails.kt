/*
 * Describes one uploaded photo: uid, URL and the primary and shadow flags are mutable, while the
 * denial reason and pending flag are fixed at construction.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model

data class UploadPhotoDetails(
    var photoUid: String = "",
    var photoUrl: String = "",
    var isPrimaryEligible: Boolean = false,
    var isShadowApproved: Boolean = false,
    val photoDeniedReason: String = "",
    val isPendingApproval: Boolean = false
)
