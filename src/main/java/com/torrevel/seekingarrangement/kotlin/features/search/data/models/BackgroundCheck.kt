/*
 * Holds three nullable Booleans, each null by default, so an absent value stays distinct from
 * false.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class BackgroundCheck(
    val eligible: Boolean? = null,
    val supported: Boolean? = null,
    val value: Boolean? = null,
)
