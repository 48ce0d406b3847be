/*
 * Collects a phone number and a dial code, asks the activity-scoped PhoneNumberFlowViewModel to
 * text a verification code, and moves to the verification step when the send succeeds.
 * onViewCreated sets the step and clears any earlier send result before collectUiState starts
 * listening, and one onClick routes both the send button and the country row. The request joins
 * the dial code and the digits into a single "mobile" value. A progress dialog covers the wait and
 * is dismissed by either result. Errors from the local check or from the server show under the
 * field with a red border.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentEnterPhoneNumberBinding
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.SendVerificationCodeState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.PhoneNumberFlowViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import com.mukesh.countrypicker.fragments.CountryPicker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Step 1 of the phone-number flow: the number with its dial code. The code is sent by SMS, and
 * on success the flow goes on to VerifyPhoneNumberNumberFragment with the number it went to.
 */
@AndroidEntryPoint(Fragment::class)
class EnterPhoneNumberFragment : Hilt_EnterPhoneNumberFragment(), View.OnClickListener {
    private lateinit var binding: FragmentEnterPhoneNumberBinding
    private var countryPicker: CountryPicker? = null
    private val phoneNumberFlowViewModel: PhoneNumberFlowViewModel by activityViewModels()

    /**
     * The dial code stays "+1" until the picker sets another.
     */
    private var countryCode = "+1"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEnterPhoneNumberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host's back arrow closes the flow on this step.
        phoneNumberFlowViewModel.stepNumber = 1
        // The view model is shared with the host, so a send result from an earlier visit would
        // otherwise be collected again and move on at once.
        phoneNumberFlowViewModel.resetSendCodeState()
        // A new picker is built each time the view is created; its listener keeps the chosen dial
        // code, shows that country's flag, and closes itself.
        countryPicker = CountryPicker.newInstance("Select Country")
        countryPicker?.setListener { _, _, dialCode, flagDrawableResID ->
            countryCode = dialCode
            binding.layPhone.tvSpinner.setBackgroundResource(flagDrawableResID)
            countryPicker?.dismiss()
        }
        binding.buttonSendotp.setOnClickListener(this)
        binding.layPhone.layCountrypicker.setOnClickListener(this)
        collectUiState()
    }

    override fun onClick(view: View?) {
        // The fragment is the click listener for both views, so the tapped view's id picks the
        // action.
        when (view?.id) {
            binding.buttonSendotp.id -> sendVerificationCode()
            binding.layPhone.layCountrypicker.id -> countryPicker?.show(
                requireActivity().supportFragmentManager,
                "COUNTRY_PICKER"
            )
        }
    }

    private fun sendVerificationCode() {
        val phone = binding.layPhone.etMobile.text.toString()
        // An empty number is refused here and nothing is sent.
        if (CommonFunctions.isEmpty(phone)) {
            showError(getString(R.string.invalid_phone_number_error))
            return
        }
        // A retried send clears the previous error text and the red border first.
        binding.layPhone.tvError.gone()
        binding.layPhone.layPhone.setBackgroundResource(R.drawable.edit_text_normal)
        if (CommonFunctions.isConnected(requireContext())) {
            CommonUtility.showProgressDialog(requireContext())
            // The mobile value is the dial code followed by the digits as typed, for example "+1"
            // and "5550100" give "+15550100"; nothing here strips spaces or leading zeros.
            phoneNumberFlowViewModel.sendVerificationCode(
                hashMapOf("mobile" to countryCode + phone, "type" to "phone_number_setup")
            )
        } else {
            // No progress dialog is shown on this path, so there is nothing to dismiss.
            CommonFunctions.seekingSnackBar(requireView(), Constants.INTERNET_MESSAGE, BarType.ERROR)
        }
    }

    private fun collectUiState() {
        // Collection runs in the view's lifecycle scope, so it stops when the view is destroyed
        // and starts again with the next view and its new binding.
        viewLifecycleOwner.lifecycleScope.launch {
            phoneNumberFlowViewModel.sendVerificationCodeState.collect { state ->
                when (state) {
                    is SendVerificationCodeState.Success -> {
                        CommonUtility.dismissProgressDialog()
                        // The number handed on is rebuilt from countryCode and the field's text
                        // when the result arrives, in the same dial-code-plus-digits form as the
                        // request.
                        findNavController().navigate(
                            R.id.action_from_enterPhoneNumberFragment_to_verifyPhoneNumberNumberFragment,
                            bundleOf(VerifyPhoneNumberNumberFragment.PHONE to countryCode + binding.layPhone.etMobile.text)
                        )
                    }

                    is SendVerificationCodeState.Error -> {
                        CommonUtility.dismissProgressDialog()
                        // The server refuses a number it cannot text, with its own message.
                        showError(state.errorMessage)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The empty-number check and the server's message share this styling; the next send that
     * passes the empty check restores the normal background.
     */
    private fun showError(message: String) {
        binding.layPhone.tvError.visible()
        binding.layPhone.tvError.text = message
        binding.layPhone.layPhone.setBackgroundResource(R.drawable.edit_text_normal_red_error)
    }
}
