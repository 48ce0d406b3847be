/*
 * Builds and shows a full-width dialog from an inflated binding, fills in the title, message and
 * button labels, and wires each button to run its optional callback before dismissing. Tapping the
 * root view or the close icon, or cancelling, just dismisses with no callback.
 */
package com.torrevel.seekingarrangement.kotlin.common

import android.app.Dialog
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.CustomAlertDialogBinding
import android.view.LayoutInflater

fun Fragment.showCustomAlertDialog(
    title: String,
    message: String,
    cancelButtonText: String = getString(R.string.cancel),
    doneButtonText: String = getString(R.string.done),
    onCancelClick: (() -> Unit)? = null,
    onDoneClick: (() -> Unit)? = null,
) {
    // Throws if the fragment is not attached, so call this only while it has a context.
    val context = requireContext()

    val alertBinding = CustomAlertDialogBinding.inflate(
        LayoutInflater.from(context)
    )

    val dialog = Dialog(context, R.style.Theme_Transparent_Dialog).apply {
        setContentView(alertBinding.root)
        setCancelable(true)
        setOnCancelListener { dismiss() }
    }

    alertBinding.titleTextView.text = title
    alertBinding.messageTextView.text = message
    alertBinding.doneButtonText.text = doneButtonText
    alertBinding.cancelButtonText.text = cancelButtonText

    alertBinding.mainParent.setOnClickListener { dialog.dismiss() }

    // The callback runs first and the dialog is dismissed afterwards; a null callback just closes
    // the dialog.
    alertBinding.cancelButtonText.setOnClickListener {
        onCancelClick?.invoke()
        dialog.dismiss()
    }

    alertBinding.doneButtonText.setOnClickListener {
        onDoneClick?.invoke()
        dialog.dismiss()
    }

    alertBinding.closeIcon.setOnClickListener { dialog.dismiss() }

    dialog.show()

    // Calculate width
    val metrics = DisplayMetrics().apply {
        activity?.windowManager?.defaultDisplay?.getMetrics(this)
    }

    dialog.window?.let { window ->
        val params = WindowManager.LayoutParams().apply {
            // Copying the current attributes first leaves everything except width and gravity
            // unchanged.
            copyFrom(window.attributes)
            // Multiplying by 1f keeps the full display width, e.g. 1080 px stays 1080; with no
            // activity the metrics stay at 0.
            width = (metrics.widthPixels * 1f).toInt()
            gravity = Gravity.CENTER
        }
        window.attributes = params
    }
}
