/*
 * Fills the boost screen once its data is ready. Only Success acts; Error, Initial and Loading
 * change nothing.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseBoostFragmentCommonUiStateCollector(
    private val fragment: PurchaseBoostFragment,
) : FlowCollector<CommonUiState> {
    override suspend fun emit(value: CommonUiState) {
        // The check uses equality, not a type test, so it matches only a Success value that is
        // equal to this one.
        if (value == CommonUiState.Success) {
            // The shimmer stops before setData fills in the views.
            fragment.startStopShimmer(false)
            fragment.setData()
        } else if (value is CommonUiState.Error || value == CommonUiState.Initial) {
        } else if (value == CommonUiState.Loading) {
        }
    }
}
