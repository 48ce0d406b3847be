/*
 * Runs an hCaptcha challenge for an activity and reports the outcome through a listener callback.
 * verifyHCaptcha reads a stored country code. When the code equals CN, it hands off to
 * verifyHCaptchaForChina, which builds a config that points requests at the regional hosts. Any
 * other code uses the site key alone. Both paths report success with the token and
 * H_CAPTCHA_VERIFIED, or failure with the exception message and H_CAPTCHA_FAILED.
 */
package com.torrevel.seekingarrangement.kotlin.common.hcaptcha

import dagger.hilt.android.lifecycle.HiltViewModel

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.hcaptcha.sdk.HCaptcha
import com.hcaptcha.sdk.HCaptchaConfig
import com.torrevel.seekingarrangement.utils.SAPreferences
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class HCaptchaViewModel @Inject constructor() : ViewModel() {

    companion object {
        const val H_CAPTCHA_KEY: String = "YOUR_HCAPTCHA_SITE_KEY"
        const val CF_COUNTRY_CHINA: String = "CN"
        /**
         * Status codes sent to the listener with the boolean, so callers can tell the two outcomes
         * apart by number as well.
         */
        const val H_CAPTCHA_VERIFIED = 290876
        const val H_CAPTCHA_FAILED = 296876

        //CN URLS
        const val ENDPOINT = "https://cn1.hcaptcha.com"
        const val ASSET_HOST = "https://assets-cn1.hcaptcha.com"
        const val IMG_HOST = "https://imgs-cn1.hcaptcha.com"
        const val API_HOST = "https://cn1.hcaptcha.com"
        const val REPORT_API = "https://reportapi-cn1.hcaptcha.com"
    }


    fun verifyHCaptcha(activity: Activity, captchaCaseListener: HCaptchaViewModel.CaptchaCaseListener) {
        val cfCountry = SAPreferences.readString(activity, "cfCountry")
        // Any stored value other than exactly CN takes the default path, and so does an absent
        // value.
        if (cfCountry == CF_COUNTRY_CHINA) {
            verifyHCaptchaForChina(activity, captchaCaseListener)
        }else{
        Timber.e("GOOGLE_CAPTCHA")
        HCaptcha.getClient(activity).verifyWithHCaptcha(H_CAPTCHA_KEY)
            .addOnSuccessListener { response ->
                // Extract token from HCaptchaTokenResponse
                captchaCaseListener.hCaptchaCallBack(true, response.tokenResult,H_CAPTCHA_VERIFIED)
            }.addOnFailureListener { e ->
                captchaCaseListener.hCaptchaCallBack(false, e.message,H_CAPTCHA_FAILED)


            }}
    }

    private fun verifyHCaptchaForChina(activity:Activity, captchaCaseListener: CaptchaCaseListener){
        Timber.e("CHINA_CAPTCHA")
        // Sets all five regional hosts together with the site key, so the challenge is served from
        // the CN hosts declared above.
        val config =
            HCaptchaConfig.HCaptchaConfigBuilder().endpoint(ENDPOINT).apiEndpoint(API_HOST)
                .assethost(ASSET_HOST).imghost(IMG_HOST).reportapi(REPORT_API)
                .siteKey(H_CAPTCHA_KEY).build()
        HCaptcha.getClient(activity).verifyWithHCaptcha(config)
            .addOnSuccessListener { response ->
                // Extract token from HCaptchaTokenResponse
                captchaCaseListener.hCaptchaCallBack(true, response.tokenResult,H_CAPTCHA_VERIFIED)
            }.addOnFailureListener { e ->
                captchaCaseListener.hCaptchaCallBack(false, e.message,H_CAPTCHA_FAILED)

            }
    }
    interface CaptchaCaseListener {
        /**
         * On success, token holds the hCaptcha token; on failure, it holds the exception message,
         * which may be null.
         */
        fun hCaptchaCallBack(isVerified: Boolean, token: String?, statusCode: Int)
    }

}
