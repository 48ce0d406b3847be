package com.torrevel.seekingarrangement.kotlin.features.message.domain.model

/**
 * Selectable option with an id and a display value.
 * isSelected tells whether the option is checked or not.
 */
data class SelectOptionsData(
    var id: String = "0",
    var value: String = "0",
    var isSelected: Boolean = false
)
