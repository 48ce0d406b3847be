/*
 * Pairs a weight option's id with its value; both default to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.profileattributes

data class WeightOption(
    val id: String? = null,
    val value: String? = null
)
