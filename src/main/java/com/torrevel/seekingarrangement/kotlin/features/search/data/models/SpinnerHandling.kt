/*
 * Holds mutable search spinner state, where every flag defaults to true and the position defaults
 * to zero.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class SpinnerHandling(
    var isRedirectToSearchTab: Boolean = true,
    var isSelectedItem: Boolean = true,
    var selectedSpinnerPosition: Int = 0,
    var isNotEmpty: Boolean = true
)
