/*
 * Shows a bottom-sheet confirmation built from the delete-conversation layout, filled in with the
 * caller's title, description and confirm-button text. Cancel only dismisses the sheet, while
 * confirm runs the listener and then dismisses.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.common

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torrevel.seekingarrangement.databinding.DeleteConversationDialogBinding
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.BottomSheetDialogManager

fun Context.openEditProfilePhotoDialog(
    title: String,
    subTitle: String,
    okTextTitle: String,
    listener: () -> Unit
) {
    // The sheet comes from the shared manager, and its content is inflated separately and attached
    // before show().
    val dialog: BottomSheetDialog = BottomSheetDialogManager.createBottomSheetDialog(this)
    val dialogRootView: DeleteConversationDialogBinding =
        DeleteConversationDialogBinding.inflate(LayoutInflater.from(this))
    dialog.setCancelable(true)

    dialogRootView.textTitle.text = title
    dialogRootView.textDescription.text = subTitle
    dialogRootView.buttonDelete.text = okTextTitle
    dialogRootView.buttonCancel.setOnClickListener {
        dialog.dismiss()
    }

    dialogRootView.buttonDelete.setOnClickListener {
        // The listener runs before dismiss, so it runs while the sheet is still showing.
        listener.invoke()
        dialog.dismiss()
    }

    dialog.setContentView(dialogRootView.root)
    dialog.show()
}
