/*
 * Collects a phone number and an hCaptcha token, then asks the shared two-factor view model to
 * send a verification code to that number. Clicks on the send button go through validateAndCallApi
 * to sendVerificationCode, and collectUiState reacts to the resulting state by navigating to the
 * OTP screen or showing the error. The captcha callback stores the token and turns the send button
 * on or off, and each send outcome clears the token again. initialise must run after the view is
 * inflated because every step touches the binding.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.presentation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentRegister2faUsingMobileBinding
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.hcaptcha.HCaptchaViewModel
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.SendVerificationCodeState
import com.torrevel.seekingarrangement.kotlin.features.security.data.common.createInputObjectToSendOTP
import com.torrevel.seekingarrangement.kotlin.features.security.presentation.viewmodel.TwoFactorAuthenticationViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder
import com.mukesh.countrypicker.fragments.CountryPicker
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import kotlinx.coroutines.launch

/**
 * Handles back, send, country-picker and captcha clicks through one onClick and receives hCaptcha
 * results through CaptchaCaseListener.
 */
@AndroidEntryPoint(Fragment::class)
class Register2faUsingMobileFragment : Hilt_Register2faUsingMobileFragment(), View.OnClickListener,
    HCaptchaViewModel.CaptchaCaseListener {
    lateinit var binding: FragmentRegister2faUsingMobileBinding
    private var countryPicker: CountryPicker? = null
    /**
     * Scoped to the activity, so the send-code state and responseData are shared with other
     * fragments in the same activity.
     */
    private val viewModel: TwoFactorAuthenticationViewModel by activityViewModels()
    private val hCaptchaViewModel: HCaptchaViewModel by viewModels()

    companion object {
        // Lives in the companion, so the chosen dial code outlasts this fragment instance and is
        // shared by all instances; "+1" is used until the picker reports another code.
        var countryCode: String = "+1"
        const val PHONE = "phone"
        const val IS_LAST_ATTEMPT = "isLastAttempt"
        // Also held in the companion; it is empty until a captcha succeeds and is cleared after
        // every send result, so each send needs a new captcha.
        var reAndHCaptchaToken: String = ""
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentRegister2faUsingMobileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialise()
    }

    private fun initialise() {
        countryPicker = CountryPicker.newInstance("Select Country")
        // Resets the activity-scoped send state before collectUiState starts collecting it, so
        // this screen begins from a reset state.
        viewModel.resetSendCodeState()
        onClicks()
        showCountryPicker()
        handleOnBackPressed()
        getData()
        addPatterns()
        collectUiState()
    }

    private fun onClicks() {
        binding.buttonBack.setOnClickListener(this)
        binding.buttonSendotp.setOnClickListener(this)
        binding.layPhone.layCountrypicker.setOnClickListener(this)
        binding.layRecaptcha.root.setOnClickListener(this)
    }

    private fun showCountryPicker() {
        // Stores the picked dial code for validateAndCallApi and collectUiState, shows the
        // country's flag and closes the picker.
        countryPicker?.setListener { name, code, dial_code, flagDrawableResID ->
            countryCode = dial_code
            binding.layPhone.tvSpinner.setBackgroundResource(flagDrawableResID)
            countryPicker?.dismiss()
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            binding.buttonBack.id -> {
                findNavController().popBackStack()
            }

            binding.buttonSendotp.id -> {
                // The send is ignored unless the button's alpha is exactly 1.
                if (binding.buttonSendotp.alpha == 1f) {
                    validateAndCallApi()
                }
            }

            binding.layPhone.layCountrypicker.id -> {
                countryPicker?.show(
                    requireActivity().supportFragmentManager,
                    "COUNTRY_PICKER"
                )
            }

            binding.layRecaptcha.root.id -> {
                hCaptchaViewModel.verifyHCaptcha(requireActivity(), this)
            }
        }

    }

    private fun validateAndCallApi() {
        val phone = binding.layPhone.etMobile.text.toString()
        // With an empty number, the captcha error text is shown and no request is made.
        if (CommonFunctions.isEmpty(phone)) {
            binding.tvErrorCaptcha.visible()
        } else {
            binding.tvErrorCaptcha.invisible()
            if (CommonFunctions.isConnected(requireContext())) {
                CommonUtility.showProgressDialog(requireContext())
                // Builds the request from the typed number, the stored dial code and the current
                // captcha token, which is empty if no captcha has succeeded.
                val hashMap =
                    createInputObjectToSendOTP(phone, countryCode, reAndHCaptchaToken, requireContext())
                viewModel.sendVerificationCode(hashMap)
            } else {
                // Without a connection, only a snackbar is shown and no progress dialog is opened.
                CommonFunctions.seekingSnackBar(requireView(), Constants.INTERNET_MESSAGE, BarType.ERROR)
            }
        }
    }

    fun collectUiState() {
        // Collection is bound to the view's lifecycle, so it stops when the view is destroyed and
        // restarts with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sendVerificationCodeState.collect { state ->
                if (state is SendVerificationCodeState.Success) {
                    resetCaptcha()
                    // Joins the dial code and the typed digits with no separator; for example,
                    // "+1" and "5551234" give "+15551234", which is passed to the OTP screen with
                    // the last-attempt flag.
                    val phoneNo = countryCode + binding.layPhone.etMobile.text
                    CommonUtility.dismissProgressDialog()
                    findNavController().navigate(
                        R.id.action_from_register2faUsingMobileFragment_to_verify2faOtpFragment,
                        bundleOf(PHONE to phoneNo, IS_LAST_ATTEMPT to state.isLastAttempt)
                    )
                } else if (state is SendVerificationCodeState.Error) {
                    resetCaptcha()
                    // Disables the send button because resetCaptcha has just cleared the token and
                    // a new captcha is needed.
                    enableButton(false)
                    CommonUtility.dismissProgressDialog()
                    binding.layPhone.tvError.visible()
                    binding.layPhone.layPhone.setBackgroundResource(R.drawable.edit_text_normal_red_error)
                    binding.layPhone.tvError.text = state.errorMessage
                }
            }
        }
    }

    fun resetCaptcha(){
        reAndHCaptchaToken = ""
        binding.layRecaptcha.ivCheckbox.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.captcha_outline)
        // Clears the tick image so the checkbox shows only the empty outline again.
        binding.layRecaptcha.ivCheckbox.setImageResource(0)
    }

    private fun handleOnBackPressed() {
        // The callback is registered against viewLifecycleOwner, so it is removed when the view is
        // destroyed; while active, it replaces the default back action with a pop of the nav back
        // stack.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            })
    }

    private fun getData() {
        // Prefills the field with the mobile number already held in responseData and leaves the
        // field unchanged when that value is empty.
        val email = viewModel.responseData.data.securityUserMobile
        if (email.isNotEmpty()) {
            binding.layPhone.etMobile.setText(email)
        }

    }

    private fun addPatterns() {
        // Colours the text that matches the terms string and opens the terms page in a custom tab
        // when that text is tapped.
        PatternEditableBuilder().addPattern(
            Pattern.compile(getString(R.string.terms_cond)), resources.getColor(
                R.color.app_theme_color
            )
        ) { text: CharSequence? ->
            CommonUtility.openInCustomTab(
                activity,
                "https://www.app-site.example/terms/",
                "privacy"
            )
        }.into(binding.textView2)
    }

    override fun hCaptchaCallBack(isVerified: Boolean, token: String?, statusCode: Int) {
        // On success, the tick replaces the outline, any earlier phone error is cleared and the
        // token is kept for the next send.
        if (isVerified) {
            binding.layRecaptcha.ivCheckbox.background = null
            binding.layRecaptcha.ivCheckbox.setImageResource(R.drawable.ic_captcha_tick)
            binding.layPhone.layPhone.setBackgroundResource(R.drawable.edit_text_normal)
            binding.layPhone.tvError.gone()
            reAndHCaptchaToken = token.orEmpty()
            binding.tvErrorCaptcha.invisible()
        } else {
            binding.tvErrorCaptcha.visible()
            binding.layRecaptcha.ivCheckbox.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.captcha_outline)
            binding.layRecaptcha.ivCheckbox.setImageResource(0)
            // On failure, the token argument is appended to the error message after a line break.
            CommonFunctions.seekingSnackBar(
                binding.parent,
                getString(R.string.some_went_wrong) + "\n" + token,
                BarType.ERROR
            )
        }
        // Runs for both outcomes, so a failed captcha always leaves the send button disabled.
        enableButton(isVerified)
    }

    fun enableButton(isEnable:Boolean){
        val phone = binding.layPhone.etMobile.text.toString()
        // The button is enabled only when the caller passes true and the phone field is not empty
        // at that moment; typing afterwards does not re-run this check.
        if (isEnable && !CommonFunctions.isEmpty(phone)) {
            enableButtonState(requireContext(), binding.buttonSendotp)
        }else{
            disableButtonState(requireContext(), binding.buttonSendotp)
        }
    }
}
