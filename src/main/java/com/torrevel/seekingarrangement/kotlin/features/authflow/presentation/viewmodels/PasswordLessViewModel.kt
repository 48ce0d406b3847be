/*
 * Drives email sign-in and sign-up: sending an email one-time code, checking it, and logging in
 * with a password, a verified email token or a Google token. The shared mutable `emailLoginData`
 * carries values between steps. `createEmailOtp` stores the server token, `verifyEmailOtp` sends
 * that token back with the code and stores the verified token, and a passwordless `login` then
 * sends it as `email_token`. Code steps publish progress through `StateFlow`s, while login results
 * go to the auth manager instead of a flow.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.emailverification.EmailOtpCreatedModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.emailverification.VerifyEmailOtpModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.CreateEmailOtpUseCase
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.LoginUseCase
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.VerifyEmailOtpUseCase
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.LoaderUiState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.VerificationCodeState
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.DeviceUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class PasswordLessViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val loginUseCase: LoginUseCase,
    private val createEmailOtpUseCase: CreateEmailOtpUseCase,
    private val verifyEmailOtpUseCase: VerifyEmailOtpUseCase
) : ViewModel() {
    /**
     * Holds the session's email, tokens and join/social flags that the request builders read. It
     * is a `var` so `resetState` can swap in a fresh instance.
     */
    private var emailLoginData = EmailLoginData()
    /**
     * Looked up once, when the ViewModel is built, from the `ModelManager` singleton.
     */
    private val authManager = ModelManager.getInstance().saAuthManager
    private val _verificationCodeState = MutableStateFlow<VerificationCodeState>(VerificationCodeState.Initial)
    private val _loaderUiState = MutableStateFlow<LoaderUiState>(LoaderUiState.None)
    /**
     * Starts at 1, and `resetLoginTryCount` sets it back to 1. After two calls to
     * `updateLoginTryCount` it goes 1 → 2 → 3, and `redirectToJoin` becomes true.
     */
    private var loginTryCount = 1
    private var isLandingPage = true

    fun getIsLandingPage(): Boolean {
        return isLandingPage
    }

    fun updateLandingPage(value: Boolean) {
        isLandingPage = value
    }
    fun updateLoginTryCount() {
        loginTryCount++
    }

    fun resetLoginTryCount() {
        loginTryCount = 1
    }

    fun redirectToJoin() : Boolean{
        return loginTryCount > 2
    }

    val verificationCodeState: StateFlow<VerificationCodeState>
        get() = _verificationCodeState

    val loaderUiState: StateFlow<LoaderUiState>
        get() = _loaderUiState
    /**
     * `_loaderUiState` is written only here, so the loader shows whatever state the caller last
     * pushed.
     */
    fun updateLoaderState(loaderUiState: LoaderUiState){
        _loaderUiState.value = loaderUiState
    }

    fun updateEmailAddress(emailAddress: String) {
        emailLoginData.emailAddress = emailAddress
    }

    /**
     * Defaults to true when called without an argument.
     */
    fun updateSsoRoute(fromLogin: Boolean = true) {
        emailLoginData.ssoClickedFromLogin = fromLogin
    }

    val ssoJoinRoute get() = emailLoginData.ssoClickedFromLogin

    fun updateType(isJoin: Boolean) {
        emailLoginData.isJoin = isJoin
    }

    val emailAddress get() = emailLoginData.emailAddress
    val emailToken get() = emailLoginData.emailTokenVerified
    val ssoToken get() = emailLoginData.ssoToken
    val captchaToken get() = emailLoginData.hCaptchaToken
    val captchaTokenRequired get() = emailLoginData.hCaptchaTokenRequired
    val isSocialMediaLogin get() = emailLoginData.isSocialMediaLogin
    val isJoin get() = emailLoginData.isJoin

    /**
     * Clears email, tokens and flags back to `EmailLoginData` defaults. The state flows and the
     * try counter are left as they are.
     */
    fun resetState() {
        emailLoginData = EmailLoginData()
    }

    /**
     * A `StateFlow` replays its latest value to new collectors. Resetting both flows to `Initial`
     * stops an old `Success` or `Error` from firing again when a screen collects them anew.
     */
    fun resetUiState(){
        _verificationCodeState.value = VerificationCodeState.Initial
        _checkEmailOtpState.value = CommonUiState.Initial
    }


    /**
     * Before the request is sent, it records the social flag, plus the SSO and captcha tokens if
     * they are non-null. The getters then show the last attempt. `captchaTokenRequired` changes
     * only when a captcha token is passed. `Loading` is ignored. Success and error both go to
     * `parseAndNotifyForLogin` with `TYPE_LOGIN`, and no flow here changes.
     */
    fun login(
        email: String? = null,
        password: String? = null,
        isSocialMediaLogin: Boolean = false,
        isCaptchaRequired: Boolean = false,
        ssoToken: String? = null,
        reAndHCaptchaToken: String? = null,
        isPasswordLessLogin: Boolean = false
    ) {
        emailLoginData.isSocialMediaLogin = isSocialMediaLogin
        ssoToken?.let {
            emailLoginData.ssoToken = ssoToken
        }
        reAndHCaptchaToken?.let {
            emailLoginData.hCaptchaToken = reAndHCaptchaToken
            emailLoginData.hCaptchaTokenRequired = isCaptchaRequired
        }
        // Each call starts a new collection in `viewModelScope`, which is cancelled when the
        // ViewModel is cleared.
        loginUseCase.invoke(
            inputBody(
                email, password, isCaptchaRequired, isSocialMediaLogin, isPasswordLessLogin, ssoToken, reAndHCaptchaToken
            )
        ).onEach { response ->
            when (response) {
                is NetworkResponse.Loading -> {

                }
                is NetworkResponse.Success -> {
                    val loginSuccess = response.result
                    Timber.e("LoginSuccess")
                    authManager.parseAndNotifyForLogin(context, loginSuccess, TYPE_LOGIN)
                }
                is NetworkResponse.Error -> {
                    authManager.parseAndNotifyForLogin(context, response.errorMessage, TYPE_LOGIN)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Builds one of three credential shapes: social (`social_platform`, `social_token`), password
     * (`email`, `password`) or passwordless (`email`, `email_token`). Device and app fields and
     * `auth_type` are then added to all three.
     */
    fun inputBody(
        email: String?,
        password: String?,
        isCaptchaRequired: Boolean = false,
        isSocialMediaLogin: Boolean,
        isPasswordLessLogin: Boolean= false,
        ssoToken: String?,
        reAndHCaptchaToken: String?
    ): HashMap<String, Any> {
        val inputBody = HashMap<String, Any>()
        try {
            if (!isSocialMediaLogin) {
                // The trim predicate drops leading and trailing characters at or below space,
                // which covers whitespace and control characters.
                inputBody["email"] = email.toString().trim { it <= ' ' }
                if(!isPasswordLessLogin){
                    inputBody["password"] = password.toString()
                }else{
                    // If no verified email token is stored, an empty token is sent.
                    inputBody["email_token"] = emailLoginData.emailTokenVerified?.toString() ?: ""
                }
            } else {
                inputBody["social_platform"] = "Google"
                inputBody["social_token"] = ssoToken.toString()
            }
            inputBody["platform"] = "android"
            inputBody["app_version"] = CommonUtility.appVersion(context)
            inputBody["os_version"] = DeviceUtil.getOSVersion()
            inputBody["mobile_model"] = DeviceUtil.getModel()
            inputBody["mobile_manufacturer"] = DeviceUtil.getManufacturer()
            inputBody["mobile_device"] = DeviceUtil.getManufacturer()
            // Captcha fields are added only for non-social logins, when captcha is required and a
            // non-empty token is present. Otherwise the token is stored in `login` but not sent.
            if (!isSocialMediaLogin && isCaptchaRequired && !CommonUtility.isEmpty(reAndHCaptchaToken)) {
                inputBody["h-captcha-response"] = reAndHCaptchaToken.toString()
                inputBody["captcha"] = "H_CAPTCHA_REQUIRED"
            }
            inputBody["auth_type"] = "bearer_token"
            // Logs only the key names.
            Timber.e("InputParams=%s", inputBody.keys)
        } catch (e: Exception) {
            // If any step throws, the map built so far is still returned.
            e.printStackTrace()
        }
        return inputBody
    }

    /**
     * Declared below `resetUiState`, but property initializers run during construction, so it
     * exists before any method can be called.
     */
    private val _checkEmailOtpState =
        MutableStateFlow<CommonUiState>(CommonUiState.Initial)

    val checkEmailOtpState: StateFlow<CommonUiState>
        get() = _checkEmailOtpState


    /**
     * Sends `{email, h-captcha-response, type}`. The flow moves through `Loading`, then `Success`
     * or `Error`. On success the server token is kept in `emailToken`, which `verifyEmailOtp`
     * needs to send back.
     */
    fun createEmailOtp(emailAddress: String, hCaptchaCode: String) {
        createEmailOtpUseCase.invoke(
            getInputBody(emailAddress, hCaptchaCode)
        ).onEach { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    val model = response.result as EmailOtpCreatedModel
                    emailLoginData.emailToken = model.response.token
                    Timber.e("emailOtpCreated=${model.response.token}")
                    _checkEmailOtpState.value = CommonUiState.Success
                }

                is NetworkResponse.Error -> {
                    Timber.e("emailOtpFailedCode=${response.errorMessage}")
                    Timber.e("emailOtpFailedMessage=${response.errorDetails}")
                    _checkEmailOtpState.value = CommonUiState.Error(
                        errorCode = response.errorMessage,
                        errorMessage = response.errorDetails.toString()
                    )
                }

                is NetworkResponse.Loading -> {
                    _checkEmailOtpState.value = CommonUiState.Loading
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Needs `updateEmailAddress` and a successful `createEmailOtp` first. If no token was stored,
     * an empty string is sent.
     */
    fun verifyEmailOtp(
        otp: String
    ) {
        val emailAddress = emailLoginData.emailAddress
        val emailToken = emailLoginData.emailToken
        verifyEmailOtpUseCase.invoke(
            getInputBody(emailAddress, "",otp, emailToken ?: "", true)
        ).onEach { response ->
            when (response) {
                is NetworkResponse.Loading -> {
                    _verificationCodeState.value = VerificationCodeState.Loading
                }
                is NetworkResponse.Success -> {
                    val  model = (response.result as VerifyEmailOtpModel)
                    // The verified token replaces any earlier `emailTokenVerified`, even when it
                    // is null. The passwordless branch of `inputBody` then sends `""`.
                    val verifiedEmailToken = model.response?.email_token
                    // A missing response or flag counts as an existing user.
                    val isNewUser = model.response?.is_new_user ?: false
                    emailLoginData.emailTokenVerified = verifiedEmailToken
                    Timber.e("verifiedEmailOtp=${response.result.toString()}")
                    _verificationCodeState.value = VerificationCodeState.Success(verifiedEmailToken ?:"",isNewUser)
                }
                is NetworkResponse.Error -> {
                    // Errors always carry code 0, with the message text as the detail.
                    _verificationCodeState.value = VerificationCodeState.Error(
                        code = 0,
                        errorMessage = response.errorMessage.toString()
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Builds the two code-request bodies. With `isVerify` false, for example, it gives `{email,
     * h-captcha-response, type}`. With it true it gives `{email, token, otp, type}`.
     */
    private fun getInputBody(
        email: String = "",
        hCaptchaCode: String = "",
        otp: String = "",
        token: String = "",
        isVerify: Boolean = false,
    ): HashMap<String, Any> {
        val inputBody = HashMap<String, Any>()
        inputBody["email"] = email
        if (!isVerify) {
            inputBody["h-captcha-response"] = hCaptchaCode
        } else {
            inputBody["token"] = token
            inputBody["otp"] = otp
        }
        // `type` is `"join"` only when `isJoin` is exactly true. False, or an unset value, sends
        // `"login"`.
        inputBody["type"] = if (emailLoginData.isJoin == true) "join" else "login"
        return inputBody
    }
    /**
     * Uses the context passed in, not the injected application context.
     */
    fun loginAsUser(context: Context, inputBody: HashMap<String, String>) {
        authManager.loginAsAUser(context, inputBody)
    }
    companion object {
        const val TYPE_LOGIN = "login"
        const val TYPE_JOIN = "join"
        /**
         * Evaluates to 30000 milliseconds.
         */
        const val THIRTY_SEC_MILLIS = 30 * 1000
    }
}
