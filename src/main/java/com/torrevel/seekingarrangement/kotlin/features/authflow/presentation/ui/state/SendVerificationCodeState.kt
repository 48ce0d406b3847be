package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state

/**
 * Sealed class representing all possible UI states for sending the verification code.
 */
sealed class SendVerificationCodeState {

    /**
     * Represents the initial state before any request is made.
     */
    object Initial : SendVerificationCodeState()

    /**
     * Represents the loading state while the request is being made.
     */
    object Loading : SendVerificationCodeState()

    /**
     * Represents the success state when the code is successfully sent.
     *
     * @param isLastAttempt A flag indicating if this is the last attempt to send a code.
     *                      Default value is `false`.
     */
    data class Success(val isLastAttempt: Boolean = false) : SendVerificationCodeState()

    /**
     * Represents the error state when something goes wrong during the request.
     */
    data class Error(val errorMessage: String) : SendVerificationCodeState()
}
