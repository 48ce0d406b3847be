/*
 * Groups the default, private and public photo sets together with a total count.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class Photos(
    val default: Default? = null,
    val `private`: Private? = null,
    val `public`: Public? = null,
    val total: Int? = 0
)
