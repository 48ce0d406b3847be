/*
 * Holds five nullable photo flags; each defaults to null, so an unset flag is distinguishable from
 * false.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class Photo(
    val eligible: Boolean? = null,
    val enabled: Boolean? = null,
    val max_attempts: Boolean? = null,
    val pending: Boolean? = null,
    val value: Boolean? = null
)
