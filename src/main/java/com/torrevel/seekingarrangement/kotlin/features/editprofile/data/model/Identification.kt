/*
 * Pairs nullable required and value flags with a free-form nullable String status.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class Identification(
    val required: Boolean? = null,
    val status: String? = null,
    val value: Boolean? = null
)
