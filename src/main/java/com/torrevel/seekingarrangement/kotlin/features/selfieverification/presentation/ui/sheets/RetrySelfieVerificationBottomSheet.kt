/*
 * Builds a non-cancelable sheet whose title, description and continue action follow isMaxAttempt,
 * and whose maybe-later button follows isSkippable. Every button dismisses the sheet before
 * running exactly one of the three callbacks. Each call to showBottomSheetDialog builds and shows
 * a new sheet.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.sheets

import android.app.Activity
import android.view.LayoutInflater
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.RetrySelfieVerificationSheetBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.BottomSheetDialogManager

/**
 * Shown after a selfie that was not approved. Below the attempt limit it offers another try; at
 * the limit it offers an ID verification instead. "Maybe later" is there only when the selfie may
 * be skipped; closing the sheet counts as maybe later.
 */
class RetrySelfieVerificationBottomSheet(
    private val activity: Activity,
    private val isSkippable: Boolean,
    private val isMaxAttempt: Boolean,
    private val onRetryAction: () -> Unit,
    private val onMaybeLaterOrClose: () -> Unit,
    private val onGetIDVAction: () -> Unit,
) {
    fun showBottomSheetDialog() {
        val dialog = BottomSheetDialogManager.createBottomSheetDialog(activity)
        val binding = RetrySelfieVerificationSheetBinding.inflate(LayoutInflater.from(activity))
        dialog.setContentView(binding.root)
        // Not cancelable, so back and outside taps do nothing; the sheet closes only through its
        // buttons, each of which runs a callback.
        dialog.setCancelable(false)
        if (isMaxAttempt) {
            binding.labelTitle.text = activity.getString(R.string.selfie_max_attempts_title)
            binding.labelDescription.text = activity.getString(R.string.selfie_max_attempts_description)
            binding.buttonContinue.text = activity.getString(R.string.selfie_get_id_verified)
        } else {
            binding.labelTitle.text = activity.getString(R.string.selfie_retry_title)
            binding.labelDescription.text = activity.getString(R.string.selfie_retry_description)
            binding.buttonContinue.text = activity.getString(R.string.try_again)
        }
        // The button is only hidden: the close button still reaches onMaybeLaterOrClose, so an
        // unskippable sheet can still be left that way.
        if (!isSkippable) binding.buttonMaybeLater.gone()
        binding.buttonContinue.setOnClickListener {
            dialog.dismiss()
            // isMaxAttempt is read again here, so the button's label and action agree: true runs
            // onGetIDVAction, false runs onRetryAction.
            if (isMaxAttempt) onGetIDVAction() else onRetryAction()
        }
        binding.buttonMaybeLater.setOnClickListener {
            dialog.dismiss()
            onMaybeLaterOrClose()
        }
        binding.closeSheet.setOnClickListener {
            dialog.dismiss()
            onMaybeLaterOrClose()
        }
        dialog.show()
    }
}
