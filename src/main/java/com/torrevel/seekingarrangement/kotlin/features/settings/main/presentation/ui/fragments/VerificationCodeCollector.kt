/*
 * Handles the result of checking the entered code. On Success it passes the returned token to the
 * fragment's callAuthApi. On Error it shows the message with a clickable customer-support part and
 * redraws the code boxes' lines in the error colour. For one specific error code it also offers
 * the reset option. Loading does nothing and other states only dismiss the progress dialog.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments

import android.view.View
import androidx.core.content.ContextCompat
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.VerificationCodeState
import com.torrevel.seekingarrangement.kotlin.features.security.data.common.setClickablePartOfText
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

class VerificationCodeCollector(private val fragment: VerifyPhoneNumberDialogFragment) :
    FlowCollector<VerificationCodeState> {
    override suspend fun emit(state: VerificationCodeState) = when (state) {
        is VerificationCodeState.Loading -> {
        }

        is VerificationCodeState.Success -> {
            CommonUtility.dismissProgressDialog()
            fragment.callAuthApi(state.token)
        }

        is VerificationCodeState.Error -> {
            CommonUtility.dismissProgressDialog()
            fragment.binding.errorOtp?.visibility = View.VISIBLE
            // The part of the message matching the customer_support string becomes clickable and
            // runs PrivacyLinkAction.
            fragment.binding.errorOtp?.setClickablePartOfText(
                state.errorMessage, fragment.getString(R.string.customer_support),
                PrivacyLinkAction(fragment)
            )
            // Lines stay drawn under digits already entered, so the error colour set next shows on
            // every box.
            fragment.binding.otpView?.setHideLineWhenFilled(false)
            fragment.binding.otpView?.setLineColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.saLineError
                )
            )
            // this error code offers to reset the phone verification
            if (state.code == 40076009) {
                fragment.showResetVerification = true
                fragment.showResetOrOtp()
            }
            // Needed because the if above has no else, and this branch is a value of the when
            // expression body.
            Unit
        }

        else -> {
            CommonUtility.dismissProgressDialog()
        }
    }
}
