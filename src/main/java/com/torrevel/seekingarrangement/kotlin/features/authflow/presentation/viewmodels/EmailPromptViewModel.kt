/*
 * Drives an email-change flow by calling use cases that return flows of NetworkResponse and
 * mapping each Loading, Success or Error emission onto a StateFlow the UI observes. Input and
 * server tokens build up in a mutable EmailVerificationData object. createEmailOtp stores the
 * email token that verifyEmailOtp later sends, so an OTP must be created successfully before it
 * can be verified. Every flow is collected with launchIn(viewModelScope), so requests still
 * running are cancelled when the view model is cleared. activateEmail and changeEmail only log
 * their results, while changeEmailUsingSso reports through emailChangedState.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.emailverification.EmailOtpCreatedModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.emailverification.VerifyEmailOtpModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.ActivateEmailUseCase
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.ChangeEmailUseCase
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.CheckNewEmailIAvailableUseCase
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.CreateEmailOtpUseCase
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.VerifyEmailOtpUseCase
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.VerificationCodeState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Hilt supplies the five use cases; the view model itself holds no network logic beyond building
 * request maps.
 */
@HiltViewModel
class EmailPromptViewModel @Inject constructor(
    private val checkNewEmailIAvailableUseCase: CheckNewEmailIAvailableUseCase,
    private val createEmailOtpUseCase: CreateEmailOtpUseCase,
    private val verifyEmailOtpUseCase: VerifyEmailOtpUseCase,
    private val activateEmailUseCase: ActivateEmailUseCase,
    private val changeEmailUseCase: ChangeEmailUseCase
) : ViewModel() {

    /**
     * Holds the address, captcha values and both server tokens across calls; resetState swaps in a
     * fresh instance rather than clearing fields.
     */
    private var emailVerificationData = EmailVerificationData()

    /**
     * Each backing flow starts at Initial and only this class writes to it; the public getters
     * expose read-only StateFlow views.
     */
    private val _verificationCodeState = MutableStateFlow<VerificationCodeState>(VerificationCodeState.Initial)
    private val _checkEmailOtpState = MutableStateFlow<CommonUiState>(CommonUiState.Initial)
    private val _checkEmailIsValidState = MutableStateFlow<CommonUiState>(CommonUiState.Initial)
    private val _emailChangedState = MutableStateFlow<CommonUiState>(CommonUiState.Initial)

    val verificationCodeState: StateFlow<VerificationCodeState> get() = _verificationCodeState
    val checkEmailOtpState: StateFlow<CommonUiState> get() = _checkEmailOtpState
    val checkEmailIsValidState: StateFlow<CommonUiState> get() = _checkEmailIsValidState

    /**
     * Only stores the value; no request is sent until createEmailOtp or verifyEmailOtp runs.
     */
    fun updateEmailAddress(emailAddress: String) {
        this.emailVerificationData.emailAddress = emailAddress
    }

    /**
     * Stores both captcha values, but createEmailOtp takes its captcha code as a parameter and
     * does not read them.
     */
    fun updateCaptcha(hCaptchaValue: String, captchaRequired: Boolean) {
        this.emailVerificationData.hCaptchaToken = hCaptchaValue
        this.emailVerificationData.hCaptchaTokenRequired = captchaRequired
    }

    fun getEmailAddress(): String {
        return emailVerificationData.emailAddress
    }

    /**
     * Clears the stored input and tokens but leaves the UI flows as they are; resetUiState does
     * the reverse, so a full reset needs both calls.
     */
    fun resetState() {
        emailVerificationData = EmailVerificationData()
    }

    /**
     * Resets all four UI flows, including emailChangedState, so a collector sees Initial again
     * instead of a stale Success or Error.
     */
    fun resetUiState() {
        _checkEmailOtpState.value = CommonUiState.Initial
        _checkEmailIsValidState.value = CommonUiState.Initial
        _emailChangedState.value = CommonUiState.Initial
        _verificationCodeState.value = VerificationCodeState.Initial
    }

    /**
     * Uses the emailAddress argument, not the stored address, so the stored address and the one
     * that received the code can differ.
     */
    fun createEmailOtp(emailAddress: String, hCaptchaCode: String) {
        createEmailOtpUseCase.invoke(getInputBody(emailAddress, hCaptchaCode))
            .onEach {
                when (it) {
                    is NetworkResponse.Loading -> {
                        _checkEmailOtpState.value = CommonUiState.Loading
                    }

                    is NetworkResponse.Success -> {
                        // The cast assumes the use case emits EmailOtpCreatedModel on success; any
                        // other type throws inside the collector.
                        val emailOtpCreated = it.result as EmailOtpCreatedModel
                        val emailToken = emailOtpCreated.response.token
                        // verifyEmailOtp reads this token, so a new createEmailOtp replaces the
                        // token that the next verification sends.
                        this.emailVerificationData.emailToken = emailToken
                        Timber.e("emailOtpCreated=${emailOtpCreated.response.token}")
                        _checkEmailOtpState.value = CommonUiState.Success
                    }

                    is NetworkResponse.Error -> {
                        _checkEmailOtpState.value = CommonUiState.Error(errorMessage = it.errorMessage)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Sends the stored address and stored email token together with the user's code through the
     * isVerify branch of getInputBody.
     */
    fun verifyEmailOtp(otp: String) {
        verifyEmailOtpUseCase.invoke(
            getInputBody(
                emailVerificationData.emailAddress,
                token = emailVerificationData.emailToken,
                otp = otp,
                isVerify = true
            )
        ).onEach {
            when (it) {
                is NetworkResponse.Loading -> {
                    _verificationCodeState.value = VerificationCodeState.Loading
                }
                is NetworkResponse.Success -> {
                    val verifiedEmail = it.result as VerifyEmailOtpModel
                    val emailToken = verifiedEmail.response?.email_token
                    // If the response is missing, isNewUser defaults to false and the token in
                    // Success becomes an empty string, so the UI still gets Success.
                    val isNewUser = verifiedEmail.response?.is_new_user ?: false
                    // The verified token may be null here, and it is kept apart from the creation
                    // token.
                    this.emailVerificationData.emailTokenVerified = emailToken
                    Timber.e("verifiedEmailOtp=${it.result.toString()}")
                    _verificationCodeState.value = VerificationCodeState.Success(token = emailToken ?: "", isNewUser)
                }
                is NetworkResponse.Error -> {
                    // The error code is always 0; only the message comes from the server.
                    _verificationCodeState.value = VerificationCodeState.Error(0, it.errorMessage)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Builds the request map. For createEmailOtp it is {email, h-captcha-response, type}; for
     * verification it is {email, token, otp, type}. The casts throw if the value used by that
     * branch is null.
     */
    private fun getInputBody(
        email: String,
        hCaptchaCode: String? = null,
        otp: String? = null,
        token: String? = null,
        isVerify: Boolean = false
    ): HashMap<String, Any> {
        return hashMapOf<String, Any>().apply {
            put("email", email)
            if (isVerify) {
                put("token", token as String)
                put("otp", otp as String)
            } else put("h-captcha-response", hCaptchaCode as String)

            // Added on both branches, so the server always gets type "change_email".
            put("type", TYPE_CHANGE_EMAIL)
        }

    }

    /**
     * Reports only whether the availability check succeeded; the success result is logged and not
     * passed on.
     */
    fun isEmailValid(email: String) {

        checkNewEmailIAvailableUseCase.invoke(email).onEach {
            when (it) {
                is NetworkResponse.Loading -> {
                    _checkEmailIsValidState.value = CommonUiState.Loading
                }

                is NetworkResponse.Success -> {
                    Timber.e("emailValidationSuccess=${it.result.toString()}")
                    _checkEmailIsValidState.value = CommonUiState.Success
                }

                is NetworkResponse.Error -> {
                    Timber.e("emailValidationFailed=${it.errorMessage}")
                    _checkEmailIsValidState.value = CommonUiState.Error(errorMessage = it.errorMessage)
                }
            }
        }.launchIn(viewModelScope)

    }

    /**
     * The outcome goes only to Timber and no state flow changes, so callers cannot tell success
     * from failure.
     */
    fun activateEmail(userUid: String, emailToken: String) {
        activateEmailUseCase.invoke(userUid, emailToken).onEach {
            when (it) {
                is NetworkResponse.Loading -> {

                }

                is NetworkResponse.Success -> {
                    Timber.e("activateEmail=${it.result.toString()}")
                }

                is NetworkResponse.Error -> {
                    Timber.e("activateEmailFailed=${it.errorMessage}")
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Sends the new address with a verified email token under the keys new_email and email_token;
     * like activateEmail, it only logs the result.
     */
    fun changeEmail(newEmail: String, emailToken: String) {
        val map = hashMapOf<String, Any>(
            "new_email" to newEmail,
            "email_token" to emailToken
        )
        changeEmailUseCase.invoke(map).onEach {
            when (it) {
                is NetworkResponse.Loading -> {

                }

                is NetworkResponse.Success -> {
                    Timber.e("changeEmail=${it.result.toString()}")

                }

                is NetworkResponse.Error -> {
                    Timber.e("changeEmailFailed=${it.errorMessage}")
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Read-only view of the SSO change state. resetUiState and changeEmailUsingSso write to it.
     */
    val emailChangedState: StateFlow<CommonUiState> get() = _emailChangedState

    /**
     * Uses the same change-email use case as changeEmail but sends a Google token with from_google
     * = true instead of an address and email token.
     */
    fun changeEmailUsingSso(googleToken: String) {
        changeEmailUseCase.invoke(
            hashMapOf(
                "google_token" to googleToken,
                "from_google" to true
            )
        ).onEach {
            when (it) {
                is NetworkResponse.Loading -> {
                    _emailChangedState.value = CommonUiState.Loading
                }

                is NetworkResponse.Success -> {
                    Timber.e("changeEmail=${it.result.toString()}")
                    _emailChangedState.value = CommonUiState.Success
                }

                is NetworkResponse.Error -> {
                    Timber.e("changeEmailFailed=${it.errorMessage}")
                    // Reports a fixed error code of "0", as a string, unlike the Int 0 used for
                    // verification errors.
                    _emailChangedState.value = CommonUiState.Error(errorCode = "0", errorMessage = it.errorMessage)
                }
            }
        }.launchIn(viewModelScope)
    }

    companion object {
        /**
         * Sent as the type field in every map getInputBody builds.
         */
        const val TYPE_CHANGE_EMAIL = "change_email"
    }
}
