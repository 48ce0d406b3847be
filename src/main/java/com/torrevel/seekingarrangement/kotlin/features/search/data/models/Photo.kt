/*
 * Holds five nullable Boolean flags, each defaulting to null, so an absent value stays distinct
 * from false.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class Photo(
    val eligible: Boolean? = null,
    val enabled: Boolean? = null,
    val max_attempts: Boolean? = null,
    val pending: Boolean? = null,
    val value: Boolean? = null
)
