package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model

/**
 * For last message info.
 */
data class LastMessageInfo(
    val title: String,
    val date: String
)
