/*
 * Closes the progress dialog when a payment-reference request finishes, then either starts a
 * purchase with the returned token or shows the error message in a snackbar. None and Loading do
 * nothing.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.payments.viewmodels.PaymentReferenceState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles payment reference results and starts the purchase once a token is available.
 */
internal class PaymentReferenceStateCollector(private val host: PremiumHostFragment) :
    FlowCollector<PaymentReferenceState> {

    override suspend fun emit(value: PaymentReferenceState) {
        when (value) {
            is PaymentReferenceState.None, is PaymentReferenceState.Loading -> Unit
            is PaymentReferenceState.Success -> {
                CommonFunctions.dismissProgressDialog()
                host.paymentReferenceToken = value.paymentReferenceToken
                // The IDV flag picks the product: when it is set, the selected IDV package ID is
                // bought, otherwise the upgrade package's productID; the token stored on the host
                // just above goes along with it.
                host.buyProduct(
                    if (host.upgradePackagesViewModel.IDV) host.idvPackagesViewModel.selectedIdvPackageId else host.upgradePackagesViewModel.productID,
                    host.paymentReferenceToken
                )
            }
            is PaymentReferenceState.Error -> {
                CommonFunctions.dismissProgressDialog()
                CommonFunctions.seekingSnackBar(host.binding.root, value.errorMessage, BarType.ERROR)
            }
        }
    }
}
