/*
 * Nests an optional User object under the user key, null by default.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.models.userprofile

data class MetaData(
    val user: User? = null
)
