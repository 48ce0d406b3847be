/*
 * Builds two bottom-sheet dialogs on any Context that the back button cannot cancel. Each one
 * inflates its view binding, wires its buttons, sets the content and then shows the sheet. The
 * resend dialog passes resend taps to a ResendEmailOtp listener and hands its binding to a captcha
 * callback. The congratulations dialog opens fully expanded.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.common

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.EmailVerifiedCongratulationsDialogBinding
import com.torrevel.seekingarrangement.databinding.ResendEmailOtpDialogBinding
import com.torrevel.seekingarrangement.kotlin.common.gone

fun Context.openResendEmailDialog(
    listener: ResendEmailOtp,
    invokeHCaptcha: (ResendEmailOtpDialogBinding) -> Unit
) {
    val dialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
    val binding = ResendEmailOtpDialogBinding.inflate(LayoutInflater.from(this))
    dialog.setCancelable(false)
    // The listener is called before the dismiss, so the resend request still fires as the sheet
    // closes.
    binding.buttonResend.setOnClickListener { listener.sendCodeAgain(); dialog.dismiss() }
    binding.buttonOkGotIt.setOnClickListener { dialog.dismiss() }
    // The captcha callback gets the whole dialog binding, not just the tapped view.
    binding.layRecaptcha.layRecaptcha.setOnClickListener { invokeHCaptcha(binding) }
    binding.imageCloseButton.setOnClickListener { dialog.dismiss() }
    dialog.setContentView(binding.root)
    dialog.show()
}

fun Context.congratulationsDialog(continuePressed: () -> Unit) {
    val dialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
    val binding = EmailVerifiedCongratulationsDialogBinding.inflate(LayoutInflater.from(this))
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    // Auto peek height with the expanded state shows the whole sheet at once instead of a partial
    // peek.
    dialog.behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    binding.header.backArrow.gone()
    // Continue only runs the callback and does not dismiss the sheet itself.
    binding.buttonContinue.setOnClickListener { continuePressed() }
    dialog.setContentView(binding.root)
    dialog.show()
}
