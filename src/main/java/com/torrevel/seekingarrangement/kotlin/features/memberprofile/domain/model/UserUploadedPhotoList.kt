/*
 * Groups uploaded photos into approved, pending and denied lists; count is a separate field and is
 * not computed from those lists.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model

data class UserUploadedPhotoList(
    var count: Int = 0,
    var approved: List<UploadPhotoDetails> = listOf(),
    var pending: List<UploadPhotoDetails> = listOf(),
    var denied: List<UploadPhotoDetails> = listOf()
)
