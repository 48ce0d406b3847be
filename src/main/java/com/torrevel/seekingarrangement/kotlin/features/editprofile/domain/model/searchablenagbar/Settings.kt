/*
 * Holds a single nullable status string, left null unless one is passed.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.searchablenagbar

data class Settings(
    val status: String? = null
)
