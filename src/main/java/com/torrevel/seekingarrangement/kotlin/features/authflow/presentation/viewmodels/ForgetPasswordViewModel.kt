package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.ForgetPasswordUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/**
 * Sends the password reminder (auth/password-reminder) for an email. The call is unsigned, so no
 * header beyond the client's own is added.
 */
@HiltViewModel
class ForgetPasswordViewModel @Inject constructor(
    private val forgetPasswordUseCase: ForgetPasswordUseCase
) : ViewModel() {

    sealed class ForgotPasswordState {
        object Loading : ForgotPasswordState()
        data class Success(val response: String) : ForgotPasswordState()
        data class Error(val errorMessage: String) : ForgotPasswordState()
    }

    private val _forgotPasswordState = MutableSharedFlow<ForgotPasswordState>(replay = 1)
    val forgotPasswordState: SharedFlow<ForgotPasswordState> get() = _forgotPasswordState

    fun sendPasswordResetLink(email: String) {
        val inputBody = HashMap<String, Any>()
        inputBody["email"] = email
        inputBody["platform"] = "android"
        inputBody["auth_type"] = "bearer_token"
        forgetPasswordUseCase.invoke(HashMap(), inputBody).onEach { response ->
            _forgotPasswordState.emit(
                when (response) {
                    is NetworkResponse.Loading -> ForgotPasswordState.Loading
                    is NetworkResponse.Success -> ForgotPasswordState.Success(response.result)
                    is NetworkResponse.Error -> ForgotPasswordState.Error(response.errorMessage)
                }
            )
        }.launchIn(viewModelScope)
    }
}
