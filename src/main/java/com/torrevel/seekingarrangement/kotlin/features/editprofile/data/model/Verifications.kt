/*
 * Carries an optional enabled flag and integer phase, both null by default.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class Verifications(
    val enabled: Boolean? = null,
    val phase: Int? = null
)
