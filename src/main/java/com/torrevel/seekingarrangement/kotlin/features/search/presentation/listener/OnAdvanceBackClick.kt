/*
 * Declares one callback for back presses in the advanced search view.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.listener

interface OnAdvanceBackClick {
    fun onBackPressedInAdvance()
}
