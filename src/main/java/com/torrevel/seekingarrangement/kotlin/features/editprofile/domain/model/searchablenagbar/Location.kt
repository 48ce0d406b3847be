/*
 * Holds a single nullable status string, left null unless one is passed.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.searchablenagbar

data class Location(
    val status: String? = null
)
