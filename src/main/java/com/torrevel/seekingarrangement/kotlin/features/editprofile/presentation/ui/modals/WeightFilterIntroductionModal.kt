/*
 * Shows an introduction sheet for the weight filter that the user cannot close by back press or
 * outside tap. Its continue button dismisses the sheet and then runs the caller's callback.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.modals

import android.content.Context
import android.view.LayoutInflater
import com.torrevel.seekingarrangement.databinding.NewWeightFilterModalBinding
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.BottomSheetDialogManager

fun weightFilterIntroductionModal(context: Context, onClickContinue: () -> Unit) {
    val dialog =
        BottomSheetDialogManager.createBottomSheetDialog(context,
            onDismiss = {},
            onCancel = {},
        )
    val binding = NewWeightFilterModalBinding.inflate(LayoutInflater.from(context))
    // Cancel is disabled, and the dismiss and cancel callbacks are empty, so continueButton is the
    // only way this code closes the sheet or notifies the caller.
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialog.setContentView(binding.root)

    binding.continueButton.setOnClickListener {
        dialog.dismiss()
        onClickContinue.invoke()
    }

    dialog.show()
}
