/*
 * Wraps one nullable Boolean that is null by default, so an unset value differs from false.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class CollegeMember(
    val value: Boolean? = null,
)
