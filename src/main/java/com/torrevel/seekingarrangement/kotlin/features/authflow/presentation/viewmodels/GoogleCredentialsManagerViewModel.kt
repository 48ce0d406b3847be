package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.torrevel.seekingarrangement.kotlin.di.googlesso.GoogleSsoModule
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * Google sign-in for the login, join and email-change screens. The ID token of the Google account
 * signed in on this device is handed on as [GoogleSsoState.Completed]; without one, Google's
 * sign-in screen (which also adds an account) is opened through the caller's launcher, whose
 * result handler calls [signIn] again.
 */
@HiltViewModel
class GoogleCredentialsManagerViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val _googleSsoAuthState = MutableStateFlow<GoogleSsoState>(GoogleSsoState.None)
    val googleSsoAuthState: StateFlow<GoogleSsoState> = _googleSsoAuthState

    private val signInOptions: GoogleSignInOptions by lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(GoogleSsoModule.providesBeginSignInRequest().googleIdTokenRequestOptions.serverClientId!!)
            .requestEmail()
            .build()
    }

    fun signIn(activity: Activity, launcher: ActivityResultLauncher<Intent>?) {
        _googleSsoAuthState.value = GoogleSsoState.InProgress
        val idToken = GoogleSignIn.getLastSignedInAccount(context)?.idToken
        when {
            idToken != null -> _googleSsoAuthState.value = GoogleSsoState.Completed(idToken)
            launcher != null -> launcher.launch(GoogleSignIn.getClient(activity, signInOptions).signInIntent)
            else -> _googleSsoAuthState.value = GoogleSsoState.None
        }
    }

    fun signOut() {
        try {
            GoogleSignIn.getClient(context, signInOptions).signOut()
        } catch (e: Exception) {
            Timber.e("GoogleSignOut=${e.message}")
        }
        _googleSsoAuthState.value = GoogleSsoState.None
    }

    fun resetState() {
        _googleSsoAuthState.value = GoogleSsoState.None
    }
}
