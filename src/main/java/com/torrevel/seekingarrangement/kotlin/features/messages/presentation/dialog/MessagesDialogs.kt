/*
 * Builds and shows the message-screen bottom sheets. Each function gets a dialog from
 * BottomSheetDialogManager, inflates its own view-binding layout as the content, and hands every
 * button press back through a caller callback as a sealed action object or a plain call. Only the
 * Blue Shield sheet can be cancelled with back; the others disable both back and outside-touch
 * cancelling, so they close only through their buttons. The send and sensitive-content sheets also
 * turn phrases in their description text into coloured links that open a page in a custom tab.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.AcknowledgeRedShieldModalBinding
import com.torrevel.seekingarrangement.databinding.BlueShieldModalBinding
import com.torrevel.seekingarrangement.databinding.SubmitReportRedShieldModalBinding
import com.torrevel.seekingarrangement.databinding.TouWhenSendingMessageModalBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.BottomSheetDialogManager
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder
import java.util.regex.Pattern

/**
 * Displays a Blue Shield modal bottom sheet with guideline resources and support options.
 *
 * ✅ BlueShieldAction.Faq – Frequently Asked Questions
 * ✅ BlueShieldAction.DatingTips – Safe dating tips
 * ✅ BlueShieldAction.ReadOurBlog – Blog articles
 * ✅ BlueShieldAction.AntiTrafficking – Anti-trafficking resources
 * ✅ BlueShieldAction.SubmitCustomerSupportTicket – Contact/customer support
 * ✅ BlueShieldAction.CloseX – Dismiss modal
 *
 * Initializes the bottom sheet dialog using binding and attaches click listeners
 * to each option, invoking the callback with the selected action.
 *
 * @param context The context used to inflate the dialog layout and show the modal.
 * @param buttonClickListener Callback invoked with the selected [BlueShieldAction].
 */
fun blueShieldModal(
    context: Context,
    buttonClickListener: (BlueShieldAction) -> Unit
) {
    // The dialog and the binding are created separately; setContentView below is what joins the
    // inflated layout to the sheet.
    val dialogView: BottomSheetDialog = BottomSheetDialogManager.createBottomSheetDialog(context)
    val dialogBinding: BlueShieldModalBinding =
        BlueShieldModalBinding.inflate(LayoutInflater.from(context))
    // Cancelling with back closes the sheet without calling buttonClickListener, because no cancel
    // listener is set.
    dialogView.setCancelable(true)
    dialogView.setContentView(dialogBinding.root)
    dialogView.show()

    // Every option reports its action first and only then dismisses, so the callback runs while
    // the sheet is still on screen.
    dialogBinding.btnClose.setOnClickListener {
        buttonClickListener.invoke(BlueShieldAction.CloseX)
        dialogView.dismiss()
    }

    dialogBinding.layFaq.setOnClickListener {
        buttonClickListener.invoke(BlueShieldAction.Faq)
        dialogView.dismiss()
    }

    dialogBinding.layTips.setOnClickListener {
        buttonClickListener.invoke(BlueShieldAction.DatingTips)
        dialogView.dismiss()
    }

    dialogBinding.layReadBlog.setOnClickListener {
        buttonClickListener.invoke(BlueShieldAction.ReadOurBlog)
        dialogView.dismiss()
    }

    dialogBinding.layAntiSexTrafficking.setOnClickListener {
        buttonClickListener.invoke(BlueShieldAction.AntiTrafficking)
        dialogView.dismiss()
    }

    dialogBinding.layCustomerSupport.setOnClickListener {
        buttonClickListener.invoke(BlueShieldAction.SubmitCustomerSupportTicket)
        dialogView.dismiss()
    }
}

/**
 * Shows the terms-of-use warning before a message is sent and reports ContinueAnyway, CancelSend
 * or CloseX to onClick.
 */
