/*
 * Builds and shows the app's modal dialogs as extension functions on Context, each creating its
 * own Dialog or AlertDialog and showing it at once. Each dialog sends user choices back through
 * the callback passed in, and most buttons dismiss the dialog after calling it. Some dialogs also
 * write a SAPreferences flag when they are shown, so callers can check later whether the dialog
 * has appeared. No dialog state is kept between calls.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.common

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.Window
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.DisclaimerForCtAndNjNewBinding
import com.torrevel.seekingarrangement.databinding.FailedLoginAttemptShowPopupNewBinding
import com.torrevel.seekingarrangement.databinding.FragmentLocationPrimerBinding
import com.torrevel.seekingarrangement.databinding.RecoveryCodeShowPopupNewBinding
import com.torrevel.seekingarrangement.databinding.SbUpgradeModalNewBinding
import com.torrevel.seekingarrangement.databinding.UgcAgreementBinding
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.adapter.UpgradeToPremiumAdapter
import com.torrevel.seekingarrangement.models.NjAndCtModel

/**
 * Shows a plain alert with one OK button that only closes it; the default AlertDialog cancel
 * behaviour is left unchanged.
 */
fun Context.showCommonErrorDialog(title: String, message: String) {
    val builder = AlertDialog.Builder(this, R.style.MaterialDialogStyle)
    builder.setTitle(title)
        .setMessage(message)
        .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
            dialog.dismiss()
        }
    builder.create().show()
}

/**
 * Reports 0 through action as soon as the dialog is built, before it is shown, and reports 1 only
 * when the user accepts.
 */
fun Context.showDisclaimerNjAndCtPopUp(model: NjAndCtModel, action: (Int?) -> Unit) {
    val dialog = Dialog(this)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    val binding = DisclaimerForCtAndNjNewBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    binding.tvBody.text = model.body_text
    binding.cbAgree.text = model.acknowledge_label
    binding.btnIAccept.text = model.button_label
    action(0)
    // Keeps the accept button's enabled state in step with the checkbox; its initial state comes
    // from the layout.
    binding.cbAgree.setOnCheckedChangeListener { _, isChecked ->
        binding.btnIAccept.isEnabled = isChecked
    }
    binding.btnIAccept.setOnClickListener {
        // This second check means a tap while the box is unchecked neither reports 1 nor closes
        // the dialog.
        if (binding.cbAgree.isChecked) {
            action(1)
            dialog.dismiss()
        }
    }
    dialog.show()
}

fun Context.showUpgradeToPremiumPopup(action: () -> Unit) {
    val dialog = Dialog(this)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    val binding = SbUpgradeModalNewBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    binding.ivClose.setOnClickListener {
        dialog.dismiss()
    }
    // Only the upgrade button calls action; close and "remind me later" just dismiss.
    binding.upgrade.setOnClickListener {
        action()
        dialog.dismiss()
    }
    binding.tvRemindMeLater.setOnClickListener {
        dialog.dismiss()
    }
    binding.rvlist.apply {
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = UpgradeToPremiumAdapter(this@showUpgradeToPremiumPopup.getPremiumList())
    }
    // Writes show_attr_cta as false each time the popup is built, whichever button the user later
    // taps.
    SAPreferences.putBoolean(this, "show_attr_cta", false)
    dialog.show()
}

fun Context.showRecoveryCodePopup(
    recCode: String,
    action: () -> Unit
) {
    val dialog = Dialog(this)
    val binding = RecoveryCodeShowPopupNewBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)
    dialog.window?.setLayout(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
    )
    // Outside taps are ignored, but the back key can still close the dialog without calling
    // action, because setCancelable is left at its default.
    dialog.setCanceledOnTouchOutside(false)
    binding.textViewRecoveryCode.text = recCode
    binding.buttonOkay.setOnClickListener {
        action()
        dialog.dismiss()

    }
    dialog.show()
}

/**
 * Shows data in the countryNames view and maps each of four tap targets to one
 * ActionAuthRedirection value, sending that value before dismissing.
 */
