/*
 * Shows a bottom sheet that invites the user to upgrade and opens PaymentsActivity when they
 * accept. setupDialog sets the layout and tries to expand the sheet, then findViewAndSetData wires
 * the close, cancel and upgrade controls. It hands the disclaimer text to clickOnSpan, which turns
 * the matching text into a colored link. Both the upgrade button and the link dismiss the sheet
 * before starting the payments screen.
 */
package com.torrevel.seekingarrangement.views.fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder
import com.torrevel.seekingarrangement.views.activities.PaymentsActivity

import java.util.regex.Pattern

class AskUpgradePhotoRequestModal() : BottomSheetDialogFragment() {
    // Callers pass their context; the sheet uses the one it is attached to, so the system can
    // recreate it with no arguments.
    constructor(context: Context) : this()

    /**
     * requireContext throws if this is read while the fragment is not attached, so read it only
     * from callbacks that run while the sheet is shown.
     */
    private val mContext: Context get() = requireContext()

    override fun setupDialog(dialog: Dialog, style: Int) {
        val bottomSheetDialog = dialog as BottomSheetDialog

        bottomSheetDialog.setContentView(R.layout.upgrade_to_request_photos_modal)

        // Open the sheet fully expanded through its private behavior field
        try {
            val behaviorField = bottomSheetDialog.javaClass.getDeclaredField("behavior")
            behaviorField.isAccessible = true
            val behavior = behaviorField[bottomSheetDialog] as BottomSheetBehavior<*>
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // This sits inside the try, so if the field lookup fails the sheet keeps its default
            // touch-outside behavior.
            bottomSheetDialog.setCanceledOnTouchOutside(false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        findViewAndSetData(bottomSheetDialog)
    }

    private fun findViewAndSetData(bottomSheetDialog: BottomSheetDialog) {
        val btnUpgrade = bottomSheetDialog.findViewById<Button>(R.id.btnUpgrade)
        val btnCancel = bottomSheetDialog.findViewById<Button>(R.id.btnCancel)
        val ivClose = bottomSheetDialog.findViewById<ImageView>(R.id.layClose)
        val tvDisclaimer = bottomSheetDialog.findViewById<TextView>(R.id.tvDisclaimer)

        clickOnSpan(tvDisclaimer)

        // Each !! throws if the layout lacks that id.
        ivClose!!.setOnClickListener { dismiss() }
        btnUpgrade!!.setOnClickListener {
            dismiss()
            startActivity(Intent(mContext, PaymentsActivity::class.java))
        }
        btnCancel!!.setOnClickListener { dismiss() }
    }

    private fun clickOnSpan(tv: TextView?) {
        // The string resource is compiled as a regular expression, so any pattern characters in it
        // change what text is matched.
        val pattern = Pattern.compile(getString(R.string.upgrade_ask_prompt))
        PatternEditableBuilder().addPattern(
            pattern,
            ContextCompat.getColor(
                mContext,
                R.color.selected_primary_text_color
            )
        ) { text ->
            dismiss()

            val paymentsIntent = Intent(mContext, PaymentsActivity::class.java)
            // Only the link path adds this extra; the upgrade button starts PaymentsActivity
            // without one.
            paymentsIntent.putExtra("source", "Request Limit")
            startActivity(paymentsIntent)
        }.into(tv)
    }

}
