/*
 * Shows a bottom-sheet receipt after a card payment, filling the card-payment success binding with
 * preformatted price, VAT, total and transaction-reference strings. showBottomSheetDialog builds a
 * new dialog and binding on every call and hides the close button. The OK button dismisses the
 * sheet and then runs goBack.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.fragments

import android.app.Activity
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.SuccesCardPaymentBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.BottomSheetDialogManager

class PaymentSuccessBottomSheet(
    private val mContext: Activity,
    private val taxAmount: Double,
    private val vat: String,
    private val vatAmount: String,
    private val itemPrice: String,
    private val amountTotal: String,
    private val transRef: String,
    private val goBack: () -> Unit
) {
    private lateinit var binding: SuccesCardPaymentBinding
    /**
     * This is assigned only in showBottomSheetDialog, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBottomSheetDialog: BottomSheetDialog

    fun showBottomSheetDialog() {
        mBottomSheetDialog = BottomSheetDialogManager.createBottomSheetDialog(mContext)
        binding = SuccesCardPaymentBinding.inflate(LayoutInflater.from(mContext))
        (binding.root).fitsSystemWindows = true
        mBottomSheetDialog.setContentView(binding.root)
        with(mBottomSheetDialog) {
            behavior.peekHeight = 5000
        }
        binding.buttonClose.gone()
        binding.buttonOk.setOnClickListener {
            hideDialog()
            goBack.invoke()
        }
        binding.tvRef.text = mContext.getString(R.string.trans_ref) + " " + transRef

        // Only a positive taxAmount shows the VAT row, so zero or a negative amount hides it
        // whatever the vat strings hold.
        if (taxAmount > 0) {
            binding.layVat.visible()
            binding.tvVat.text = vat
            binding.tvVatamt.text = vatAmount
        } else {
            binding.layVat.gone()
        }
        binding.tvItemprice.text = itemPrice
        binding.tvTotal.text = amountTotal
        mBottomSheetDialog.show()
    }

    private fun hideDialog() {
        mBottomSheetDialog.dismiss()
    }
}
