/*
 * Shows a cancelable bottom sheet built from the blue shield layout and turns a tap on each option
 * row into a BlueShieldAction sent to the caller's callback. The sheet is shown before its
 * listeners are attached, and only the close button dismisses it.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrevel.seekingarrangement.databinding.BlueShieldModalBinding
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.BottomSheetDialogManager

/**
 * Returns nothing, so callers get no handle to close the sheet, and tapping an option leaves it
 * open.
 */
fun Context.blueShieldModal(buttonClickListener: (BlueShieldAction) -> Unit) {
    val bottomSheetDialog = BottomSheetDialogManager.createBottomSheetDialog(this)
    val binding = BlueShieldModalBinding.inflate(LayoutInflater.from(this))
    bottomSheetDialog.apply {
        // Lets a back press or a touch outside the sheet close it as well.
        setCancelable(true)
        setContentView(binding.root)
        show()
    }
    binding.apply {
        btnClose.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        layFaq.setOnClickListener {
            buttonClickListener.invoke(BlueShieldAction.Faq)
        }
        layTips.setOnClickListener {
            buttonClickListener.invoke(BlueShieldAction.DatingTips)
        }
        layReadBlog.setOnClickListener {
            buttonClickListener.invoke(BlueShieldAction.ReadOurBlog)
        }
        layAntiSexTrafficking.setOnClickListener {
            buttonClickListener.invoke(BlueShieldAction.AntiTrafficking)
        }
        layCustomerSupport.setOnClickListener {
            buttonClickListener.invoke(BlueShieldAction.SubmitCustomerSupportTicket)
        }
    }
}
