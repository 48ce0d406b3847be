package com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.models

/** One member row of the hidden-members and photo-permissions lists. */
data class ListingsModel(
    val uid: String,
    val name: String,
    val online: Boolean,
    val age: Int?,
    val location: String?,
    val photo: String?,
    val sex: String
)