fun messageSendTouModal(
    context: Context,
    onClick: (SendTouAction) -> Unit
) {
    val dialogView = BottomSheetDialogManager.createBottomSheetDialog(context)
    val dialogBinding = TouWhenSendingMessageModalBinding.inflate(LayoutInflater.from(context))

    // With both cancel paths off, close, cancel and continue are the only ways out, and only
    // continue needs the checkbox.
    dialogView.setCancelable(false)
    dialogView.setCanceledOnTouchOutside(false)
    dialogView.setContentView(dialogBinding.root)

    // Each string resource is compiled as a regex, and the matching text in tvDesc becomes a link
    // coloured primary_text_color; the builder is applied before show().
    PatternEditableBuilder()
        .addPattern(
            Pattern.compile(context.getString(R.string.comm_guidlines_label_sentance)),
            ContextCompat.getColor(context, R.color.primary_text_color)
        ) {
            CommonFunctions.openInCustomTab(
                context,
                "https://www.app-site.example/community-guidelines",
                "privacy"
            )
        }
        .addPattern(
            Pattern.compile(context.getString(R.string.terms_ofuse)),
            ContextCompat.getColor(context, R.color.primary_text_color)
        ) {
            CommonFunctions.openInCustomTab(context, "https://www.app-site.example/terms/", "privacy")
        }
        .into(dialogBinding.tvDesc)

    dialogView.show()

    // Ticking the box clears the error and the dotted outline. Unticking brings both back, so the
    // warning tracks the box state.
    dialogBinding.agree.setOnCheckedChangeListener { compoundButton, state ->
        dialogBinding.error.visibility = if (state) View.GONE else View.VISIBLE

        if (state) {
            dialogBinding.error.invisible()
            dialogBinding.agree.setBackground(null)
        } else {
            dialogBinding.error.visible()
            dialogBinding.agree.setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.dotted_shape
                )
            )
        }
    }

    dialogBinding.btnClose.setOnClickListener {
        onClick.invoke(SendTouAction.CloseX)
        dialogView.dismiss()
    }

    // Continuing is gated on the checkbox. If it is unticked, the dotted outline and error are
    // shown, the sheet stays open and onClick is not called.
    dialogBinding.continueAnyway.setOnClickListener {
        if (dialogBinding.agree.isChecked) {
            // Unlike the other buttons, this one dismisses before invoking the callback, and it
            // resets the error and background on the binding afterwards.
            dialogView.dismiss()
            dialogBinding.error.invisible()
            dialogBinding.agree.setBackground(null)
            onClick.invoke(SendTouAction.ContinueAnyway)
        } else {
            dialogBinding.agree.setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.dotted_shape
                )
            )
            dialogBinding.error.visible()
        }
    }

    dialogBinding.cancel.setOnClickListener {
        onClick.invoke(SendTouAction.CancelSend)
        dialogView.dismiss()
    }
}

/**
 * Confirms that a report was sent. Close and done both call the same onClick, so the caller cannot
 * tell them apart.
 */
fun thankYouReportModal(
    context: Context,
    onClick: () -> Unit
) {
    val dialogView = BottomSheetDialogManager.createBottomSheetDialog(context)
    val dialogBinding = SubmitReportRedShieldModalBinding.inflate(LayoutInflater.from(context))

    dialogView.setCancelable(false)
    dialogView.setCanceledOnTouchOutside(false)
    dialogView.setContentView(dialogBinding.root)
    dialogView.show()

    dialogBinding.btnClose.setOnClickListener {
        onClick()
        dialogView.dismiss()
    }

    dialogBinding.done.setOnClickListener {
        onClick()
        dialogView.dismiss()
    }
}

/**
 * Warns about sensitive content and reports Report, Acknowledge or CloseX. The listeners are
 * attached after show(), and the link spans are applied last.
 */
fun sensitiveContentModal(
    context: Context, onClick: (SensitiveContentModalAction) -> Unit
) {
    val dialogView = BottomSheetDialogManager.createBottomSheetDialog(context)
    val dialogBinding = AcknowledgeRedShieldModalBinding.inflate(LayoutInflater.from(context))
    dialogView.setCancelable(false)
    dialogView.setCanceledOnTouchOutside(false)
    dialogView.setContentView(dialogBinding.root)
    dialogView.show()

    dialogBinding.report.setOnClickListener {
        onClick.invoke(SensitiveContentModalAction.Report)
        dialogView.dismiss()
    }
    dialogBinding.acknowledge.setOnClickListener {
        onClick.invoke(SensitiveContentModalAction.Acknowledge)
        dialogView.dismiss()
    }

    dialogBinding.btnClose.setOnClickListener {
        onClick.invoke(SensitiveContentModalAction.CloseX)
        dialogView.dismiss()
    }

    // Both links use selected_primary_text_color, unlike the send sheet, and the resource phrases
    // must appear in tvDesc to become tappable.
    PatternEditableBuilder()
        .addPattern(
            Pattern.compile(context.getString(R.string.terms_ofuse)),
            ContextCompat.getColor(
                context,
                R.color.selected_primary_text_color
            )
        ) {
            CommonFunctions.openInCustomTab(context, "https://www.app-site.example/terms/", "privacy")
        }
        .addPattern(
            Pattern.compile(context.getString(R.string.tips_for_dating_safe_label)),
            ContextCompat.getColor(
                context,
                R.color.selected_primary_text_color,
            )
        ) {
            CommonFunctions.openInCustomTab(
                context,
                "https://www.app-site.example/safety/safe-dating-tips",
                "privacy"
            )
        }
        .into(dialogBinding.tvDesc)
}
