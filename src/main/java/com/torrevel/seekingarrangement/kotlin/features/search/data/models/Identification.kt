/*
 * Groups nullable required and value flags with a status string, all null by default.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class Identification(
    val required: Boolean? = null,
    val status: String? = null,
    val value: Boolean? = null,
)
