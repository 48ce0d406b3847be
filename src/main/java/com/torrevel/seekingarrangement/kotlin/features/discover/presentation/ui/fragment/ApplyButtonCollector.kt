/*
 * Collects apply-button visibility states from SeekingFiltersViewModel and shows or hides the
 * fragment's apply-filters layout to match, so the view model alone decides when the button
 * appears.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.ui.fragment

import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.SeekingFiltersViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ApplyButtonCollector(private val fragment: SeekingFiltersFragment) : FlowCollector<SeekingFiltersViewModel.ApplyButtonVisibility> {
    override suspend fun emit(value: SeekingFiltersViewModel.ApplyButtonVisibility) {
        // Only Show and Hide change the layout. Any other value falls to the empty branch and
        // leaves the layout's visibility as it was.
        when (value) {
            SeekingFiltersViewModel.ApplyButtonVisibility.Show -> {
                fragment.binding.layApplyfilters.visible()
            }

            SeekingFiltersViewModel.ApplyButtonVisibility.Hide -> {
                fragment.binding.layApplyfilters.gone()
            }

            else -> {}
        }
    }
}
