/*
 * Shows a bottom sheet with cancel and delete buttons and reports which one was tapped to the
 * given listener.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.common

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torrevel.seekingarrangement.databinding.DeleteConversationDialogBinding
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.listener.DeleteConversationDialog

fun Context.openConversationDeleteDialog(listener: DeleteConversationDialog) {
    val dialog = BottomSheetDialog(this)
    val layout = DeleteConversationDialogBinding.inflate(LayoutInflater.from(this))
    // Back presses and outside taps cannot close the sheet, so it closes only through the two
    // buttons.
    dialog.setCancelable(false)
    layout.buttonCancel.setOnClickListener {
        // The listener is called before dismiss, so each tap reports its choice once and then
        // closes the sheet.
        listener.cancelConversationTapping()
        dialog.dismiss()
    }
    layout.buttonDelete.setOnClickListener {
        listener.deleteConversationTapping()
        dialog.dismiss()
    }
    dialog.setContentView(layout.root)
    dialog.show()
}
