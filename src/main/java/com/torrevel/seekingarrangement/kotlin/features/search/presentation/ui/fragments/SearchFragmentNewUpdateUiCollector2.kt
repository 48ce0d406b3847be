/*
 * Refreshes the fragment's unread counts each time the collected common UI state equals Success;
 * any other state is ignored.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import kotlinx.coroutines.flow.FlowCollector

internal class SearchFragmentNewUpdateUiCollector2(
    private val searchFragment: SearchFragmentNew
) : FlowCollector<CommonUiState> {
    override suspend fun emit(value: CommonUiState) {
        if (value == CommonUiState.Success) {
            searchFragment.updateUnreadCounts()
        }
    }
}
