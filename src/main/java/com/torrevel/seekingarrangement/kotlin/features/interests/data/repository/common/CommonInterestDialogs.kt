/*
 * Builds, fills and shows a bottom-sheet dialog for sending a message to one member taken from an
 * InterestModel. The single function inflates the layout and lets the caller adjust the binding.
 * It then fills the name, age and location, photo and membership badge, and wires the buttons so
 * each tap is reported as a MessageDialogButtonActionState. A text watcher enables or disables the
 * send button by the message rules. The dialog is already showing when it is returned, so the
 * caller can keep it to dismiss it later.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.data.repository.common

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.SendMessageDialogBinding
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.adjustDialogPositionOnKeyboardShown
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.model.InterestModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.common.setVerifiedDrawableRightSideAndShowOnlineStates
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.BottomSheetDialogManager
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.MessageDialogButtonActionState
import com.torrevel.seekingarrangement.utils.CommonUtility

fun FragmentActivity.openSendMessageDialog(
    interestsItem: InterestModel,
    buttonClickListener: (MessageDialogButtonActionState) -> Unit,
    bindingModifier: (SendMessageDialogBinding) -> Unit,
): BottomSheetDialog {
    val bottomSheetDialog = BottomSheetDialogManager.createBottomSheetDialog(
        this,
    )

    val binding = SendMessageDialogBinding.inflate(LayoutInflater.from(this))
    // bindingModifier runs right after inflation, before any field is filled, so the steps below
    // overwrite what it sets on the name, address, image, badge, listeners or input filters.
    bindingModifier(binding)

    bottomSheetDialog.setCancelable(true)


    // Resize mode shrinks the window when the keyboard opens, which keeps the message field and
    // send button on screen.
    bottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    // A null name and an empty name both fall back to the no_username text.
    binding.txtUserName.text = interestsItem.name.orEmpty().ifEmpty { getString(R.string.no_username) }
    binding.txtUserName.setVerifiedDrawableRightSideAndShowOnlineStates(
        interestsItem.isIDVerified,
        interestsItem.isOnline
    )
    binding.txtAddress.text =
        "${interestsItem.age} · ${interestsItem.location}"

    binding.userImage.hierarchy.setPlaceholderImage(
        if (interestsItem.sex == "male") {
            R.drawable.nophoto_male_new
        } else {
            R.drawable.nophoto_female_new
        },
        ScalingUtils.ScaleType.CENTER_CROP
    )
    // With an empty URL no controller is attached, and the placeholder stays.
    if (interestsItem.imageUrl.isNotEmpty()) {
        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(interestsItem.imageUrl)
            .setAutoPlayAnimations(true)
            .build()
        binding.userImage.controller = controller
    }

    binding.membershipStatus.apply {
        visible()
        // The first true flag wins. A member who is both founder and premium shows the founder
        // badge. With no flag set, the badge is hidden.
        when {
            interestsItem.founder -> {
                text = getString(R.string.sa_founder)
                background =
                    ContextCompat.getDrawable(
                        this@openSendMessageDialog,
                        R.drawable.sa_founder_shape_noborder
                    )

                setTextColor(
                    ContextCompat.getColor(
                        this@openSendMessageDialog,
                        R.color.premium_text_color
                    )
                )
            }

            interestsItem.isDiamond -> {
                text = getString(R.string.diamond)
                background =
                    ContextCompat.getDrawable(this@openSendMessageDialog, R.drawable.diamond_bg_shape)
                setTextColor(
                    ContextCompat.getColor(
                        this@openSendMessageDialog,
                        R.color.diamond_text_color
                    )
                )
            }

            interestsItem.isPremium -> {
                text = getString(R.string.premium)
                background =
                    ContextCompat.getDrawable(
                        this@openSendMessageDialog,
                        R.drawable.premium_bg_shape_dialogs
                    )
                setTextColor(
                    ContextCompat.getColor(
                        this@openSendMessageDialog,
                        R.color.premium_text_color
                    )
                )
            }

            else -> gone()
        }
    }

    binding.btnClose.setOnClickListener { bottomSheetDialog.dismiss() }
    // Send does not dismiss the dialog. It hands over the text, the button, the loader and the
    // field, so the caller can show progress, reset the field and close the dialog itself.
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
    // Both redirections report to the caller first and then close the dialog.
    binding.btnViewConversation.setOnClickListener {
        buttonClickListener(MessageDialogButtonActionState.ChatRedirection)
        bottomSheetDialog.dismiss()
    }
    binding.userImage.setOnClickListener {
        buttonClickListener(MessageDialogButtonActionState.MemberProfileRedirection)
        bottomSheetDialog.dismiss()
    }
    // The filter stops input at 5000 characters, and pasted text is cut to that length. The field
    // can reach 5000 but never exceed it.
    binding.edtMessage.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5000))
    // The button starts disabled because the field is empty and the watcher has not run yet.
    disableButtonState(this, binding.btnSendMessage)
    binding.edtMessage.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // A leading space clears the whole field. Setting the text to null fires the watcher
            // again with empty text, which takes the empty branch.
            if (s?.startsWith(" ") == true) {
                binding.edtMessage.text = null
                disableButtonState(this@openSendMessageDialog, binding.btnSendMessage)
            } else if (s?.length == 0) {
                disableButtonState(this@openSendMessageDialog, binding.btnSendMessage)
            } else {
                // Because of the filter, this branch only fires at exactly 5000 characters. For
                // example, 4999 characters enables the button, while 5000 disables it, hides the
                // keyboard and shows the error snackbar.
                if (s.toString().length >= 5000) {
                    disableButtonState(this@openSendMessageDialog, binding.btnSendMessage)
                    CommonUtility.hideSoftKeyboard(this@openSendMessageDialog, binding.root)
                    CommonFunctions.seekingSnackBar(
                        binding.root.rootView,
                        getString(R.string.error_long_chars),
                        BarType.ERROR
                    )

                } else {
                    enableButtonState(this@openSendMessageDialog, binding.btnSendMessage)
                }
            }
        }
    })
    binding.root.adjustDialogPositionOnKeyboardShown(bottomSheetDialog)
    // The content view is set after all wiring, and the dialog is shown before it is returned.
    bottomSheetDialog.setContentView(binding.root)
    bottomSheetDialog.show()

    return bottomSheetDialog
}
