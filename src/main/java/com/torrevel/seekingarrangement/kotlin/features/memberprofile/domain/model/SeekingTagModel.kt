/*
 * Holds a tag's id, value and description, each defaulting to empty.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model

data class SeekingTagModel(
    val id: String = "",
    val value: String = "",
    val description: String = ""
)
