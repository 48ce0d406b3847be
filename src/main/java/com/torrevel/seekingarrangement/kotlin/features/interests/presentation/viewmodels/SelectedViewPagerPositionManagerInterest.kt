/*
 * Holds one mutable tab position, starting at 0, that callers change in place.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels

data class SelectedViewPagerPositionManagerInterest(
    var selectedTabPosition : Int = 0
)
