/*
 * Handles the result of sending a verification code. On Success it stores whether this was the
 * last attempt and starts the fragment's countdown with that flag. On Error it shows the message
 * in a snackbar and switches the fragment to the reset option through showResetOrOtp. Loading does
 * nothing and other states only dismiss the progress dialog.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.SendVerificationCodeState
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

class SendVerificationCodeCollector(private val fragment: VerifyPhoneNumberDialogFragment) :
    FlowCollector<SendVerificationCodeState> {

    override suspend fun emit(state: SendVerificationCodeState) = when (state) {
        is SendVerificationCodeState.Loading -> {
        }

        is SendVerificationCodeState.Success -> {
            CommonUtility.dismissProgressDialog()
            fragment.isLastAttempt = state.isLastAttempt
            fragment.startCountDown(state.isLastAttempt)
        }

        is SendVerificationCodeState.Error -> {
            CommonUtility.dismissProgressDialog()
            CommonUtility.showSnackBar(
                fragment.binding.root,
                state.errorMessage
            )
            // Set before calling showResetOrOtp so the flag is already true when it runs.
            fragment.showResetVerification = true
            fragment.showResetOrOtp()
        }

        else -> {
            CommonUtility.dismissProgressDialog()
        }
    }
}
