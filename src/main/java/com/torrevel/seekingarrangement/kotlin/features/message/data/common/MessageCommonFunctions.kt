/*
 * Stateless top-level helpers for the messaging screens. The parsers turn server strings into a
 * Filter, an error message, a payment message or an error code. Each parser catches exceptions and
 * returns a fixed fallback instead of throwing. The view helpers set compound drawables,
 * placeholders, times and the status bar colour. The dialog helpers build a photo action menu, a
 * confirm alert and a block/hide popup, and each reports the user's choice through callbacks. The
 * functions share no state, so they can be called in any order.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.common

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.customviews.quickaction.ActionItem
import com.torrevel.seekingarrangement.customviews.quickaction.QuickAction
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.DialogConfirmBlockPopupBinding
import com.torrevel.seekingarrangement.kotlin.common.getFormattedTimeForChat
import com.torrevel.seekingarrangement.kotlin.common.getTimeMillis
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.Filter
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.Participant
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.listener.ShowConfirmBlockPopup
import com.torrevel.seekingarrangement.repositories.ModelManager

import org.json.JSONException
import org.json.JSONObject

/**
 * A Boolean receiver yields a default Filter without any parsing. Any other value is turned into
 * text with toString and read by Gson, and a parse failure also falls back to a default Filter.
 */
fun Any.handleSaveFiltersData(): Filter {
    return if (this is Boolean) {
        Filter()
    } else {
        try {
            val gson = Gson()
            gson.fromJson(this.toString(), Filter::class.java)
        } catch (e: Exception) {
            Filter()
        }
    }
}

/**
 * Only the end slot is set, and passing 0 for the other slots clears them, so any start drawable
 * such as the online dot is removed.
 */
fun TextView.setVerifiedDrawableRightSide(isVerified: Boolean) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        0, 0, if (isVerified) R.drawable.ic_verified_badge else 0, 0
    )
}

/**
 * Sets only the start slot and clears the others with 0, so this and setVerifiedDrawableRightSide
 * overwrite each other's drawable on the same view.
 */
fun TextView.showOnlineStates(isOnline: Boolean) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        if (isOnline) R.drawable.circular_shape_online else 0, 0, 0, 0
    )
}

/**
 * The placeholder is picked by sex and is shown fit-centered until the image loads.
 */
fun SimpleDraweeView.setPlaceholderImageBasedOnSex(isMale: Boolean) {
    this.hierarchy.setPlaceholderImage(
        if (isMale) {
            R.drawable.nophoto_male_new
        } else {
            R.drawable.nophoto_female_new
        }, ScalingUtils.ScaleType.FIT_CENTER
    )
}

/**
 * With isMillis true the string must be numeric: toLong throws NumberFormatException for input
 * such as "abc", and nothing here catches it. Otherwise the raw string goes to
 * getFormattedTimeForChat.
 */
fun TextView.setTime(isMillis: Boolean, time: String, mContext: Context) {
    text = if (isMillis) {
        getTimeMillis(mContext, time.toLong())
    } else {
        getFormattedTimeForChat(mContext, time)
    }
}

/**
 * Reads the JSON into ErrorMessage and returns error.message. Malformed JSON or a missing nested
 * error throws, which lands in the catch and yields the generic fallback text.
 */
fun getErrorMessage(errorMessage: String): String {
    return try {
        val errorObj = Gson().fromJson(errorMessage, ErrorMessage::class.java)
        errorObj.error.message
    } catch (e: Exception) {
        "Error occurred, Try again later."
    }
}

/**
 * JvmName is needed because this extension and the top-level function both compile to a static
 * method taking one String, which would clash on the JVM.
 */
@JvmName("errorMessageOf")
fun String.getErrorMessage(): String = getErrorMessage(this)

/**
 * Failures from ErrorParser.parsePaymentError are replaced by a fixed pending-payment text rather
 * than the generic text used by the other helpers.
 */
fun getErrorMessagePayment(errorMessage: String): String {
    return try {
        ErrorParser.parsePaymentError(errorMessage)
    } catch (e: Exception) {
        "User has pending payment"
    }
}

@JvmName("errorMessagePaymentOf")
fun String.getErrorMessagePayment(): String = getErrorMessagePayment(this)

/**
 * Follows the same pattern as getErrorMessagePayment, but goes through parseMessageError and falls
 * back to the generic text.
 */
fun getErrorMessageDetails(errorMessage: String): String {
    return try {
        ErrorParser.parseMessageError(errorMessage)
    } catch (e: Exception) {
        "Error occurred, Try again later."
    }
}

/**
 * 0 doubles as the failure value, so callers cannot tell a parse failure from a real code of 0.
 */
fun getErrorCode(errorMessage: String): Int {
    return try {
        ErrorParser.parseErrorCode(errorMessage)
    } catch (e: Exception) {
        0
    }
}

/**
 * Joins age and city as "age · city" only when both are usable. Age "25" with city "Paris" gives
 * "25 · Paris"; age "0" or "" with city "Paris" gives "Paris"; age "25" with city "" or the
 * literal "null" gives "25". A null participant or null age gives an empty string, and so does age
 * "25" with a null city, since no branch matches.
 */
