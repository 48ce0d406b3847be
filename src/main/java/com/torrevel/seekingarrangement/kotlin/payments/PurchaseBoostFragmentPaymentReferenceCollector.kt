/*
 * Turns the payment reference result into the next purchase step. On Success it closes the
 * progress dialog, stores the token and starts the purchase; on Error it closes the dialog and
 * shows the message; None and Loading are ignored.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.payments.viewmodels.PaymentReferenceState
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseBoostFragmentPaymentReferenceCollector(
    private val fragment: PurchaseBoostFragment,
) : FlowCollector<PaymentReferenceState> {
    override suspend fun emit(value: PaymentReferenceState) {
        if (value is PaymentReferenceState.None || value is PaymentReferenceState.Loading) {
        } else if (value is PaymentReferenceState.Success) {
            CommonFunctions.dismissProgressDialog()
            // The token is stored on the fragment before buyProduct reads it back, so the field
            // and the argument always match.
            fragment.paymentReferenceToken = value.paymentReferenceToken
            // fragment.productId must already hold the chosen product when the token arrives.
            fragment.buyProduct(
                fragment.productId,
                fragment.paymentReferenceToken,
            )
        } else if (value is PaymentReferenceState.Error) {
            CommonFunctions.dismissProgressDialog()
            // No purchase starts on Error; the user sees an error snackbar on the root view.
            CommonFunctions.seekingSnackBar(
                fragment.binding.root,
                value.errorMessage,
                BarType.ERROR,
            )
        }
    }
}
