/*
 * Collects a person's sign-up choices in one shared JoinSelectionModel across the join steps,
 * turns them into a request map, sends it through JoinUseCase, and hands every success or error
 * text to SaAuthManager under the CREATE_TAG tag. Login screens can leave an email, email token,
 * captcha value or Google token here, and enableAutomaticRedirect decides from these whether to
 * continue the join on its own. The selection fields (sex, gender preference, account type, date
 * of birth) must be set before join is called, since inputBody reads them then. join also records
 * whether the sign-up was social, which getJoinMixpanelProperties later reports in the analytics
 * event map.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.JoinSelectionModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.JoinUseCase
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.repositories.SaAuthManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.DeviceUtil
import com.torrevel.seekingarrangement.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class JoinFlowViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val joinUseCase: JoinUseCase
) : ViewModel() {

    companion object {
        const val SEX_MALE = "3"
        const val SEX_FEMALE = "4"
        const val GENDER_PREF_MALE = "248"
        const val GENDER_PREF_FEMALE = "249"
        const val SEEKING_ACCOUNT_TYPE_ATTRACTIVE = "1"
        const val SEEKING_ACCOUNT_TYPE_GENEROUS = "2"
        const val DEFAULT_GF = GENDER_PREF_FEMALE
        const val ROLE_MEMBER = "member"
        const val BEARER_TOKEN = "bearer_token"
        const val CREATE_TAG = "Create"
    }

    /**
     * The one selection holder for the whole flow; inputBody, the analytics map and the default
     * account type all read it, so a change on any step shows up in the request.
     */
    val joinSelectionModel: JoinSelectionModel = JoinSelectionModel()

    /**
     * Taken from the ModelManager singleton when the ViewModel is built rather than injected, so
     * every result of join goes to that shared manager.
     */
    val saAuthManager: SaAuthManager = ModelManager.getInstance().saAuthManager

    /**
     * Updates change this object in place, but reset swaps in a new one, so a reference got from
     * getRedirectData before a reset no longer tracks later updates.
     */
    private var automaticRedirectFromLoginData: AutomaticRedirectFromLoginData =
        AutomaticRedirectFromLoginData(null, null, null, null)

    fun updateAutomaticRedirectValues(
        email: String?,
        emailToken: String?,
        captchaValue: String?,
        googleSsoToken: String?
    ) {
        automaticRedirectFromLoginData.email = email
        automaticRedirectFromLoginData.emailToken = emailToken
        automaticRedirectFromLoginData.captchaValue = captchaValue
        automaticRedirectFromLoginData.googleSsoToken = googleSsoToken
    }

    fun getRedirectData() = automaticRedirectFromLoginData

    fun resetRedirectData() {
        automaticRedirectFromLoginData = AutomaticRedirectFromLoginData(null, null, null, null)
    }

    fun enableAutomaticRedirect(): Boolean {
        val email = automaticRedirectFromLoginData.email
        val ssoId = automaticRedirectFromLoginData.googleSsoToken

        // True when either value has text: an email with no Google token gives true, and both null
        // or empty gives false. The email token and captcha value play no part.
        return !(email.isNullOrEmpty() && ssoId.isNullOrEmpty())
    }

    fun getStepNumber() = joinSelectionModel.stepNumber
    fun setStepNumber(stepNumber: Int) {
        joinSelectionModel.stepNumber = stepNumber
    }

    fun join(
        email: String? = null,
        password: String? = null,
        reAndHCaptchaToken: String? = null,
        ssoToken: String? = null,
        emailToken: String? = null,
        isPasswordLessLogin: Boolean = false,
        isSocialMediaLogin: Boolean = false,
        isCaptchaRequired: Boolean = false,
        isOptional: Boolean = false
    ) {
        // Stored before the request is sent so the analytics map built after account creation
        // reports the same social flag.
        joinSelectionModel.isSocialLogin = isSocialMediaLogin
        // Arguments are passed by position, so the captcha token fills captchaValue and the social
        // flag fills reg_from; reordering either parameter list changes which keys are sent.
        val body = inputBody(
            email,
            password,
            reAndHCaptchaToken,
            ssoToken,
            isSocialMediaLogin,
            isCaptchaRequired, emailToken, isPasswordLessLogin, isOptional
        )
        // A body that could not be built is answered as a failed request, so the join screen
        // leaves its loader.
        if (body.isEmpty()) {
            saAuthManager.parseResponse(context, "An unexpected error occurred", CREATE_TAG)
            return
        }
        // The flow is collected in viewModelScope, so it stops when the ViewModel is cleared;
        // Loading is ignored, and no result is kept here, only passed to parseResponse.
        this.joinUseCase.invoke(body)
            .onEach { result ->
                when (result) {
                    is NetworkResponse.Success -> {
                        result.result as String
                        saAuthManager.parseResponse(
                            context,
                            result.result, CREATE_TAG)
                    }
                    is NetworkResponse.Error -> {
                        saAuthManager.parseResponse(context, result.errorMessage, CREATE_TAG)
                    }
                    is NetworkResponse.Loading -> {
                    }
                }

            }.launchIn(viewModelScope)
    }

    private fun inputBody(
        email: String? = null,
        password: String? = null,
        captchaValue: String? = null,
        googleSsoToken: String? = null,
        reg_from: Boolean = false, is_captcha_required: Boolean = false, email_token: String? = null,
        is_password_less_login: Boolean = false,
        isOptional: Boolean = false
    ): java.util.HashMap<String, Any> {

        val params = HashMap<String, Any>()
        // Any exception here is caught and logged, and an empty map is returned so that no
        // partly filled request goes out.
        try {
            // A social join sends only the Google keys in place of email and password; all keys
            // after this branch are shared by both kinds of join.
            if (reg_from) {
                params["from_google"] = true
                params["google_token"] = googleSsoToken.toString()
            } else {
                params["email"] = email.toString()
                if (is_password_less_login) {
                    // Throws when no email token is given for a password-less join, which leaves
                    // the map empty.
                    params["email_token"] = email_token!!
                } else {
                    params["password"] = password.toString()
                    params["password_text"] = password.toString()
                }
            }
            params["role"] = ROLE_MEMBER
            params["sex"] = joinSelectionModel.sex.toString()
            params["gender_preference"] = getGenderPrefs(joinSelectionModel.genderPreference)
            params["account_type"] = joinSelectionModel.accountType.toString()
            params["_token"] = CommonUtility.guidRandomSix()
            params["auth_type"] = BEARER_TOKEN
            params["locale"] = CommonUtility.getLagValue()
            params["app_version"] = CommonUtility.appVersion(context)
            params["mobile_device"] = DeviceUtil.getManufacturer()
            params["mobile_manufacturer"] = DeviceUtil.getManufacturer()
            params["mobile_model"] = DeviceUtil.getModel()
            params["os_version"] = DeviceUtil.getOSVersion()
            params["platform"] = "android"
            // The two captcha keys go out only when a captcha is required and a non-empty value is
            // given; a required but empty value sends the request without them.
            if (is_captcha_required) {
                if (captchaValue != null && captchaValue.isNotEmpty()) {
                    params["h-captcha-response"] = captchaValue
                    params["captcha"] = "H_CAPTCHA_REQUIRED"
                }
            }
            // For users the cache marks as from the EU, agree_tc is always 1 and is_eu_resident is
            // 1 or 0 from isOptional; other users get neither key.
            if (ModelManager.getInstance().cacheManager.isIs_user_from_eu_country) {
                params["agree_tc"] = 1
                if (isOptional) {
                    params["is_eu_resident"] = 1
                } else {
                    params["is_eu_resident"] = 0
                }
            }
            // The date of birth is sent as the Utils.getMilliFromDate value divided by 1000, so
            // 1,500,000 becomes 1,500.
            params["dob"] = Utils.getMilliFromDate(joinSelectionModel.dob) / 1000
        } catch (e: Exception) {
            e.printStackTrace()
            params.clear()
        }
        // Only the keys are logged; the values hold passwords and tokens
        Timber.e("inputParamsSignUp==>%s", params.keys.toString())
        return params
    }

    private fun getGenderPrefs(genderPref: List<String>?): Any {
        // One chosen preference is sent as a plain string and two as an array. A null list, an
        // empty list or three or more entries all fall back to DEFAULT_GF.
        return when (genderPref?.size) {
            1 -> genderPref[0]
            2 -> genderPref.toTypedArray()
            else -> DEFAULT_GF //249
        }
    }

    /**
     * Returns a nested map holding the event name, the user's identity, and inner maps of user
     * properties and event properties for the "Join - Account Created" event.
     */
    fun getJoinMixpanelProperties(userUID: String): java.util.HashMap<String, Any> {
        val eventData = HashMap<String, Any>()
        val eventProps = HashMap<String, Any>()
        val userProps = HashMap<String, Any>()
        eventData["event_name"] = "Join - Account Created"
        eventData["identity"] = userUID
        eventProps["GoogleSSO"] =
            joinSelectionModel.isSocialLogin

        userProps["Registration Date"] = Date()
        // Any sex other than SEX_MALE, null included, is reported as Female, and any account type
        // other than SEEKING_ACCOUNT_TYPE_ATTRACTIVE as Generous.
        userProps["gender"] = if (joinSelectionModel.sex == SEX_MALE) "Male" else "Female" // Male|Female
        userProps["interested in"] =
            if (joinSelectionModel.genderPreference?.contains(GENDER_PREF_MALE) == true) "Male" else "Female" // Male|Female
        userProps["looking for"] =
            if (joinSelectionModel.accountType == SEEKING_ACCOUNT_TYPE_ATTRACTIVE) "Attractive" else "Generous" // Generous|Attractive

        eventData["user_properties"] = userProps
        eventData["event_properties"] = eventProps
        Timber.e("mixpanelEventData=$eventData")
        return eventData
    }

    /**
     * Needs sex set first; with sex unset or any value other than SEX_MALE the account type
     * becomes SEEKING_ACCOUNT_TYPE_GENEROUS, which inputBody then sends unless changed.
     */
    fun setDefaultAccountTypesBasedOnGender() {
        if (joinSelectionModel.sex == SEX_MALE) {
            joinSelectionModel.accountType = SEEKING_ACCOUNT_TYPE_ATTRACTIVE
        } else {
            joinSelectionModel.accountType = SEEKING_ACCOUNT_TYPE_GENEROUS
        }
        Timber.e("defaultAccountType=${joinSelectionModel.accountType}")
    }

}
