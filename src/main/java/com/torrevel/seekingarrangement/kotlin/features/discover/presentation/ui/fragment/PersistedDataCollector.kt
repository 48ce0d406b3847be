/*
 * Passes each emitted SeekingFiltersInitial to the fragment's setLastPersistedData. Applying the
 * restored filters to the screen is left entirely to the fragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.ui.fragment

import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.SeekingFiltersInitial
import kotlinx.coroutines.flow.FlowCollector

internal class PersistedDataCollector(private val fragment: SeekingFiltersFragment) : FlowCollector<SeekingFiltersInitial> {
    override suspend fun emit(value: SeekingFiltersInitial) {
        fragment.setLastPersistedData(value)
    }
}
