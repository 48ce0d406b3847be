/*
 * Watches filter-save states from SeekingFiltersViewModel. Only RedirectToLogin has an effect,
 * calling the fragment's clearDataAndLogout, and null or any other state is ignored.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.ui.fragment

import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.SeekingFiltersViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class SaveFiltersCollector(
    private val fragment: SeekingFragment
) : FlowCollector<SeekingFiltersViewModel.SaveSeekingFiltersDataState?> {
    override suspend fun emit(value: SeekingFiltersViewModel.SaveSeekingFiltersDataState?) {
        when (value) {
            is SeekingFiltersViewModel.SaveSeekingFiltersDataState.RedirectToLogin -> {
                fragment.clearDataAndLogout()
            }
            else -> {}
        }
    }
}
