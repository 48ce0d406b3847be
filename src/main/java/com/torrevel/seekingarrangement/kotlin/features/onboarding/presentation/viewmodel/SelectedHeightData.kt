package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel

//class represents the height data selected by the user, containing both the selected position and the unit of measurement.
data class SelectedHeightData(
    //holds the selected position for the height slider or input field
    var selectedPosition: Int = 6,
    //holds the unit of height measurement
    var unit: String? = null  // Optional property
)
