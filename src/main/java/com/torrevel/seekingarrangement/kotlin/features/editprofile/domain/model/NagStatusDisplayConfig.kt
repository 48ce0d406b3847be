/*
 * Pairs a label string with an Int colorRes value; neither has a default.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model

data class NagStatusDisplayConfig(
    val label: String,
    val colorRes: Int
)
