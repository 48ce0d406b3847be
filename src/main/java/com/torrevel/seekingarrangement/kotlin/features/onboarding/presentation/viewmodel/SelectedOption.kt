/*
 * Holds one chosen option's id and value, both empty strings until set.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel

data class SelectedOption(
    val selectedId: String = "",
    val selectedValue: String = ""
)
