/*
 * Describes one weight entry: its value in pounds plus metric and imperial labels, each with a
 * slider variant.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.profileattributes

data class WeightConversion(
    val id: String? = null,
    val lbs: Int? = null,
    val metric_label: String? = null,
    val metric_label_slider: String? = null,
    val imperial_label: String? = null,
    val imperial_label_slider: String? = null
)
