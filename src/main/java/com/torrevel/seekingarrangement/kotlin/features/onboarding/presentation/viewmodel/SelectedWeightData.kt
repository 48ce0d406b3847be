/*
 * Mutable holder for the chosen weight option, its kg and lbs default labels, and a unit that
 * stays null until set.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel

data class SelectedWeightData(
    var selectedWeightId: String = "615",
    var selectedWeightValue: String = "70-75 kg",
    var defaultInKg: String = "70-75 kg",
    var defaultInLbs: String = "160-170 lbs",
    var unit: String? = null,
)
