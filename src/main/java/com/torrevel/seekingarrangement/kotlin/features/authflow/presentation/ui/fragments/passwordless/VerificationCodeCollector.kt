/*
 * Reacts to each verification-code result from the passwordless view model's flow, acting through
 * the VerifyEmailFragment that launches it. On success for an existing user it shows the loader
 * and starts a login with the stored email. On success for a new user it either opens
 * JoinHostActivity with the email, captcha and email tokens, or navigates to the account-not-found
 * screen. On error it keeps the user on the screen and marks the code field red, and it ignores
 * every other state.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.JoinHostActivity
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.LoaderUiState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.VerificationCodeState
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the fragment directly and reads its binding and passwordLessViewModel, so it is only
 * meaningful while that fragment's view exists; the fragment collects with it in
 * viewLifecycleOwner's scope.
 */
class VerificationCodeCollector(private val fragment: VerifyEmailFragment) : FlowCollector<VerificationCodeState> {
    override suspend fun emit(value: VerificationCodeState) {
        when (value) {
            is VerificationCodeState.Success -> {
                // The progress dialog shown when Continue was tapped closes on every success,
                // before either branch runs.
                CommonUtility.dismissProgressDialog()

                val isJoin = value.isNewUser
                val emailAddress = fragment.passwordLessViewModel.emailAddress
                // Existing user: the loader state is set before the login call; the email comes
                // from the view model and the other arguments are fixed literals.
                if (!isJoin) {
                    fragment.passwordLessViewModel.updateLoaderState(LoaderUiState.Loading)

                    fragment.passwordLessViewModel.login(
                        emailAddress, "", false, false, null, null, true
                    )
                } else {
                    // The try count is updated for new users and on errors, but not before an
                    // existing-user login.
                    fragment.passwordLessViewModel.updateLoginTryCount()

                    if (fragment.passwordLessViewModel.redirectToJoin()) {
                        val intent = Intent(
                            fragment.requireActivity(),
                            JoinHostActivity::class.java
                        )

                        // The keys email, captchaValue and emailToken carry the view model's
                        // current values into the join activity.
                        intent.putExtra("email", fragment.passwordLessViewModel.emailAddress)
                        intent.putExtra("captchaValue", fragment.passwordLessViewModel.captchaToken)
                        intent.putExtra("emailToken", fragment.passwordLessViewModel.emailToken)

                        fragment.startActivity(intent)
                    } else {
                        fragment.findNavController().navigate(R.id.verify_email_otp_to_account_not_found)
                    }
                }
            }

            is VerificationCodeState.Error -> {
                fragment.passwordLessViewModel.updateLoginTryCount()

                CommonUtility.dismissProgressDialog()
                // Error look: show the wrong-code text, keep the OTP lines drawn when filled, and
                // tint them with the error color; the Continue handler resets this before the next
                // check.
                fragment.binding?.errorOtp?.visible()
                fragment.binding?.errorOtp?.text = fragment.getString(R.string.please_enter_the_correct_code)
                fragment.binding?.otpView?.setHideLineWhenFilled(false)
                fragment.binding?.otpView?.setLineColor(
                    ContextCompat.getColor(
                        fragment.requireContext(), R.color.error_color
                    )
                )
            }

            else -> {}
        }
    }
}
