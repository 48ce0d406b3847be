/*
 * Drives the two-factor settings screens. Each public action calls one injected use case and
 * collects the returned flow of NetworkResponse values in viewModelScope. It maps Loading, Success
 * and Error onto its own private MutableStateFlow, which the UI reads through a read-only
 * StateFlow. Reset methods put some of those flows back to their idle value so a finished result
 * is not handled twice. Beyond the flows, two pieces of shared state are kept: responseData caches
 * the last loaded settings, and isFirstTime is a flag; resetDataTwoState clears both together with
 * the settings flow.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.ErrorMessageModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.ResetVerificationCodeUseCase
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.SendVerificationCodeUseCase
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.VerifyVerificationCodeUseCase
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.ResetVerificationCodeState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.SendVerificationCodeState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.VerificationCodeState
import com.torrevel.seekingarrangement.kotlin.features.security.data.common.SecurityTwoFactorAuthStates
import com.torrevel.seekingarrangement.kotlin.features.security.data.common.SecurityTwoFactorResponse
import com.torrevel.seekingarrangement.kotlin.features.security.data.common.SettingGoogleAuthState
import com.torrevel.seekingarrangement.kotlin.features.security.data.common.SettingProfileState
import com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase.GoogleAuthUseCase
import com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase.Switch2faSettingsUseCase
import com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase.TwoFactorAuthenticationUseCase
import com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase.VerifyGoogleAuthUseCase
import com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase.VerifyMobileNumberAuthUseCase
import com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase.VerifyRecoveryCodeUseCase
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Hilt supplies every use case and the application context. The context is read only in
 * verifyVerificationCode, for the fallback error text. Every collection is launched in
 * viewModelScope, so pending calls are cancelled when the view model is cleared.
 */
