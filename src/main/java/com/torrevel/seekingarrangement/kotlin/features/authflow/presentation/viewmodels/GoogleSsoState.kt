package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels

/**
 * Where the Google sign-in stands: idle, waiting on Google's screens, or done with the ID token
 * that the backend checks.
 */
sealed class GoogleSsoState {
    object None : GoogleSsoState()
    object InProgress : GoogleSsoState()
    data class Completed(val idToken: String) : GoogleSsoState()
}
