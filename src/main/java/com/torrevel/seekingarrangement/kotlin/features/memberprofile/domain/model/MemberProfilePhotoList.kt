package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model

// Member photos with separate approved/pending/denied sections
data class MemberProfilePhotoList(
    var count: Int = 0,
    var approved: List<String> = emptyList(),
    var pending: List<String> = emptyList(),
    var denied: List<String> = emptyList()
)
