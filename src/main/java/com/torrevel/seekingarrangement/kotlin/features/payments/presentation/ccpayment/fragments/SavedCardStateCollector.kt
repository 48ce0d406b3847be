/*
 * Handles saved-card load results: an error hides the progress dialog and shows an error snackbar,
 * while a success hides it and hands the card data to the fragment's adapter.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.fragments

import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.viewmodels.SavedCardState
import kotlinx.coroutines.flow.FlowCollector

internal class SavedCardStateCollector(
    private val fragment: CCPaymentFragment
) : FlowCollector<SavedCardState> {
    override suspend fun emit(value: SavedCardState) {
        when (value) {
            is SavedCardState.Error -> {
                CommonFunctions.dismissProgressDialog()
                // binding.root anchors the snackbar to the fragment's view.
                CommonFunctions.seekingSnackBar(fragment.binding.root, value.errorMessage, BarType.ERROR)
            }
            is SavedCardState.Success -> {
                CommonFunctions.dismissProgressDialog()
                // A null data payload leaves the adapter untouched, though the dialog above is
                // still dismissed.
                value.data?.let { fragment.setAdapter(it) }
            }
            else -> {
                // Other states need no action
            }
        }
    }
}
