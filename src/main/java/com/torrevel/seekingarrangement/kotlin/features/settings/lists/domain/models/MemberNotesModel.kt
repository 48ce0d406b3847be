package com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.models

/** One member I keep a note about, with the note's last change (yyyy-MM-dd'T'HH:mm:ss). */
data class MemberNotesModel(
    val uid: String,
    val name: String,
    val online: Boolean,
    val age: Int?,
    val location: String?,
    val photo: String?,
    val sex: String,
    val lastUpdatedAt: String?
)
