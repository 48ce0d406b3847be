/*
 * Runs the two network steps of the phone flow, sending a code and then checking it. Each step
 * collects its use case's flow in viewModelScope and maps every NetworkResponse to a screen state,
 * which it keeps in its own StateFlow. Screens call send or verify, watch the matching flow, and
 * reset it when they are done with the result.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.ErrorMessageModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.SendVerificationCodeUseCase
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.VerifyVerificationCodeUseCase
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.SendVerificationCodeState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.VerificationCodeState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The phone-number flow's shared state: the step on screen, which decides what back does, and
 * the results of sending the code by SMS and of checking it.
 */
@HiltViewModel
class PhoneNumberFlowViewModel @Inject constructor(
    private val sendVerificationCodeUseCase: SendVerificationCodeUseCase,
    private val verifyVerificationCodeUseCase: VerifyVerificationCodeUseCase,
) : ViewModel() {
    /**
     * Starts at 1, and nothing in this class changes it, so the screens that show each step must
     * set it themselves.
     */
    var stepNumber = 1

    private val _sendVerificationCodeState =
        MutableStateFlow<SendVerificationCodeState>(SendVerificationCodeState.Initial)
    val sendVerificationCodeState: StateFlow<SendVerificationCodeState> get() = _sendVerificationCodeState
    fun sendVerificationCode(inputBody: HashMap<String, String>) {
        // Each call starts a new collection and does not cancel earlier ones, so two overlapping
        // sends both write this state and the last emission wins. A null or false result still
        // maps to Success(false).
        sendVerificationCodeUseCase(inputBody).onEach { response ->
            _sendVerificationCodeState.value = when (response) {
                is NetworkResponse.Loading -> SendVerificationCodeState.Loading
                is NetworkResponse.Success -> SendVerificationCodeState.Success(response.result == true)
                is NetworkResponse.Error -> SendVerificationCodeState.Error(response.errorMessage)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Back to Initial, so a result kept from an earlier visit of a step is not handled again.
     */
    fun resetSendCodeState() {
        _sendVerificationCodeState.value = SendVerificationCodeState.Initial
    }

    private val _verificationCodeState =
        MutableStateFlow<VerificationCodeState>(VerificationCodeState.Initial)
    val verificationCodeState: StateFlow<VerificationCodeState> get() = _verificationCodeState
    fun verifyVerificationCode(inputBody: HashMap<String, String>) {
        // A null result becomes Success("null"), because Kotlin's toString on null gives that
        // text.
        verifyVerificationCodeUseCase(inputBody).onEach { response ->
            _verificationCodeState.value = when (response) {
                is NetworkResponse.Loading -> VerificationCodeState.Loading
                is NetworkResponse.Success -> VerificationCodeState.Success(response.result.toString())
                is NetworkResponse.Error -> {
                    // The use case hands on the server's error body as it came.
                    val errorObject = runCatching {
                        // runCatching turns a body that is not valid JSON into null instead of
                        // throwing inside the collector.
                        Gson().fromJson(response.errorMessage, ErrorMessageModel::class.java)
                    }.getOrNull()
                    // When parsing fails or the body lacks an error object, code falls back to 0
                    // and the message is the raw body. For example, a plain-text body gives
                    // Error(0, that text).
                    VerificationCodeState.Error(
                        code = errorObject?.error?.code ?: 0,
                        errorMessage = errorObject?.error?.message ?: response.errorMessage,
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Works like resetSendCodeState, but for the check step's result.
     */
    fun resetVerificationCodeState() {
        _verificationCodeState.value = VerificationCodeState.Initial
    }
}