@HiltViewModel
class TwoFactorAuthenticationViewModel @Inject constructor(
    private val twoFactorAuthenticationUseCase: TwoFactorAuthenticationUseCase,
    private val switch2faSettingsUseCase: Switch2faSettingsUseCase,
    private val googleAuthUseCase: GoogleAuthUseCase,
    private val verifyGoogleAuthUseCase: VerifyGoogleAuthUseCase,
    private val verifyRecoveryCodeUseCase: VerifyRecoveryCodeUseCase,
    private val sendVerificationCodeUseCase: SendVerificationCodeUseCase,
    private val verifyVerificationCodeUseCase: VerifyVerificationCodeUseCase,
    private val resetVerificationCodeUseCase: ResetVerificationCodeUseCase,
    private val verifyMobileNumberAuthUseCase: VerifyMobileNumberAuthUseCase,
    @ApplicationContext val mContext: Context,
) : ViewModel() {

    /**
     * Public and mutable, so screens can read or change it directly.
     * fetchSettingSecurityTwoFactorAuth fills data and sets isPageData to true after a load;
     * resetDataTwoState sets isPageData back to false but leaves data in place.
     */
    val responseData: SecurityTwoFactorResponse = SecurityTwoFactorResponse()
    private val _settingSecurityTwoFactorAuthState =
        MutableStateFlow<SecurityTwoFactorAuthStates>(SecurityTwoFactorAuthStates.None)
    val settingSecurityTwoFactorAuthState: StateFlow<SecurityTwoFactorAuthStates> get() = _settingSecurityTwoFactorAuthState
    /**
     * Each call starts a new collection and does not cancel earlier ones. Two overlapping calls
     * can both write the state, and the last emission wins.
     */
    fun fetchSettingSecurityTwoFactorAuth(userId: String) {
        twoFactorAuthenticationUseCase(userId).onEach {
            when (it) {
                is NetworkResponse.Success -> {
                    // A Success with a null result is ignored. The state then stays at whatever
                    // was last set, usually Loading, and responseData is not touched.
                    it.result?.let { response ->
                        responseData.isPageData = true
                        responseData.data = response
                        _settingSecurityTwoFactorAuthState.value =
                            SecurityTwoFactorAuthStates.Success(response)
                    }
                }
                is NetworkResponse.Error -> {
                    _settingSecurityTwoFactorAuthState.value =
                        SecurityTwoFactorAuthStates.Error(it.errorMessage)
                }
                is NetworkResponse.Loading -> {
                    _settingSecurityTwoFactorAuthState.value = SecurityTwoFactorAuthStates.Loading
                }
            }
        }.launchIn(viewModelScope)
    }
    /**
     * Clears only the flow. resetDataTwoState also clears responseData.isPageData and resets
     * isFirstTime.
     */
    fun resetDataState(){
        _settingSecurityTwoFactorAuthState.value =
            SecurityTwoFactorAuthStates.None
    }

    private val _switch2faSettingsState =
        MutableStateFlow<SettingGoogleAuthState>(SettingGoogleAuthState.None)
    val switch2faSettingsState: StateFlow<SettingGoogleAuthState> get() = _switch2faSettingsState
    /**
     * inputBody is forwarded unchanged to the use case; its keys are decided by the caller.
     */
    fun saveSwitch2faSettings(userUid: String, inputBody: HashMap<String, Any>) {
        switch2faSettingsUseCase(userUid, inputBody).onEach {
            when (it) {
                is NetworkResponse.Success -> {
                    it.result?.let { response ->
                        _switch2faSettingsState.value =
                            SettingGoogleAuthState.Success(response)
                    }
                }
                is NetworkResponse.Error -> {
                    _switch2faSettingsState.value =
                        SettingGoogleAuthState.Error(it.errorMessage)
                }
                else -> {
                    // This branch catches Loading and any other NetworkResponse subtype. Both
                    // become Loading, unlike the verification-code methods, whose else branches do
                    // nothing.
                    _switch2faSettingsState.value = SettingGoogleAuthState.Loading
                }
            }
        }.launchIn(viewModelScope)
    }
    fun resetSwitch2faSettingsState(){
        _switch2faSettingsState.value = SettingGoogleAuthState.None
    }

    private val _generateGoogleAuthState =
        MutableStateFlow<SettingGoogleAuthState>(SettingGoogleAuthState.None)
    val generateGoogleAuthState: StateFlow<SettingGoogleAuthState> get() = _generateGoogleAuthState
    /**
     * Shares the SettingGoogleAuthState type with the other Google-auth flows but writes only to
     * _generateGoogleAuthState. No method here resets this flow, so it holds its last value until
     * the next call.
     */
    fun generateGoogleAuth(uid: String) {
        googleAuthUseCase(uid).onEach {
            when (it) {
                is NetworkResponse.Success -> {
                    it.result?.let { response ->
                        _generateGoogleAuthState.value = SettingGoogleAuthState.Success(response)
                    }
                }
                is NetworkResponse.Error -> {
                    // The response's errorMessage is not forwarded. Observers see an Error without
                    // the server's text, unlike verifyGoogleAuth.
                    _generateGoogleAuthState.value =
                        SettingGoogleAuthState.Error("")
                }
                else -> {
                    _generateGoogleAuthState.value = SettingGoogleAuthState.Loading
                }
            }
        }.launchIn(viewModelScope)
    }

    private val _saveGoogleAuthCodeState =
        MutableStateFlow<SettingGoogleAuthState>(SettingGoogleAuthState.None)
    val saveGoogleAuthCodeState: StateFlow<SettingGoogleAuthState> get() = _saveGoogleAuthCodeState
    /**
     * Publishes to saveGoogleAuthCodeState, which resetSaveGoogleAuthCodeState returns to None.
     * The null-result rule of the other Success branches applies here too.
     */
    fun verifyGoogleAuth(userUid: String, inputBody: HashMap<String, Any>) {
        verifyGoogleAuthUseCase(userUid, inputBody).onEach {
            when (it) {
                is NetworkResponse.Success -> {
                    it.result?.let { response ->
                        _saveGoogleAuthCodeState.value = SettingGoogleAuthState.Success(response)
                    }
                }
                is NetworkResponse.Error -> {
                    _saveGoogleAuthCodeState.value =
                        SettingGoogleAuthState.Error(it.errorMessage)
                }
                else -> {
                    _saveGoogleAuthCodeState.value = SettingGoogleAuthState.Loading
                }
            }
        }.launchIn(viewModelScope)
    }
    fun resetSaveGoogleAuthCodeState(){
        _saveGoogleAuthCodeState.value = SettingGoogleAuthState.None
    }

    /**
     * Private and exposed only through getInitialSetData, so nothing collects it as a flow; it
     * works as a plain boolean. It starts true and is set back to true by resetDataTwoState.
     */
    private val isFirstTime = MutableStateFlow<Boolean>(true)
    fun initialSetData(isChecked: Boolean) {
        isFirstTime.value = isChecked
    }

    fun getInitialSetData(): Boolean {
        return isFirstTime.value
    }


    /**
     * A full reset of the settings screen: the page-loaded flag goes false, isFirstTime goes true
     * and the settings flow goes to None. Call it before reloading if those two flags should also
     * start over.
     */
    fun resetDataTwoState() {
        responseData.isPageData = false
        initialSetData(true)
        _settingSecurityTwoFactorAuthState.value =
            SecurityTwoFactorAuthStates.None
    }


    private val _verifyRecoveryCodeStates =
        MutableStateFlow<SettingProfileState>(SettingProfileState.None)
    val verifyRecoveryCodeStates: StateFlow<SettingProfileState> get() = _verifyRecoveryCodeStates
    /**
     * No reset method exists for this flow. Unlike the other handlers, a null result is not
     * skipped: the string template turns it into the text null inside Success.
     */
    fun verifyRecoveryCodeSettings(userUid: String, inputBody: HashMap<String, Any>) {
        verifyRecoveryCodeUseCase(userUid, inputBody).onEach {
            when (it) {
                is NetworkResponse.Success -> {
                    // Dismissal of the shared progress dialog happens only in this Success branch,
                    // before the new state is published. The Error and Loading branches leave the
                    // dialog as it is.
                    CommonUtility.dismissProgressDialog()
                    _verifyRecoveryCodeStates.value =
                        SettingProfileState.Success("${it.result}")
                }
                is NetworkResponse.Error -> {
                    _verifyRecoveryCodeStates.value =
                        SettingProfileState.Error("")
                }
                else -> {
                    _verifyRecoveryCodeStates.value = SettingProfileState.Loading
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Verify Mobile Number OTP
     * */
    private val _sendVerificationCodeState =
        MutableStateFlow<SendVerificationCodeState>(SendVerificationCodeState.Initial)
    /**
     * Starts at Initial rather than None; the verification-code state types come from the
     * auth-flow package.
     */
    val sendVerificationCodeState: StateFlow<SendVerificationCodeState> get() = _sendVerificationCodeState
    /**
     * Success wraps response.result as it is, even if it is null, with no let check. Subtypes
     * other than the three handled are ignored by the empty else branch.
     */
    fun sendVerificationCode(inputBody: HashMap<String, String>) {
        sendVerificationCodeUseCase(inputBody).onEach { response ->
            when (response) {
                is NetworkResponse.Loading -> {
                    _sendVerificationCodeState.value = SendVerificationCodeState.Loading
                }

                is NetworkResponse.Success -> {
                    _sendVerificationCodeState.value =
                        SendVerificationCodeState.Success(response.result)
                }

                is NetworkResponse.Error -> {
                    _sendVerificationCodeState.value =
                        SendVerificationCodeState.Error(response.errorMessage)
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }
    /**
     * Only the send state has a reset here. The verify and reset-code flows keep their last value
     * until their next call.
     */
    fun resetSendCodeState() {
        _sendVerificationCodeState.value = SendVerificationCodeState.Initial
    }


    private val _verificationCodeState =
        MutableStateFlow<VerificationCodeState>(VerificationCodeState.Initial)
    val verificationCodeState: StateFlow<VerificationCodeState> get() = _verificationCodeState
    /**
     * Unlike the other handlers, Error does not forward errorMessage as it is. It reads the
     * message as JSON and takes a code and a text from it.
     */
    fun verifyVerificationCode(inputBody: HashMap<String, String>) {
        verifyVerificationCodeUseCase(inputBody).onEach { response ->
            when (response) {
                is NetworkResponse.Loading -> {
                    _verificationCodeState.value = VerificationCodeState.Loading
                }

                is NetworkResponse.Success -> {
                    // Logs the lambda object itself, not the code value
                    Timber.e("VERIFICATION_CODE=" + { response.result.toString() })
                    // toString on a null result gives the text null, so Success always carries a
                    // non-null string.
                    _verificationCodeState.value =
                        VerificationCodeState.Success(response.result.toString())
                }

                is NetworkResponse.Error -> {
                    // errorMessage is parsed as JSON into ErrorMessageModel with a fresh Gson
                    // instance for each error. The body must be JSON that matches that model's
                    // fields.
                    val errorObject =
                        Gson().fromJson(response.errorMessage, ErrorMessageModel::class.java)
                    // Example: {"error":{"code":401,"message":""}} gives code 401, and the empty
                    // message is replaced by customer_support_desc. A body without error gives
                    // code 0 and the same fallback text.
                    _verificationCodeState.value = VerificationCodeState.Error(
                        code = errorObject.error?.code ?: 0,
                        errorMessage = errorObject.error?.message?.takeIf { it.isNotEmpty() }
                            ?: mContext.getString(R.string.customer_support_desc)
                    )
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    private val _resetVerificationCodeState =
        MutableStateFlow<ResetVerificationCodeState>(ResetVerificationCodeState.Initial)
    val resetVerificationCodeState: StateFlow<ResetVerificationCodeState> get() = _resetVerificationCodeState
    /**
     * Builds the request body itself instead of taking one from the caller. The token goes under
     * h-captcha-response, the number under mobile, and type is always 2fa_setup.
     */
    fun resetVerification(reAndHCaptchaToken: String, phoneNumber: String) {
        resetVerificationCodeUseCase(
            hashMapOf(
                "h-captcha-response" to reAndHCaptchaToken,
                "mobile" to phoneNumber,
                "type" to "2fa_setup"
            )
        ).onEach { response ->
            when (response) {
                is NetworkResponse.Loading -> {
                    _resetVerificationCodeState.value = ResetVerificationCodeState.Loading
                }

                is NetworkResponse.Success -> {
                    // Success carries no payload; the response body is dropped, and only the fact
                    // that the call succeeded reaches the UI.
                    _resetVerificationCodeState.value = ResetVerificationCodeState.Success
                }

                is NetworkResponse.Error -> {
                    _resetVerificationCodeState.value =
                        ResetVerificationCodeState.Error(errorMessage = response.errorMessage)
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }
    private val _verifyMobileNumberAuthStates =
        MutableStateFlow<SettingGoogleAuthState>(SettingGoogleAuthState.None)
    val verifyMobileNumberAuthStates: StateFlow<SettingGoogleAuthState> get() = _verifyMobileNumberAuthStates
    /**
     * Follows the same Loading, Success and Error mapping as the Google-auth flows, with Loading
     * handled first. A null Success result leaves the state unchanged.
     */
    fun verifyMobileNumberAuth(userUid: String, inputBody: HashMap<String, Any>) {
        verifyMobileNumberAuthUseCase(userUid, inputBody).onEach {
            when (it) {
                is NetworkResponse.Loading -> {
                    _verifyMobileNumberAuthStates.value =
                        SettingGoogleAuthState.Loading
                }
                is NetworkResponse.Success -> {
                    it.result?.let { response ->
                        _verifyMobileNumberAuthStates.value =
                            SettingGoogleAuthState.Success(response)
                    }
                }
                is NetworkResponse.Error -> {
                    // As in generateGoogleAuth, the response's errorMessage is not passed on to
                    // observers.
                    _verifyMobileNumberAuthStates.value =
                        SettingGoogleAuthState.Error("")
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }
    /**
     * Sets None so a screen that collects this flow again does not act on an old Success or Error.
     */
    fun resetVerifyMobileNumberAuthStates() {
        _verifyMobileNumberAuthStates.value = SettingGoogleAuthState.None
    }
}
