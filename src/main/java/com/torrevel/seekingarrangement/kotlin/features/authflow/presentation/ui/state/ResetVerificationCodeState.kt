package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state

/**
 * Sealed class representing all possible UI states for resetting the verification code.
 */
sealed class ResetVerificationCodeState {

    /**
     * Represents the initial state before any request is made.
     */
    object Initial : ResetVerificationCodeState()

    /**
     * Represents the loading state while the request is being made.
     */
    object Loading : ResetVerificationCodeState()

    /**
     * Represents the success state.
     */
    object Success : ResetVerificationCodeState()

    /**
     * Represents the error state when something goes wrong during the request.
     */
    data class Error(val errorMessage: String) : ResetVerificationCodeState()
}
