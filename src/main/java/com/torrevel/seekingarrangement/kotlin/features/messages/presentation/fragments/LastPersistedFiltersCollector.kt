/*
 * Copies a persisted filter into the filters view model and reruns filtering, but only after a
 * refresh has been flagged.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments

import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.FilterModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class LastPersistedFiltersCollector(private val fragment: FilteredFragmentLegacy) :
    FlowCollector<FilterModel> {
    override suspend fun emit(value: FilterModel) {
        // Emissions that arrive while the flag is false are dropped. The filter is stored before
        // premiumUserFilteredFiltersData runs, and the flag is cleared last, so each flagged
        // refresh applies one emitted filter.
        if (fragment.messageFiltersViewModel.isFilterRefreshed.value) {
            fragment.messageFiltersViewModel.premiumUserFilter = value
            Timber.e("persistedDataFA=$value")
            fragment.messageFiltersViewModel.premiumUserFilteredFiltersData()
            fragment.messageFiltersViewModel.updateIsFiltersRefreshed(false)
        }
    }
}
