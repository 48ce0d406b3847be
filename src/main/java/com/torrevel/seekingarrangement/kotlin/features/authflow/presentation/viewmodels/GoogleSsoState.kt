package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels

/**
 * The Google sign-in as the screens follow it: idle, the account chooser open, or an ID token
 * received.
 */
sealed class GoogleSsoState {
    object None : GoogleSsoState()
    object InProgress : GoogleSsoState()
    data class Completed(val idToken: String) : GoogleSsoState()
}
