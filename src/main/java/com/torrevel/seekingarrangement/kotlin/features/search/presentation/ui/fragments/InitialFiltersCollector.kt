/*
 * Hands each emitted set of initial search filters to the fragment's setupLastSelectedFilters, so
 * the screen's controls follow every new value from the flow.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.SearchFiltersInitial
import kotlinx.coroutines.flow.FlowCollector

internal class InitialFiltersCollector(val fragment: SearchFiltersMainFragmentNew) : FlowCollector<SearchFiltersInitial> {
    override suspend fun emit(value: SearchFiltersInitial) {
        fragment.setupLastSelectedFilters(value)
    }
}
