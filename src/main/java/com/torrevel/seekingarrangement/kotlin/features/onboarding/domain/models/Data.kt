/*
 * Holds the name fields of a nickname suggestion, each null when absent.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.models

data class Data(
    val fname: String? = null,
    val lname: String? = null,
    val username: String? = null
)
