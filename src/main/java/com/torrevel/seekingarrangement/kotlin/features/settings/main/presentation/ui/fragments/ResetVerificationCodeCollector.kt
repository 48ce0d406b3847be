/*
 * Handles the outcome of resetting phone verification for the dialog fragment. On Success it
 * clears the captcha token, turns off the reset option and lets showResetOrOtp redraw. On Error it
 * also clears the token but shows the message in errorOtp. Loading does nothing, and other states
 * just dismiss the progress dialog.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments

import android.view.View
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.ResetVerificationCodeState
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

class ResetVerificationCodeCollector(private val fragment: VerifyPhoneNumberDialogFragment) :
    FlowCollector<ResetVerificationCodeState> {

    override suspend fun emit(state: ResetVerificationCodeState) = when (state) {

        is ResetVerificationCodeState.Loading -> {

        }

        is ResetVerificationCodeState.Success -> {
            CommonUtility.dismissProgressDialog()
            // Emptied on both Success and Error, so no earlier token is kept for a later request.
            fragment.reAndHCaptchaToken = ""
            fragment.showResetVerification = false
            fragment.showResetOrOtp()
        }

        is ResetVerificationCodeState.Error -> {
            CommonUtility.dismissProgressDialog()
            fragment.reAndHCaptchaToken = ""
            fragment.binding.errorOtp?.visibility = View.VISIBLE
            fragment.binding.errorOtp?.text = state.errorMessage
        }

        else -> {
            CommonUtility.dismissProgressDialog()
        }
    }
}
