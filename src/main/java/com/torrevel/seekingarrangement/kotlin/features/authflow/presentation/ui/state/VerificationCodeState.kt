package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state

/**
 * Sealed class representing all possible UI states for verifying the code.
 */
sealed class VerificationCodeState {

    /**
     * Represents the initial state before any request is made.
     */
    object Initial : VerificationCodeState()

    /**
     * Represents the loading state while the request is being made.
     */
    object Loading : VerificationCodeState()

    /**
     * Represents the success state.
     *
     * @param token The token associated with the user.
     * @param isNewUser Is new user or not.
     */
    data class Success(val token: String, val isNewUser: Boolean = false) : VerificationCodeState()

    /**
     * Represents the error state when something goes wrong during the request.
     *
     * @param code The error code.
     * @param errorMessage The error message.
     */
    data class Error(val code: Int, val errorMessage: String) : VerificationCodeState()
}