fun getAgeLocation(participant: Participant?): String {
    val age = participant?.age
    val city = participant?.location?.city
    val stringBuilder = StringBuilder()

    try {
        if (age != null && age.isNotEmpty() && age != "0" && city != null && city.isNotEmpty() && city != "null") {
            stringBuilder.append(age)
            stringBuilder.append(" · ")
            stringBuilder.append(city)
        } else if ((age != null && age.isEmpty()) || age == "0") {
            if (city != null && city.isNotEmpty()) {
                stringBuilder.append(city)
            }
        } else if (age != null && age.isNotEmpty() && age != "0" && (city != null && city.isEmpty() || city == "null")) {
            stringBuilder.append(age)
        }
    } catch (e: Exception) {
        participant?.location?.city
    }
    return stringBuilder.toString()
}

/**
 * Kotlin's String?.equals treats null as unequal, so null or any value other than "male" yields
 * false, while "MALE" yields true because case is ignored.
 */
fun checkGender(sex: String?) = sex.equals("male", ignoreCase = true)

/**
 * Does nothing when the fragment has no activity. The default gives a white bar with the
 * light-status-bar flag, so the icons are dark. The custom option gives the grey bar and clears
 * all system UI flags.
 */
fun Fragment.setStatusBarColorAndVisibility(isCustomColor: Boolean = false) {
    activity?.window?.let {
        it.statusBarColor =
            ContextCompat.getColor(it.context, if (isCustomColor) R.color.saGrey else R.color.white)
        it.decorView.systemUiVisibility = if (isCustomColor) 0 else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

/**
 * The sender's own photo gets only the delete item, while someone else's photo gets hide and
 * report. Ids 1, 2 and 3 are what onActionItemClick receives, so callers tell the choices apart by
 * those ids.
 */
fun photoActionModal(
    context: Context,
    viewAl: View,
    isFromSender: Boolean,
    onActionItemClick: (ActionItem) -> Unit,
) {
    val actionItemDelete = ActionItem(1, context.getString(R.string.delete_image_txt))
    val actionItemHide = ActionItem(2, context.getString(R.string.hide_photo))
    val actionItemReport = ActionItem(3, context.getString(R.string.report_photo))
    val quickAction = QuickAction(context, 1)
    quickAction.setTextColorRes(R.color.background42)
    quickAction.setEnabledDivider(true)
    quickAction.setDividerColor(ContextCompat.getColor(context, R.color.saBackground))

    if (isFromSender) {
        quickAction.addActionItem(actionItemDelete)
    } else {
        quickAction.addActionItem(arrayOf(actionItemHide, actionItemReport))
    }

    quickAction.show(viewAl)

    // Registered after show, and the callback only forwards the tapped item.
    quickAction.setOnActionItemClickListener {
        onActionItemClick(it)
    }

}

/**
 * Confirm runs onConfirmClicked before dismissing, while cancel only dismisses.
 */
fun showAlertPopUp(context: Context, message: String, onConfirmClicked: () -> Unit) {
    val builder: AlertDialog.Builder = AlertDialog.Builder(context)
    builder.setMessage(message)
    builder.setPositiveButton(context.getString(R.string.confirm)) { dialog, _ ->
        onConfirmClicked()
        dialog.dismiss()
    }
    builder.setNegativeButton(context.getString(R.string.cancel)) { dialog, _ ->
        dialog.dismiss()
    }
    builder.show()
}

/**
 * Encodes the flag as the string "1" or "0".
 */
fun setIsSystem(isSystem: Boolean) = if (isSystem) "1" else "0"

/**
 * Builds the block popup. The hide-instead button and its description are offered only when the
 * user is not already hidden.
 */
fun showConfirmBlockAndHidePopup(
    context: Context,
    isHidden: Boolean,
    showConfirmBlockPopup: ShowConfirmBlockPopup,
) {
    val dialog = Dialog(context)

    with(DialogConfirmBlockPopupBinding.inflate(LayoutInflater.from(context))) {
        dialog.setContentView(root)
        // Tapping outside the popup does not close it.
        dialog.setCanceledOnTouchOutside(false)

        buttonHideInstead.isVisible = !isHidden
        // When the user is already hidden, the description is emptied rather than hidden.
        textView50.text = if (!isHidden) context.getString(R.string.block_only_desc) else ""

        // Each action button calls its listener first, then dismisses the dialog.
        buttonHideInstead.setOnClickListener {
            showConfirmBlockPopup.onClickHide()
            dialog.dismiss()
        }
        buttonBlock.setOnClickListener {
            showConfirmBlockPopup.onClickBlock()
            dialog.dismiss()
        }
        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}

/**
 * Stores System.currentTimeMillis() under installTime. A failure is only printed, so callers get
 * no signal that the write failed.
 */
fun saveCurrentTimeInMillisAsFirstTimeInstall(context: Context) {
    try {
        SAPreferences.putLong(context, "installTime", System.currentTimeMillis())
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@Throws(JSONException::class)
fun updateMetaData(context: Context, result: String?) {
    result?.let {
        val metaData = JSONObject(result)
        ModelManager.getInstance().commonMetaDataUpdateManager
            .updateMetaData(context, metaData, false)

    }
}
