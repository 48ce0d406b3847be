/*
 * Two nullable flags that default to null, so an unset flag differs from false.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class Social(
    val enabled: Boolean? = null,
    val value: Boolean? = null
)