fun Context.failLoginAttemptDialog(data: String, action: (ActionAuthRedirection) -> Unit) {
    val dialog = Dialog(this)
    val binding = FailedLoginAttemptShowPopupNewBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)

    binding.btnOk.setOnClickListener {
        action(ActionAuthRedirection.UpdateUserForeignCountryStatus)
        dialog.dismiss()
    }

    binding.updatePwdSection.setOnClickListener {
        action(ActionAuthRedirection.ChangePassword)
        dialog.dismiss()
    }

    binding.authSection.setOnClickListener {
        action(ActionAuthRedirection.TwoFactorAuth)
        dialog.dismiss()
    }

    binding.faqSupport.setOnClickListener {
        action(ActionAuthRedirection.Support)
        dialog.dismiss()
    }
    binding.countryNames.text = data
    // The support label is built from HTML in a string resource, so its markup is rendered rather
    // than shown as text.
    binding.faqSupport.text = HtmlCompat.fromHtml(getString(R.string.failed_country_bottom_label),HtmlCompat.FROM_HTML_MODE_LEGACY)
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
}

fun Context.showReactivatedDialog() {
    val builder = AlertDialog.Builder(this, R.style.MaterialDialogStyle)
    // Because setCancelable(false) is set, the OK button is the only way to close this dialog.
    builder.setTitle(getString(R.string.welcome_back))
        .setMessage(getString(R.string.welcome_back_reactive))
        .setCancelable(false)
        .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
            dialog.dismiss()
        }
    builder.create().show()
}

fun Context.showRewindDialog() {
    // The views are looked up with findViewById only after setContentView, because until then the
    // dialog has no content to search.
    val builder = Dialog(this, R.style.DialogThemeFullScreen)
    builder.window?.setBackgroundDrawableResource(R.color.translucent)
    builder.setCanceledOnTouchOutside(false)
    builder.setCancelable(false)
    builder.setContentView(R.layout.rewind_tutorial_new)

    builder.findViewById<MaterialButton>(R.id.bt_allow).setOnClickListener {
        builder.dismiss()
    }

    builder.findViewById<ImageView>(R.id.closeX).setOnClickListener {
        builder.dismiss();
    }
    // Records isShowRewind as true when the tutorial is shown, before the user dismisses it.
    SAPreferences.putBoolean(this, "isShowRewind", true)
    builder.show()
}

fun Context.showPopupUGC(buttonClickListener: () -> Unit) {

    // Holds "1" or "0" once the switch has been toggled; it stays empty until then, so Continue
    // does nothing.
    var userConsent = ""
    val binding: UgcAgreementBinding =
        UgcAgreementBinding.inflate(LayoutInflater.from(this))

    val dialog = Dialog(this, R.style.DialogThemeFullScreen)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(binding.root)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    dialog.setCancelable(true)

    // Replace the last 16 characters of the top text with the red flag icon.
    try {
        val gif = ImageSpan(this, R.drawable.ic_red_flag)

        // If the top text has fewer than 16 characters the span start is negative, setSpan throws,
        // the catch ignores it, and the text keeps its layout value without the appended
        // description.
        val stringBuilder = SpannableString(binding.tvTop.text)
        stringBuilder.setSpan(
            gif,
            binding.tvTop.text.length - 16,
            binding.tvTop.text.length,
            0
        )
        binding.tvTop.text = stringBuilder
        binding.tvTop.append(" ${this.getString(R.string.ugc_desc_two)}")
    } catch (e: Exception) {
    }

    binding.swAgree.setOnCheckedChangeListener { compoundButton, isOn ->
        userConsent = if (isOn) "1" else "0"
        // Dimming changes only the look: the button stays clickable, and userConsent decides
        // whether a tap does anything.
        binding.buttonCont.alpha = if (isOn) 1f else 0.3f
    }

    binding.buttonCont.setOnClickListener {
        if (userConsent.equals("1", true)) {
            buttonClickListener()
            dialog.dismiss()
        }
    }

    // The bottom text closes the dialog without calling buttonClickListener.
    binding.tvBottom.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * The dialog cannot be cancelled, so the three buttons are the only exits, and each one reports
 * exactly one ActionState.
 */
fun Context.showLocationPrimer(buttonClickListener: (actionState: ActionState) -> Unit) {
    val builder = Dialog(this, R.style.DialogThemeFullScreen)
    builder.setCanceledOnTouchOutside(false)
    builder.setCancelable(false)

    val binding = FragmentLocationPrimerBinding.inflate(LayoutInflater.from(this))
    builder.setContentView(binding.root)

    binding.closeX.setOnClickListener {
        // Dismisses before calling back, so the dialog is already closing when the listener runs.
        builder.dismiss()
        buttonClickListener(ActionState.Close)
    }
    binding.btAllowLoc.setOnClickListener {
        builder.dismiss()
        buttonClickListener(ActionState.AllowLocation)
    }
    binding.tvManuallyFill.setOnClickListener {
        builder.dismiss()
        buttonClickListener(ActionState.ManuallyFill)
    }
    builder.show()
}
