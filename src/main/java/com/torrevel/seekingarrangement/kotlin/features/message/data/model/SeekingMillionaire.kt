/*
 * Wraps one nullable Boolean value that stays null unless set.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class SeekingMillionaire(
    val value: Boolean? = null
)
