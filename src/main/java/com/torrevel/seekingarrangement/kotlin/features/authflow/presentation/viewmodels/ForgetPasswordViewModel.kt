/*
 * Builds the request headers itself in basicAuth and passes them, with the body, to the use case.
 * Each network result is then relayed as a screen state on a shared flow. Every call to
 * sendPasswordResetLink starts its own collection in the view model scope, so the screen gets
 * Loading and then one outcome per request.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.ForgetPasswordUseCase
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.utils.MakeAuthorizationHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Asks the server to mail a password reset for an email (the password reminder). The request is
 * signed with the site's key, as the legacy sign-in calls are; each outcome is one
 * [ForgotPasswordState].
 */
@HiltViewModel
class ForgetPasswordViewModel @Inject constructor(
    private val forgetPasswordUseCase: ForgetPasswordUseCase
) : ViewModel() {

    sealed class ForgotPasswordState {
        object Loading : ForgotPasswordState()
        object Success : ForgotPasswordState()
        data class Error(val message: String) : ForgotPasswordState()
    }

    /**
     * With no replay and no buffer, a state emitted while nothing is collecting is dropped. The
     * screen must therefore be collecting before the request is sent.
     */
    private val _forgotPasswordState = MutableSharedFlow<ForgotPasswordState>()
    val forgotPasswordState: SharedFlow<ForgotPasswordState> = _forgotPasswordState

    fun sendPasswordResetLink(email: String) {
        // The email is sent exactly as given, with no trimming or format check here.
        val body = hashMapOf<String, Any>("email" to email, "platform" to "android", "auth_type" to "bearer_token")
        forgetPasswordUseCase.invoke(basicAuth(), body).onEach {
            _forgotPasswordState.emit(
                when (it) {
                    is NetworkResponse.Loading -> ForgotPasswordState.Loading
                    is NetworkResponse.Success -> ForgotPasswordState.Success
                    is NetworkResponse.Error -> ForgotPasswordState.Error(it.errorMessage)
                }
            )
        }.launchIn(viewModelScope)
    }

    private fun basicAuth(): HashMap<String, String> {
        val date = Calendar.getInstance().time.toString()
        // The method and path are fixed here and go into the signature, so they must match the
        // request the use case actually makes. The date string goes into both the signature and
        // the Date header.
        val key = MakeAuthorizationHelper.makeAuthorizationKey(
            SITE_API_KEY, Constants.SITE_SECRET_KEY, "POST", "auth/password-reminder", date, MakeAuthorizationHelper.sixNumberRandom()
        )
        return hashMapOf("api_key" to SITE_API_KEY, "Date" to date, "Authorization" to "Basic " + MakeAuthorizationHelper.base64(key))
    }

    companion object {
        private const val SITE_API_KEY = "YOUR_API_KEY"
    }
}
