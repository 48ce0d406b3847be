/*
 * Same id/value shape as CommonModel, yet a separate, non-interchangeable type.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class Ethnicity(
    val id: String? = null,
    val value: String? = null
)
