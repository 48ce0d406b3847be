/*
 * Holds the sign-in result as a state flow that starts at None. It moves to InProgress when a
 * request starts, then to Completed with the ID token, or back to None, when the Credential
 * Manager answers. signOut only clears the Credential Manager's stored state and leaves the flow
 * as it is.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.torrevel.seekingarrangement.kotlin.di.googlesso.GoogleSsoModule
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Google sign-in through the Credential Manager. With no Google account on the device the
 * account-add screen opens through the caller's launcher, whose result retries the sign-in.
 */
@HiltViewModel
class GoogleCredentialsManagerViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val credentialManager = CredentialManager.create(context)
    private val _googleSsoAuthState = MutableStateFlow<GoogleSsoState>(GoogleSsoState.None)
    val googleSsoAuthState: StateFlow<GoogleSsoState> get() = _googleSsoAuthState

    fun resetState() {
        _googleSsoAuthState.value = GoogleSsoState.None
    }

    fun signIn(activity: Activity, launcher: ActivityResultLauncher<Intent>?) {
        _googleSsoAuthState.value = GoogleSsoState.InProgress
        // Accounts are not limited to those already authorized for the app, so every Google
        // account on the device is offered. The server client id comes from GoogleSsoModule's
        // sign-in request.
        val request = GetCredentialRequest.Builder()
            .addCredentialOption(
                GetGoogleIdOption.Builder()
                    .setFilterByAuthorizedAccounts(false)
                    .setServerClientId(GoogleSsoModule.providesBeginSignInRequest().googleIdTokenRequestOptions.serverClientId!!)
                    .build()
            ).build()
        // The request runs in the view model scope, so it is cancelled if the view model is
        // cleared. It keeps the passed activity until it ends.
        viewModelScope.launch {
            try {
                val credential = credentialManager.getCredential(activity, request).credential
                // Any other credential type sets the state back to None, with no error shown.
                if (credential is CustomCredential && credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    _googleSsoAuthState.value =
                        GoogleSsoState.Completed(GoogleIdTokenCredential.createFrom(credential.data).idToken)
                } else {
                    _googleSsoAuthState.value = GoogleSsoState.None
                }
            } catch (e: NoCredentialException) {
                Timber.e("googleSso: ${e.message}")
                if (launcher != null) {
                    // While the account screen is open the state stays InProgress. Retrying after
                    // it returns is left to the launcher's callback.
                    launcher.launch(Intent(Settings.ACTION_ADD_ACCOUNT).putExtra(Settings.EXTRA_ACCOUNT_TYPES, arrayOf("com.google")))
                } else {
                    _googleSsoAuthState.value = GoogleSsoState.None
                }
            } catch (e: GetCredentialException) {
                // Covers the remaining Credential Manager failures, such as a cancelled picker, by
                // going back to None.
                Timber.e("googleSso: ${e.message}")
                _googleSsoAuthState.value = GoogleSsoState.None
            }
        }
    }

    fun signOut() {
        viewModelScope.launch {
            credentialManager.clearCredentialState(ClearCredentialStateRequest())
        }
    }
}
