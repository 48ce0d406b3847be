/*
 * Assembles the login request body as a string-keyed map: one set of credentials chosen by login
 * kind, optional hCaptcha fields, then app and device details added after the credentials.
 */
package com.torrevel.seekingarrangement.kotlin.common

import android.content.Context
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.DeviceUtil
import kotlin.jvm.JvmStatic

object AuthApiPayload {

    @JvmStatic
    fun inputBody(
        mContext: Context?,
        isSocialMediaLogin: Boolean,
        email: String,
        password: String,
        ssoToken: String,
        isCaptchaRequired: Boolean? = false,
        captchaType: String? = null,
        reAndHCaptchaToken: String? = null,
        isPhoneNumberLogin: Boolean = false,
        mobileNumber: String? = null,
        mobileToken: String? = null
    ): HashMap<String, Any> {
        val inputParams = hashMapOf<String, Any>()
        try {
            // Social login wins over phone login, which wins over email, so only one credential
            // set is ever added.
            if (isSocialMediaLogin) {
                inputParams["social_platform"] = "Google"
                inputParams["social_token"] = ssoToken
            } else if (isPhoneNumberLogin) {
                // A null mobileNumber or mobileToken makes the cast throw; the catch below then
                // returns the map without any of the device fields.
                inputParams["mobile"] = mobileNumber as String
                inputParams["mobile_token"] = mobileToken as String
            } else {
                // Trims every leading and trailing character up to space, control characters
                // included.
                inputParams["email"] = email.trim { it <= ' ' }
                inputParams["password"] = password
            }
            // Captcha fields go in only for non-social logins whose type matches
            // H_CAPTCHA_REQUIRED, ignoring case, and whose token is non-empty.
            if (!isSocialMediaLogin && isCaptchaRequired == true) {
                if (captchaType.equals("H_CAPTCHA_REQUIRED", true)) {
                    if (!CommonUtility.isEmpty(reAndHCaptchaToken)) {
                        inputParams["h-captcha-response"] = reAndHCaptchaToken as String
                        inputParams["captcha"] = "H_CAPTCHA_REQUIRED"
                    }
                }
            }
            inputParams["platform"] = "android"
            inputParams["app_version"] = CommonUtility.appVersion(mContext)
            inputParams["os_version"] = DeviceUtil.getOSVersion()
            inputParams["mobile_model"] = DeviceUtil.getModel()
            inputParams["mobile_manufacturer"] = DeviceUtil.getManufacturer()
            inputParams["mobile_device"] = DeviceUtil.getManufacturer()
            inputParams["auth_type"] = "bearer_token"
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
        return inputParams
    }

}
