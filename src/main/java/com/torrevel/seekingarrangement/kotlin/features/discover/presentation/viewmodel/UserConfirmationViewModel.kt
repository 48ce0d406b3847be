/*
 * A Hilt view model that starts account-related network calls through injected use cases and turns
 * their results into observable state or metadata updates. Each public method calls a use case
 * that returns a flow of NetworkResponse values, then collects it in viewModelScope with launchIn,
 * so collection ends when the view model is cleared. Foreign-country access results feed
 * authorizedUserAccess, and recovery codes feed recoveryCode. The UGC and access-update calls
 * instead hand the returned metadata JSON to ModelManager's shared updater with the application
 * context. Calls are independent, and each repeated call starts another concurrent collection.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.AcceptDisclaimerUseCase
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.AuthorizedAccessUseCase
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.RecoveryCodeUseCase
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.UpdateAuthorizedAccessUseCase
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.UpdateUgcSettingUseCase
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.VerifiedRecoveryCodeUseCase
import com.torrevel.seekingarrangement.repositories.ModelManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import timber.log.Timber

@HiltViewModel
class UserConfirmationViewModel @Inject constructor(private val updateUgcSettingUseCase: UpdateUgcSettingUseCase,
                                                    private val authorizedAccessUseCase: AuthorizedAccessUseCase,
                                                    private val updateAuthorizedAccessUseCase: UpdateAuthorizedAccessUseCase,
                                                    private val recoveryCodeUseCase: RecoveryCodeUseCase,
                                                    private val verifiedRecoveryCodeUseCase: VerifiedRecoveryCodeUseCase,
                                                    private val acceptDisclaimerUseCase: AcceptDisclaimerUseCase,
                                                    @ApplicationContext private val mContext: Context) : ViewModel() {

    /**
     * Starts at None so observers see no result before a fetch. Only fetchForeignCountryUpdate
     * writes it, and the value stays unchanged on Loading or on an empty log.
     */
    private val _authorizedUserAccess = MutableStateFlow<AuthorizedDataState>(AuthorizedDataState.None)
    val authorizedUserAccess: StateFlow<AuthorizedDataState> = _authorizedUserAccess

    /**
     * Written only by getRecoveryCode, and only for a non-empty code. Errors and loading leave the
     * last value in place, so this state has no error case.
     */
    private val _recoveryCode = MutableStateFlow<RecoveryCodeDataState>(RecoveryCodeDataState.None)
    val recoveryCode: StateFlow<RecoveryCodeDataState> = _recoveryCode

    //update ugc acceptance setting
    fun updateUgcSetting(userUID: String) {
        // Request body for the UGC setting. The value is always the string "1", so this call can
        // only set acceptance.
        val params = HashMap<String, String>()
        params["value"] = "1"

        updateUgcSettingUseCase(userUID, params)
            .onEach {
                when (it) {
                    is NetworkResponse.Success -> {
                        // Only a successful response refreshes metadata. Loading and Error are
                        // ignored.
                        updateMetaData(it.result?.metaData)
                    }

                    else -> {

                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Null metadata does nothing. Non-null text is parsed into a JSONObject and passed to the
     * shared updater with false as its third argument.
     */
    private fun updateMetaData(metadata: String?){
        if(metadata != null) {
            ModelManager.getInstance().commonMetaDataUpdateManager.updateMetaData(mContext,
                JSONObject(metadata),
                false
            )
        }
    }

    // foreign country authorized access update
    fun fetchForeignCountryUpdate(userUID: String) {
        authorizedAccessUseCase(userUID)
            .onEach {
                when (it) {
                    is NetworkResponse.Success -> {
                        it.result?.let { it1 ->
                            if (it1.authorizedLog.isNotEmpty()) {
                                // Success is a data class and StateFlow drops equal values, so
                                // receiving the same log text twice notifies collectors only once.
                                _authorizedUserAccess.value =
                                    AuthorizedDataState.Success(it1.authorizedLog)
                            }
                        }

                    }

                    is NetworkResponse.Error -> {
                        // The error message doubles as a marker. Exactly "isRedirectToLogin" maps
                        // to RedirectToLogin, and any other message becomes Error carrying that
                        // text.
                        if(it.errorMessage == "isRedirectToLogin"){
                            _authorizedUserAccess.value = AuthorizedDataState.RedirectToLogin
                        }else{
                            _authorizedUserAccess.value =
                                AuthorizedDataState.Error(it.errorMessage)
                        }
                    }

                    is NetworkResponse.Loading -> {

                    }
                }
            }.launchIn(viewModelScope)
    }

    // get recovery code
    fun getRecoveryCode(userUID: String) {
        recoveryCodeUseCase(userUID)
            .onEach {
                when (it) {
                    is NetworkResponse.Success -> {
                        it.result?.let { it1 ->
                            if (it1.recoveryCode.isNotEmpty()) {
                                _recoveryCode.value =
                                    RecoveryCodeDataState.Success(it1.recoveryCode)
                            }
                        }
                    }

                    else -> {

                    }
                }
            }.launchIn(viewModelScope)

    }

    //notify backend that code is verified
    fun submitVerifiedRecoveryCode(userUID: String) {

        verifiedRecoveryCodeUseCase(userUID)
            .onEach {
                when (it) {
                    is NetworkResponse.Success -> {
                        // The result is only logged, at error level. No state changes after
                        // verification.
                        Timber.e("VerifyRecoveryCode ${it.result}")
                    }
                    else -> {

                    }
                }
            }.launchIn(viewModelScope)
    }

    // update authorized access val
    fun updateStatusForeignCountry(userUID: String){
        updateAuthorizedAccessUseCase(userUID)
            .onEach {
                when (it) {
                    is NetworkResponse.Success -> {
                        // Uses the same metadata path as updateUgcSetting.
                        updateMetaData(it.result?.metaData)
                    }

                    else -> {

                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Read from preferences on every access rather than cached, so it reflects the latest stored
     * flag.
     */
    val isShowUpgradeToPremiumPopup: Boolean get() {
       return SAPreferences.getBoolean(mContext, "show_attr_cta")
    }

    /**
     * isAcknowledge is sent unchanged under "is_acknowledge". The map is typed HashMap<String,
     * Any>, so the Int stays an Int, unlike the string value in updateUgcSetting.
     */
    fun fetchAcceptDisclaimer(userUID: String, isAcknowledge: Int){
        val params = HashMap<String, Any>()
        params["is_acknowledge"] = isAcknowledge

        // The flow is collected only so the request runs. Every emission is discarded and no state
        // is updated.
        acceptDisclaimerUseCase(userUID, params).launchIn(viewModelScope)
    }

    /**
     * States for foreign-country access. None is the initial value, and Success carries the
     * authorized log text.
     */
    sealed class AuthorizedDataState {
        data class Success(val data: String) : AuthorizedDataState()
        object RedirectToLogin : AuthorizedDataState()
        data class Error(val errorMessage: String) : AuthorizedDataState()
        object None : AuthorizedDataState()
    }

    /**
     * States for the recovery code. Success holds the code text.
     */
    sealed class RecoveryCodeDataState {
        data class Success(val data: String) : RecoveryCodeDataState()
        object None : RecoveryCodeDataState()
    }
}
