/*
 * Builds the request maps for two-factor setup calls: sending, resending and verifying a mobile
 * code, saving an authenticator code, and turning 2FA on or off. It also adds a TextView extension
 * that makes one substring clickable. Every builder except the switch body adds the same device
 * and app fields from CommonUtility and DeviceUtil. Each call returns a new map, so the callers
 * share no state.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.data.common

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.DeviceUtil

/**
 * Uses mobileNumber exactly as passed, with no country code added. So the caller must pass the
 * full number that was used when the code was sent.
 */
fun createInputObjectForVerifyCode(otpPin: String, mobileNumber: String, context: Context): HashMap<String, String> {
    val hashMap = hashMapOf<String, String>()
    hashMap["mobile"] = mobileNumber
    hashMap["otp"] = otpPin
    hashMap["password"] = ""
    hashMap["type"] = "2fa_setup"
    hashMap["app_version"] = CommonUtility.appVersion(context)
    hashMap["os_version"] = DeviceUtil.getOSVersion()
    hashMap["mobile_model"] = DeviceUtil.getModel()
    hashMap["mobile_manufacturer"] = DeviceUtil.getManufacturer()
    hashMap["mobile_device"] = DeviceUtil.getManufacturer()
    return hashMap
}


/**
 * The value type is Any, like the switch body below, though every value put here comes from a
 * String parameter or a utility call.
 */
fun createInputSaveGoogleAuthBody(authCode: String, context: Context): HashMap<String, Any> {
    val hashMap = hashMapOf<String, Any>()
    hashMap["code"] = authCode
    hashMap["app_version"] = CommonUtility.appVersion(context)
    hashMap["os_version"] = DeviceUtil.getOSVersion()
    hashMap["mobile_model"] = DeviceUtil.getModel()
    hashMap["mobile_manufacturer"] = DeviceUtil.getManufacturer()
    hashMap["mobile_device"] = DeviceUtil.getManufacturer()
    return hashMap
}


fun createInputObjectToSendOTP(mobileNumber: String, countryCode: String, reAndHCaptchaToken: String, context: Context): HashMap<String, String> {
    val hashMap = hashMapOf<String, String>()
    // Joins the two strings with no separator: countryCode "+44" and mobileNumber "7700900" give
    // "+447700900".
    hashMap["mobile"] = countryCode + mobileNumber
    hashMap["h-captcha-response"] = reAndHCaptchaToken
    hashMap["type"] = "2fa_setup"
    hashMap["app_version"] = CommonUtility.appVersion(context)
    hashMap["os_version"] = DeviceUtil.getOSVersion()
    hashMap["mobile_model"] = DeviceUtil.getModel()
    hashMap["mobile_manufacturer"] = DeviceUtil.getManufacturer()
    hashMap["mobile_device"] = DeviceUtil.getManufacturer()
    return hashMap
}

/**
 * Has no countryCode parameter, so the caller passes the already-combined number from the first
 * send.
 */
fun createBodySendOTPCodeAgain(mobileNumber: String, reAndHCaptchaToken: String, context: Context): HashMap<String, String> {
    val hashMap = hashMapOf<String, String>()
    hashMap["mobile"] = mobileNumber
    hashMap["h-captcha-response"] = reAndHCaptchaToken
    hashMap["type"] = "2fa_setup"
    hashMap["app_version"] = CommonUtility.appVersion(context)
    hashMap["os_version"] = DeviceUtil.getOSVersion()
    hashMap["mobile_model"] = DeviceUtil.getModel()
    hashMap["mobile_manufacturer"] = DeviceUtil.getManufacturer()
    hashMap["mobile_device"] = DeviceUtil.getManufacturer()
    return hashMap
}

/**
 * The Boolean is stored as a Boolean, not as text, which is why this map's values are typed Any.
 */
fun createChangeSwitchInputBody(securityEnabled: Boolean): HashMap<String, Any> {
    val hashMap = hashMapOf<String, Any>()
    hashMap["security_2fa_enabled"] = securityEnabled
    return hashMap
}

fun TextView.setClickablePartOfText(fullText: String, clickablePart: String, onClick: () -> Unit) {
    val spannableString = SpannableString(fullText)
    // Only the first match is styled. For fullText "Tap here, here" and clickablePart "here",
    // start is 4 and end is 8.
    val startIndex = fullText.indexOf(clickablePart)
    val endIndex = startIndex + clickablePart.length

    // When the part is not found, the text is set unstyled and no movement method is installed.
    if (startIndex == -1) {
        this.text = fullText
        return
    }

    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke()
        }

        // Runs at draw time, so the link gets an underline and the red colour on top of the
        // default link paint.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            ds.color = ContextCompat.getColor(this@setClickablePartOfText.context, android.R.color.holo_red_dark)
        }
    }
    spannableString.setSpan(
        clickableSpan,
        startIndex,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // These colour and bold spans cover the same start and end range as the clickable span.
    spannableString.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(this.context, android.R.color.holo_red_dark)),
        startIndex,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    spannableString.setSpan(
        StyleSpan(android.graphics.Typeface.BOLD),
        startIndex,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = spannableString
    // Without LinkMovementMethod, the TextView does not send taps to the ClickableSpan, so onClick
    // would never fire.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.highlightColor = 0  // Transparent
}
