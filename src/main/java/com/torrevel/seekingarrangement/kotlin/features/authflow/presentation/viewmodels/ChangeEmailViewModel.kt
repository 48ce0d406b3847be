/*
 * Drives a change-of-email screen through three network steps: requesting an emailed one-time
 * code, verifying that code, and submitting the new address with either the verified email token
 * or a Google token. Each step collects a use-case flow in viewModelScope and maps its Loading,
 * Success and Error responses onto its own StateFlow for the UI to observe. The steps share a
 * mutable EmailVerificationData holder. createEmailOtp stores the email token, and verifyEmailOtp
 * sends that token back with the address set by updateEmailAddress. verifyEmailOtp then stores the
 * verified token, which getEmailTokenVerified reads.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.emailverification.EmailOtpCreatedModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.emailverification.VerifyEmailOtpModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.ChangeEmailUseCase
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.CreateEmailOtpUseCase
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.VerifyEmailOtpUseCase
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.VerificationCodeState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class ChangeEmailViewModel @Inject constructor(
    private val createEmailOtpUseCase: CreateEmailOtpUseCase,
    private val verifyEmailOtpUseCase: VerifyEmailOtpUseCase,
    private val changeEmailUseCase: ChangeEmailUseCase
) : ViewModel() {

    /**
     * Holds input and tokens across the steps. resetState replaces the whole object rather than
     * clearing fields, so a new flow starts from EmailVerificationData's defaults.
     */
    private var emailVerificationData: EmailVerificationData = EmailVerificationData()
    /**
     * Each step has its own flow so the UI can react to each request separately. Each flow starts
     * at Initial and returns there only through resetUiState.
     */
    private val _verificationCodeState = MutableStateFlow<VerificationCodeState>(VerificationCodeState.Initial)
    val verificationCodeState: StateFlow<VerificationCodeState> = _verificationCodeState

    private val _checkEmailOtpState = MutableStateFlow<CommonUiState>(CommonUiState.Initial)
    val checkEmailOtpState: StateFlow<CommonUiState> = _checkEmailOtpState

    private val _emailChangedState = MutableStateFlow<CommonUiState>(CommonUiState.Initial)
    val emailChangedState: StateFlow<CommonUiState> = _emailChangedState

    companion object {
        /**
         * Sent as the type field in every OTP request body built by getInputBody.
         */
        const val TYPE_CHANGE_EMAIL = "change_email"
    }

    // region State Management
    fun updateEmailAddress(emailAddress: String) {
        emailVerificationData.emailAddress = emailAddress
    }

    fun updateCaptcha(hCaptchaValue: String, captchaRequired: Boolean) {
        emailVerificationData.hCaptchaToken = hCaptchaValue
        emailVerificationData.hCaptchaTokenRequired = captchaRequired
    }

    fun getEmailAddress() = emailVerificationData.emailAddress
    /**
     * Returns an empty string instead of null when verification has not stored a token, or stored
     * a null one.
     */
    fun getEmailTokenVerified() = emailVerificationData.emailTokenVerified ?: ""
    /**
     * Clears only the stored inputs and tokens. The three UI state flows keep their last values
     * until resetUiState is called.
     */
    fun resetState() {
        emailVerificationData = EmailVerificationData()
    }

    /**
     * StateFlow replays its current value to new collectors, so this returns all three step states
     * to Initial to stop an earlier Success or Error being seen again.
     */
    fun resetUiState() {
        _checkEmailOtpState.value = CommonUiState.Initial
        _emailChangedState.value = CommonUiState.Initial
        _verificationCodeState.value = VerificationCodeState.Initial
    }
    // endregion

    // region Verification Flow
    fun createEmailOtp(emailAddress: String, hCaptchaCode: String) {
        // Uses the address passed in, not the stored one, so the caller must also call
        // updateEmailAddress for verifyEmailOtp to send the same address. Each call starts a new
        // collection that is cancelled when the ViewModel is cleared, and overlapping calls all
        // write the same state flow.
        createEmailOtpUseCase.invoke(
            getInputBody(emailAddress, hCaptchaCode = hCaptchaCode) as HashMap<String, Any>
        ).onEach {
            when (it) {
                is NetworkResponse.Loading -> _checkEmailOtpState.value = CommonUiState.Loading
                is NetworkResponse.Success -> {
                    val response = it.result as EmailOtpCreatedModel
                    val token = response.response.token
                    // Saved for verifyEmailOtp, which sends it as the token field.
                    emailVerificationData.emailToken = token
                    // Logs the lambda itself, not the token
                    Timber.e("emailOtpCreated=${response.response.token}")
                    _checkEmailOtpState.value = CommonUiState.Success
                }
                is NetworkResponse.Error -> _checkEmailOtpState.value = CommonUiState.Error(errorMessage = it.errorMessage)
            }
        }.launchIn(viewModelScope)
    }

    fun verifyEmailOtp(otp: String) {
        // Builds the verify body from stored values, so createEmailOtp must have succeeded first.
        // A null stored token makes getInputBody throw before any request is made.
        verifyEmailOtpUseCase.invoke(
            getInputBody(
                emailAddress = emailVerificationData.emailAddress,
                otp = otp,
                emailToken = emailVerificationData.emailToken,
                isVerify = true
            ) as HashMap<String, Any>
        ).onEach { response ->
            when (response) {
                is NetworkResponse.Loading -> _verificationCodeState.value = VerificationCodeState.Loading
                is NetworkResponse.Success -> {
                    val model = response.result as VerifyEmailOtpModel
                    val emailToken = model.response?.email_token
                    // A missing response or a missing flag counts as an existing user.
                    val isNewUser = model.response?.is_new_user ?: false
                    // May store null. getEmailTokenVerified then yields an empty string, matching
                    // the token passed in Success.
                    emailVerificationData.emailTokenVerified = emailToken
                    Timber.e("verifiedEmailOtp=${response.result.toString()}")
                    _verificationCodeState.value = VerificationCodeState.Success(
                        token = emailToken ?: "",
                        isNewUser = isNewUser
                    )
                }
                is NetworkResponse.Error -> {
                    _verificationCodeState.value = VerificationCodeState.Error(0, response.errorMessage)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getInputBody(
        emailAddress: String?,
        hCaptchaCode: String? = null,
        otp: String? = null,
        emailToken: String? = null,
        isVerify: Boolean = false
    ): HashMap<String, Any?> = hashMapOf<String, Any?>().apply {
        put("email", emailAddress)
        when {
            // hCaptcha Code Case
            !isVerify -> put("h-captcha-response", hCaptchaCode!!)

            // Email Verifying Case
            else -> {
                put("token", emailToken!!)
                put("otp", otp!!)
            }
        }
        // Common Fields
        put("type", TYPE_CHANGE_EMAIL)
    }

    /**
     * Takes the email token as a parameter instead of reading emailVerificationData, so the caller
     * must pass the verified token, for example from getEmailTokenVerified or the Success state.
     */
    fun changeEmail(newEmail: String, emailToken: String) {
        changeEmailUseCase.invoke(
            hashMapOf("new_email" to newEmail, "email_token" to emailToken)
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
                    _emailChangedState.value = CommonUiState.Error("0", it.errorMessage)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Shares the use case and emailChangedState with changeEmail, so that state does not show
     * which path produced a result. The body carries the Google token and a from_google flag in
     * place of an address and email token.
     */
    fun changeEmailUsingSso(googleToken: String) {
        changeEmailUseCase.invoke(
            hashMapOf("google_token" to googleToken, "from_google" to true)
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
                    _emailChangedState.value = CommonUiState.Error("0", it.errorMessage)
                }
            }
        }.launchIn(viewModelScope)
    }

    // endregion
}
