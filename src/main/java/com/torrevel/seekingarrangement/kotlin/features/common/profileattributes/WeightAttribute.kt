/*
 * Holds weight choices: a list of selectable options plus a conversion table keyed by string.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.profileattributes

data class WeightAttribute(
    val select: List<WeightOption>? = null,
    val conversion: Map<String, WeightConversion>? = null
)
