/*
 * Applies each emitted filter to the fragment's message-filter view model, but only while that
 * view model's refreshed flag is true.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments

import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.FilterModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class InboxFragmentLegacyFiltersCollector(
    private val fragment: InboxFragmentLegacy,
) : FlowCollector<FilterModel> {
    override suspend fun emit(value: FilterModel): Unit = fragment.run {
        if (messageFiltersViewModel.isFilterRefreshed.value) {
            messageFiltersViewModel.premiumUserFilter = value
            Timber.e("persistedDataFA=$value")
            // The filter is stored before filtering runs, so the filtering step sees the new
            // value.
            messageFiltersViewModel.premiumUserFilteredFiltersData()
            // Clearing the flag last turns later emissions into no-ops until the flag is set true
            // again.
            messageFiltersViewModel.updateIsFiltersRefreshed(false)
        }
    }
}
