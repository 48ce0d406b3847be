/*
 * Keeps a reference to the most recently created bottom sheet dialog so that later calls can
 * dismiss it or ask whether it is showing. Creating a new dialog replaces the held reference.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.common

import android.content.Context

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torrevel.seekingarrangement.R

object BottomSheetDialogManager {
    private var bottomSheetDialog: BottomSheetDialog? = null

    fun createBottomSheetDialog(context: Context, theme: Int =  R.style.MyTransparentBottomSheetDialogTheme, onDismiss: (() -> Unit)? = null, onCancel: (() -> Unit)? = null): BottomSheetDialog {
        bottomSheetDialog = BottomSheetDialog(context, theme)

        bottomSheetDialog?.apply {
            setOnDismissListener {
               // The identity check stops an older dialog's dismissal from clearing the reference
               // to a newer dialog created after it.
               if (bottomSheetDialog === this) bottomSheetDialog = null
               onDismiss?.invoke()
            }

            setOnCancelListener {
               onCancel?.invoke()
            }
        }

        // The field was assigned just above, so the assertion holds here.
        return bottomSheetDialog!!
    }

    fun dismissBottomSheetDialog() {
        bottomSheetDialog?.dismiss()
    }

    /**
     * Null when no dialog is held (none created yet, or the last one was dismissed).
     */
    fun isShowing() = bottomSheetDialog?.isShowing
}
