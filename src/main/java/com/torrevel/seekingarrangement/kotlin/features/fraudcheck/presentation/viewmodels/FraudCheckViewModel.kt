package com.torrevel.seekingarrangement.kotlin.features.fraudcheck.presentation.viewmodels

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kount.api.DataCollector
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import com.torrevel.seekingarrangement.kotlin.features.fraudcheck.domain.usecase.FraudCheckUseCase
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.utils.SAPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.UUID
import javax.inject.Inject

/**
 * The device fraud check: collects a Kount session for the device (fingerprinting) and/or hands
 * the member's email to the fraud service (Thanos). Fingerprinting runs when the metadata enables
 * it or the caller needs it (sign-up, purchase); the email payloads are always sent.
 */
@HiltViewModel
class FraudCheckViewModel @Inject constructor(
    private val fraudCheckUseCase: FraudCheckUseCase
) : ViewModel() {

    enum class PayloadTypes { FingerPrinting, EmailOnly, EmailAndIP, All }

    private val _fraudDataUpdateState = MutableStateFlow<CommonUiState>(CommonUiState.Initial)
    val fraudDataUpdateState: StateFlow<CommonUiState> get() = _fraudDataUpdateState

    @JvmOverloads
    fun fraudCheck(
        activity: Activity,
        token: String?,
        payloadTypes: PayloadTypes,
        isForSigUp: Boolean = false,
        isFingerprintingEnabled: Boolean = false
    ) {
        val inputBody = HashMap<String, Any>()
        inputBody["user_uid"] = SAPreferences.readString(activity, "uid")
        inputBody["payload_type"] = payloadTypes.name
        if (payloadTypes != PayloadTypes.FingerPrinting && !token.isNullOrEmpty()) {
            inputBody["email"] = token
        }
        val fingerprint = payloadTypes == PayloadTypes.FingerPrinting || payloadTypes == PayloadTypes.All
        if (!fingerprint) {
            send(inputBody)
            return
        }
        if (!isForSigUp && !isFingerprintingEnabled) return
        val collector = DataCollector.getInstance()
        collector.setContext(activity)
        collector.setMerchantID(Constants.KOUNT_MERCHANT_ID)
        collector.setEnvironment(Constants.KOUNT_ENV)
        collector.collectForSession(UUID.randomUUID().toString().replace("-", ""),
            object : DataCollector.CompletionHandler {
                override fun completed(sessionID: String) {
                    inputBody["session_id"] = sessionID
                    send(inputBody)
                }

                override fun failed(sessionID: String, error: DataCollector.Error) {
                    _fraudDataUpdateState.value = CommonUiState.Error(errorMessage = error.description)
                }
            })
    }

    private fun send(inputBody: HashMap<String, Any>) {
        fraudCheckUseCase.invoke(inputBody).onEach { response ->
            _fraudDataUpdateState.value = when (response) {
                is NetworkResponse.Loading -> CommonUiState.Loading
                is NetworkResponse.Success -> CommonUiState.Success
                is NetworkResponse.Error -> CommonUiState.Error(errorMessage = response.errorMessage)
            }
        }.launchIn(viewModelScope)
    }
}
