/*
 * Done only dismisses the sheet. onDismissAction is handed to BottomSheetDialogManager as
 * onDismiss and is never called directly here.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.sheets

import android.app.Activity
import android.view.LayoutInflater
import com.torrevel.seekingarrangement.databinding.SelfieVerificationSuccessSheetBinding
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.BottomSheetDialogManager

/**
 * Shown once the selfie is approved; Done (or any other dismissal) runs onDismissAction once.
 */
class SelfieSuccessBottomSheet(
    private val activity: Activity,
    private val onDismissAction: () -> Unit,
) {
    fun showBottomSheetDialog() {
        val dialog = BottomSheetDialogManager.createBottomSheetDialog(activity, onDismiss = onDismissAction)
        val binding = SelfieVerificationSuccessSheetBinding.inflate(LayoutInflater.from(activity))
        dialog.setContentView(binding.root)
        // Done calls nothing else, so any work after the sheet belongs in onDismissAction.
        binding.buttonDone.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
