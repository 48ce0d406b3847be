package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.fragments

import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.viewmodels.Collect3dsState
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Starts the 3DS flow once the collection data is available, or goes straight to the charge
 * when it is not.
 */
internal class Collect3dsStateCollector(
    private val fragment: CCPaymentFragment
) : FlowCollector<Collect3dsState> {

    override suspend fun emit(value: Collect3dsState) {
        when (value) {
            is Collect3dsState.None -> {
                // Initial state — no action needed
            }
            is Collect3dsState.Loading -> {
                // No action needed
            }
            is Collect3dsState.Error -> {
                // On error neither start3ds nor proceedToCharge runs, so the payment stops after
                // the snackbar.
                CommonUtility.dismissProgressDialog()
                CommonFunctions.seekingSnackBar(fragment.binding.root, value.errorMessage, BarType.ERROR)
            }
            is Collect3dsState.Success -> {
                Timber.e("Collect3dsState jwtCollected=${value.jwtCollected.isNotEmpty()}")

                // Stored before the branch, so it is set even when 3DS is skipped.
                fragment.ddcRefId = value.ddcReferenceId

                // Both the JWT and the DDC URL must be non-empty. If either is empty, the flow
                // goes straight to charge.
                if (value.jwtCollected.isNotEmpty() && value.ddcUrl.isNotEmpty()) {
                    fragment.start3ds(
                        value.jwtCollected,
                        value.pmtBin,
                        value.ddcUrl,
                        value.ddcReferenceId
                    )
                } else {
                    // No JWT or DDC URL — skip to charge
                    fragment.proceedToCharge()
                }
            }
        }
    }
}
