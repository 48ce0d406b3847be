/*
 * Reads the number passed by the first step and sends it, with the typed code, through the view
 * model shared with the host activity. It then reacts to the verify result it collects: success
 * sets the activity result and finishes, and an error keeps the step open. Collection is tied to
 * the view's lifecycle, and the verify state is reset before collection starts.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentVerifyPhoneNumberNumberBinding
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.VerificationCodeState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.PhoneNumberFlowViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Step 2 of the phone-number flow: the code texted to the number. Once the server takes it, the
 * host finishes and hands back the mobile token that vouches for the verified number.
 */
@AndroidEntryPoint(Fragment::class)
class VerifyPhoneNumberNumberFragment : Hilt_VerifyPhoneNumberNumberFragment() {
    private lateinit var binding: FragmentVerifyPhoneNumberNumberBinding
    private val phoneNumberFlowViewModel: PhoneNumberFlowViewModel by activityViewModels()
    /**
     * Holds the dial code and number exactly as the first step joined them. It is sent back
     * unchanged as "mobile".
     */
    private var mobileNumber = ""

    companion object {
        /**
         * Argument key under which EnterPhoneNumberFragment passes the number.
         */
        const val PHONE = "phone"
        /**
         * Extra key for the token in the result Intent returned to the activity that started this
         * flow.
         */
        const val MOBILE_TOKEN = "mobile_token"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVerifyPhoneNumberNumberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host's back arrow goes back to the number on this step.
        phoneNumberFlowViewModel.stepNumber = 2
        // Clears any verify result left in the shared view model from an earlier visit. Otherwise
        // it could finish the activity or show a stale error as soon as collection starts.
        phoneNumberFlowViewModel.resetVerificationCodeState()
        // Without the argument the number is an empty string, and that empty string is what
        // verifyCode sends.
        mobileNumber = arguments?.getString(PHONE) ?: ""
        binding.tvMobileNumber.text = getString(R.string.sent_sms_label_wth_value, mobileNumber)
        binding.verifyPhoneNumber.setOnClickListener { verifyCode() }
        collectUiState()
    }

    private fun verifyCode() {
        val otp = binding.otpView.editableText.toString()
        // A blank code only shows the error and sends nothing.
        if (otp.isBlank()) {
            binding.errorOtp.setText(R.string.please_enter_the_code)
            binding.errorOtp.visible()
            return
        }
        binding.errorOtp.invisible()
        // Puts the code line back to its normal colour after an earlier error.
        binding.otpView.setLineColor(ContextCompat.getColor(requireContext(), R.color.background42))
        // When offline, only a snackbar is shown: no progress dialog opens and no request is made.
        if (CommonUtility.isNetworkAvailable(requireActivity())) {
            CommonUtility.showProgressDialog(requireContext())
            phoneNumberFlowViewModel.verifyVerificationCode(
                hashMapOf("mobile" to mobileNumber, "otp" to otp, "type" to "phone_number_setup")
            )
        } else {
            CommonUtility.showSnackBar(requireView(), Constants.INTERNET_MESSAGE)
        }
    }

    private fun collectUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched on the view lifecycle's scope, so collection stops when the view is
            // destroyed and starts again with a new view.
            phoneNumberFlowViewModel.verificationCodeState.collect { state ->
                when (state) {
                    is VerificationCodeState.Success -> {
                        CommonUtility.dismissProgressDialog()
                        // The result must be set before finish(), so that the token is delivered
                        // to the activity that started this flow.
                        requireActivity().setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra(MOBILE_TOKEN, state.token)
                        )
                        requireActivity().finish()
                    }

                    is VerificationCodeState.Error -> {
                        CommonUtility.dismissProgressDialog()
                        // A wrong code keeps this step open with the server's message and a red
                        // line, so the code can be typed again.
                        binding.errorOtp.text = state.errorMessage
                        binding.errorOtp.visible()
                        binding.otpView.setLineColor(
                            ContextCompat.getColor(requireContext(), R.color.saLineError)
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}
