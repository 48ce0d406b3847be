/*
 * Carries a single optional Boolean, with null standing for unset.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class Selfie(
    val value: Boolean? = null
)
