package com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.SendMessageDialogBinding
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.BottomSheetDialogManager
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.MessageDialogButtonActionState

/** The heart of a profile section: selected (filled) when the member is a favorite. */
fun checkProfileTopFavorite(isFavorited: Boolean, button: ImageView) {
    button.isSelected = isFavorited
    button.setImageResource(if (isFavorited) R.drawable.ic_selected_heart else R.drawable.ic_unselected_heart_new)
}

/** A drawable at the start of the text (0 removes it). */
fun TextView.startTextDrawable(drawableRes: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
}

/** The online dot before the name and the verified badge after it. */
fun TextView.setVerifiedDrawableRightSideAndShowOnlineStates(isVerified: Boolean, isOnline: Boolean) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        if (isOnline) R.drawable.circular_shape_online else 0, 0,
        if (isVerified) R.drawable.ic_verified_badge else 0, 0
    )
}

/** An alert with one OK button; OK (the only way out) runs onDismiss. */
fun showAlertMemberProfile(context: Context, title: String, message: String, onDismiss: () -> Unit) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(context.getString(R.string.ok)) { dialog, _ ->
            dialog.dismiss()
            onDismiss()
        }
        .show()
}

/**
 * The message sheet of a profile: a text box and Send (enabled while the text isn't blank); Send
 * hands the text and its views to buttonClickListener. bindingModifier runs right after inflation.
 */
fun openSendMessageDialog(
    activity: FragmentActivity,
    buttonClickListener: (MessageDialogButtonActionState) -> Unit,
    bindingModifier: (SendMessageDialogBinding) -> Unit,
): BottomSheetDialog {
    val dialog = BottomSheetDialogManager.createBottomSheetDialog(activity)
    val binding = SendMessageDialogBinding.inflate(LayoutInflater.from(activity))
    bindingModifier(binding)
    binding.layData.gone()
    binding.btnViewConversation.gone()
    disableButtonState(activity, binding.btnSendMessage)
    binding.edtMessage.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (s.isNullOrBlank()) disableButtonState(activity, binding.btnSendMessage)
            else enableButtonState(activity, binding.btnSendMessage)
        }
    })
    binding.btnClose.setOnClickListener { dialog.dismiss() }
    binding.btnSendMessage.setOnClickListener {
        buttonClickListener(
            MessageDialogButtonActionState.SendMessage(
                binding.edtMessage.text.toString(),
                binding.btnSendMessage,
                binding.sendMessageLoader,
                binding.edtMessage
            )
        )
    }
    dialog.setContentView(binding.root)
    dialog.show()
    return dialog
}
