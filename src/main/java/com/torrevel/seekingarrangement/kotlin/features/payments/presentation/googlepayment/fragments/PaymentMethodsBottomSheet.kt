/*
 * Shows a bottom sheet where the user picks how to pay, showing only the rows allowed by the
 * constructor's PaymentMethods value. showBottomSheetDialog builds the dialog and view binding,
 * sets which rows are visible, wires the click handlers and shows the sheet. Tapping a payment row
 * passes that choice to paymentMethodSelected and then dismisses the sheet. hideDialog relies on
 * showBottomSheetDialog having run first, because the dialog field is set only there.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.fragments

import android.app.Activity
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.PaymentMethodsSelectionSheetBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.BottomSheetDialogManager

class PaymentMethodsBottomSheet(
    private val mContext: Activity,
    private val isOneTime: Boolean = false,
    private val paymentMethod: PaymentMethods = PaymentMethods.BOTH,
    private val paymentMethodSelected: (PaymentMethods) -> Unit
) {

    /**
     * Replaced on every showBottomSheetDialog call, and reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBottomSheetDialog: BottomSheetDialog
    private lateinit var binding: PaymentMethodsSelectionSheetBinding

    fun showBottomSheetDialog() {
        mBottomSheetDialog = BottomSheetDialogManager.createBottomSheetDialog(mContext)
        binding = PaymentMethodsSelectionSheetBinding.inflate(LayoutInflater.from(mContext))
        binding.root.fitsSystemWindows = true
        mBottomSheetDialog.setContentView(binding.root)
        // A peek height well above a normal screen height makes the sheet open fully expanded
        // instead of partly peeking.
        mBottomSheetDialog.behavior.peekHeight = 5000
        // For example, GOOGLE_IN_APP hides the credit-card row and leaves only the Play Store row.
        when (paymentMethod) {
            PaymentMethods.BOTH -> {
                binding.layCreditcard.visible()
                binding.layGoogleplaystore.visible()
            }

            PaymentMethods.GOOGLE_IN_APP -> {
                binding.layCreditcard.gone()
                binding.layGoogleplaystore.visible()
            }

            PaymentMethods.CREDIT_CARD -> {
                binding.layCreditcard.visible()
                binding.layGoogleplaystore.gone()
            }
        }

        // When this is false, the disclaimer keeps the text set in the layout.
        if (isOneTime) {
            binding.tvGpayDisclaimer.text = mContext.resources.getString(R.string.upgrade_note_boost)
        }

        binding.layClose.setOnClickListener {
            hideDialog()
        }
        // The callback runs before the dismiss, so the caller gets the choice while the sheet is
        // still on screen.
        binding.layCreditcard.setOnClickListener {
            paymentMethodSelected(PaymentMethods.CREDIT_CARD)
            hideDialog()
        }

        binding.layGoogleplaystore.setOnClickListener {
            paymentMethodSelected(PaymentMethods.GOOGLE_IN_APP)
            hideDialog()
        }

        mBottomSheetDialog.show()
    }

    private fun hideDialog() {
        mBottomSheetDialog.dismiss()
    }
}
