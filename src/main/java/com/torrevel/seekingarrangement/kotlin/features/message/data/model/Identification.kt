/*
 * Holds optional required and value flags plus a status string, all null by default.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class Identification(
    val required: Boolean? = null,
    val status: String? = null,
    val value: Boolean? = null
)
