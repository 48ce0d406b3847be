/*
 * Holds three string lists, each empty rather than null when not supplied.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model

data class MissingModel(
    val canInteract: List<String> = emptyList(),
    val isPcrComplete: List<String> = emptyList(),
    val isSearchable: List<String> = emptyList()
)
