/*
 * Holds three mutable Boolean flags that default to true and a spinner position that defaults to
 * 0.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class AppliedSavedSearchHandling(
    var isRedirectToSearchTab: Boolean = true,
    var isSelectedItem: Boolean = true,
    var selectedSpinnerPosition: Int = 0,
    var isNotEmpty: Boolean = true
)
