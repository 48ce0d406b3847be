/*
 * Holds one set of message filter settings, and as a data class its copies and equality cover
 * every field. Defaults give age 18 to 60, height 137 to 213, weight 39 to 136, radius 0.0, and
 * empty strings and lists.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.model

/**
 * Only noChildren and unitMeasurement are var; other fields change through copy().
 */
data class FilterModel(
    val globalFilter: Int = 1,
    val minAge: Int = 18,
    val maxAge: Int =  60,
    val minHeight: Int = 137,
    val maxHeight: Int = 213,
    val minWeight: Int = 39,
    val maxWeight: Int = 136,
    val radius: Double = 0.0,
    val ageFilter: String = "",
    val heightFilter: String = "",
    val weightFilter: String = "",
    val radiusFilter: String = "",
    var noChildren: String = "",
    val noDrink: String = "",
    val noSmoke: String = "",
    val messageContain: String = "",
    val messageContainWords: String = "",
    val messageWord: String = "",
    val messageWordSize: String = "",
    val income: List<String> = mutableListOf(),
    val netWorth: List<String> = mutableListOf(),
    val bodyType: List<String> = mutableListOf(),
    val ethnicity: List<String> = mutableListOf(),
    val verifications: List<String> = mutableListOf(),
    var unitMeasurement: String = ""
)
