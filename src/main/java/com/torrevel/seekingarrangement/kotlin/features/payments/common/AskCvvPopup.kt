/*
 * Shows a modal dialog that asks for a card CVV, checks the entry on every keystroke, and passes
 * an accepted value to the caller's Interaction callback. The text watcher sets the error label
 * and the submit button's alpha and background colour. The submit click handler then reads that
 * alpha to decide whether to forward the value, so the watcher and the handler share state through
 * the button. The close icon and the view bound from bt_cancel both dismiss the dialog without
 * calling back.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.common

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.CommonUtility

object AskCvvPopup {
    /**
     * Callback that receives the entered CVV string once submit is accepted; it is called before
     * the dialog is dismissed.
     */
    interface Interaction {
        fun onSubmitClicked(cvv: String)
    }

    @JvmStatic
    @SuppressLint("SetTextI18n")
    fun showCvvAlert(
        context: Context, interaction: Interaction
    ) {
        val dialog = Dialog(context, R.style.MaterialDialogStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Taps outside the dialog do not close it, so it can only be closed by its own controls or
        // by cancelling it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.cvv_popup_modal)
        // A transparent window background lets the layout's own background shape show without the
        // default dialog frame behind it.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btCvv: TextView = dialog.findViewById(R.id.bt_cancel)
        val btEdit: Button = dialog.findViewById(R.id.bt_submit)
        val ivClose: ImageView = dialog.findViewById(R.id.ivClose)
        val etCvv: EditText = dialog.findViewById(R.id.et_cvv)
        val tvErrorCvv: TextView = dialog.findViewById(R.id.tv_error_cvv)

        etCvv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {

                val value = s.toString()
                when {
                    // Only lengths 3 and 4 pass: "12" (length 2) and "12345" (length 5) show the
                    // error, while "123" and "1234" reach the else branch.
                    CommonUtility.isEmpty(value) || value.length < 3 || value.length >= 5 -> {
                        tvErrorCvv.visibility = View.VISIBLE
                        btEdit.alpha = 0.3f
                        btEdit?.setBackgroundColor(context.resources.getColor(R.color.disabled_button_bg))
                        // An empty field gets its own message, and a field with the wrong length
                        // gets the CVV error text.
                        if(CommonUtility.isEmpty(value)) {
                            tvErrorCvv.text = context.resources.getString(R.string.empty_field)
                        } else {
                            tvErrorCvv.text = context.resources.getString(R.string.error_cvv)
                        }
                    }

                    else -> {
                        tvErrorCvv.visibility = View.INVISIBLE
                        btEdit.alpha = 1.0f
                        btEdit?.setBackgroundColor(context.resources.getColor(R.color.button_enabled_color))
                    }
                }
            }
        })

        ivClose.setOnClickListener {
            dialog.dismiss()
        }

        // Submit only when the CVV is valid (button fully opaque)
        btEdit.setOnClickListener {
            // The alpha is used as the validity flag because the watcher sets it to exactly 1.0f
            // only in its valid branch; after any invalid edit it is 0.3f and the click is
            // ignored.
            if(btEdit.alpha == 1.0f) {
                // The raw field text is passed on, with no trimming.
                interaction.onSubmitClicked(etCvv.editableText.toString())
                dialog.dismiss()
            }
        }

        btCvv.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
