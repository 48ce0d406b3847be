/*
 * Two nullable Boolean flags plus a uid typed Any, all null by default.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class CommonSocialModel(
    val enabled: Boolean? = null,
    val uid: Any? = null,
    val value: Boolean? = null
)
