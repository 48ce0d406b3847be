/*
 * Session setup outcome: none yet, an error with its message, or a generated session ID that is
 * empty by default.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel

sealed class SelfieVerificationSessionState {
    object None: SelfieVerificationSessionState()
    data class Error(val message: String): SelfieVerificationSessionState()
    data class Generated(val sessionID: String = ""): SelfieVerificationSessionState()
}
