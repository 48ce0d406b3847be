/*
 * Shows a dialog that checks a phone number with a six-digit one-time code and lets the user ask
 * for a new code once they pass an hCaptcha check. Arguments give the number and whether this is
 * the last attempt, which sets the countdown length. Clicks and code entry start requests on
 * TwoFactorAuthenticationViewModel and VerifyAddMobileViewModel. State flows from both view models
 * are collected for the view's lifetime, each through a collector object that gets this fragment.
 * The captcha token kept in reAndHCaptchaToken links the captcha callback to the resend and reset
 * requests, and showResetVerification switches between the normal code layout and the reset
 * layout.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentVerifyPhoneNumberDialogBinding
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.hcaptcha.HCaptchaViewModel
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.security.presentation.viewmodel.TwoFactorAuthenticationViewModel
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.VerifyAddMobileViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Hilt uses the explicit DialogFragment base to generate Hilt_VerifyPhoneNumberDialogFragment,
 * which this class extends so its view models can be injected.
 */
@AndroidEntryPoint(DialogFragment::class)
class VerifyPhoneNumberDialogFragment : Hilt_VerifyPhoneNumberDialogFragment(), View.OnClickListener,
    HCaptchaViewModel.CaptchaCaseListener,
    TextWatcher {
    /**
     * Fragment-scoped view model that sends, checks and resets verification codes; its three state
     * flows are collected in collectUiState.
     */
    private val viewModel: TwoFactorAuthenticationViewModel by viewModels()
    private val metadataViewModel: MetaDataViewModel by viewModels()
    internal lateinit var binding: FragmentVerifyPhoneNumberDialogBinding
    /**
     * Runs the countdown and the add-mobile call; internal so code in the same module can reach
     * it.
     */
    internal val verifyAddMobileViewModel: VerifyAddMobileViewModel by viewModels()
    /**
     * Filled from the "phone" argument in uiConditions and sent as "mobile" in every request;
     * stays empty if the argument is missing.
     */
    private var mobileNumber = ""
    var isLastAttempt = false
    private val hCaptchaViewModel: HCaptchaViewModel by viewModels()
    /**
     * Holds the last hCaptcha token. An empty value means no valid captcha, which blocks Send Code
     * Again; resetCaptcha and a failed callback clear it.
     */
    var reAndHCaptchaToken = ""
    /**
     * When true, showResetOrOtp shows the reset layout, and a passed captcha starts
     * resetVerification straight away.
     */
    var showResetVerification: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVerifyPhoneNumberDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Builds a plain Dialog with no title bar, a transparent window background, full width and
     * wrap-content height. The empty RelativeLayout is only first content, because DialogFragment
     * later sets the view from onCreateView as the dialog's content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val relativeLayout = RelativeLayout(requireActivity())
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        relativeLayout.layoutParams = params
        val builder = Dialog(requireActivity())
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        builder.setContentView(relativeLayout)
        val window: Window? = builder.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return builder
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping outside can cancel the dialog. Back finishes the host activity instead, through
        // the key listener and the callback registered in handleOnBackPressed.
        dialog?.setCancelable(true)
        initialise()
    }

    /**
     * Collectors are launched before uiConditions starts the countdown, and resetSendCodeState
     * clears any send-code state held in the view model before collection starts.
     */
    private fun initialise() {
        binding.otpView.setHideLineWhenFilled(false)
        binding.otpView.isFocusable = true
        binding.otpView.requestFocus()
        viewModel.resetSendCodeState()
        onClicks()
        collectUiState()
        handleOnBackPressed()
        uiConditions()
    }

    /**
     * this is used to handle onBackPressed
     */
    private fun handleOnBackPressed() {
        // Tied to viewLifecycleOwner, so the callback is removed when the dialog's view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })
        // A showing dialog receives the back key itself, so this listener is also needed. Checking
        // ACTION_UP means finish runs once per press rather than on both key down and key up.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                requireActivity().finish()
                true
            } else false
        }
    }

    private fun onClicks() {
        binding.verifyPhoneNumber.setOnClickListener(this)
        binding.sendCodeAgain.setOnClickListener(this)
        binding.codeSentToMessageWithEditOption.setOnClickListener(this)
        binding.buttonClose.setOnClickListener(this)
        binding.layRecaptcha.root.setOnClickListener(this)
        binding.otpView.addTextChangedListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.verifyPhoneNumber.id -> {
                // The button's alpha serves as its enabled flag, which afterTextChanged sets
                // through the enable/disable helpers. After a verify attempt the captcha is
                // cleared, so a later resend needs a fresh check.
                if (binding.verifyPhoneNumber.alpha == 1f) {
                    verifyCode()
                    resetCaptcha()
                }
            }

            binding.sendCodeAgain.id -> {
                // A resend needs a captcha token; without one only an error snackbar is shown.
                if (!CommonFunctions.isEmpty(reAndHCaptchaToken)) {
                    sendCodeAgain()
                } else {
                    CommonFunctions.seekingSnackBar(
                        requireView(),
                        getString(R.string.please_verify_that_you_are_a_human),
                        BarType.ERROR
                    )
                }
            }

            binding.layRecaptcha.root.id -> {
                hCaptchaViewModel.verifyHCaptcha(requireActivity(), this)
            }

            // The message text showing the number doubles as an edit link that opens the
            // add/update mobile screen.
            binding.codeSentToMessageWithEditOption.id -> findNavController().navigate(R.id.action_from_verifyPhoneNumberDialogFragment_to_addUpdateMobileHostFragment)

            binding.buttonClose.id -> requireActivity().finish()
        }
    }

    /**
     * this is to reset captcha layout
     */
    private fun resetCaptcha() {
        // Puts back the empty checkbox outline; setImageResource(0) removes the tick drawable.
        reAndHCaptchaToken = ""
        binding.layRecaptcha.ivCheckbox.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.captcha_outline)
        binding.layRecaptcha.ivCheckbox.setImageResource(0)
    }

    /**
     * this is used to set ui conditions
     */
    private fun uiConditions() {
        // A missing "phone" argument gives an empty number and a missing "isLastAttempt" gives
        // false, so a normal 30-second countdown starts.
        mobileNumber = arguments?.getString("phone").orEmpty()
        isLastAttempt = arguments?.getBoolean("isLastAttempt") ?: false
        val htmlText = getString(R.string.code_is_sent_to_mutable_label, mobileNumber)
        // The string resource holds HTML markup, so it is rendered with fromHtml rather than set
        // as plain text.
        binding.codeSentToMessageWithEditOption.text =
            Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
        startCountDown(isLastAttempt)
    }

    /**
     * Called when the countdown ends: it hides the timer and shows the captcha block, so the user
     * can pass the check before asking for a new code.
     */
    fun timerFinishUiState() {
        binding.requestedOtpTimer.gone()
        binding.layCaptcha.visible()
    }

    /**
     * this is used to get isVerified recaptcha
     * @param isVerified true if recaptcha is verified
     * @param token if true return not null  otherwise null
     */
    override fun hCaptchaCallBack(isVerified: Boolean, token: String?, statusCode: Int) {
        if (isVerified) {
            binding.layRecaptcha.ivCheckbox.background = null
            binding.layRecaptcha.ivCheckbox.setImageResource(R.drawable.ic_captcha_tick)
            // A verified callback with a null token still stores "", so Send Code Again stays
            // blocked.
            reAndHCaptchaToken = token ?: ""
            binding.tvErrorCaptcha.visibility = View.GONE
            if (showResetVerification) resetVerification()
        } else {
            reAndHCaptchaToken = ""
            binding.tvErrorCaptcha.visibility = View.VISIBLE
            binding.layRecaptcha.ivCheckbox.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.captcha_outline)
            binding.layRecaptcha.ivCheckbox.setImageResource(0)
            // On failure the token argument is added to the snackbar text on a new line.
            CommonUtility.showSnackBar(requireView(), getString(R.string.some_went_wrong) + "\n" + token)
        }
    }

    /**
     * this is used to send verification code again
     */
    private fun sendCodeAgain() {
        // Shows a progress dialog before the request; the result comes back through
        // sendVerificationCodeState.
        if (CommonFunctions.isConnected(requireContext())) {
            CommonUtility.showProgressDialog(requireContext())
            val params = HashMap<String, String>()
            params["mobile"] = mobileNumber
            params["h-captcha-response"] = reAndHCaptchaToken
            // "phone_number_setup" is the type sent with both the send and verify requests.
            params["type"] = "phone_number_setup"
            viewModel.sendVerificationCode(params)
        } else {
            CommonFunctions.seekingSnackBar(requireView(), Constants.INTERNET_MESSAGE, BarType.ERROR)
        }
    }

    /**
     * this is used to verify code
     */
    private fun verifyCode() {
        val otpCode = binding.otpView.editableText.toString()
        // A blank code shows the error and returns before any network check or request.
        if (otpCode.isBlank()) {
            binding.errorOtp.visible()
            return
        }
        binding.errorOtp.invisible()
        // Sets the OTP underline back to its normal color once a code is present.
        binding.otpView?.setLineColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.background42
            )
        )
        val params = HashMap<String, String>()
        params["mobile"] = mobileNumber
        params["otp"] = otpCode
        params["type"] = "phone_number_setup"
        if (CommonUtility.isNetworkAvailable(requireActivity())) {
            CommonUtility.showProgressDialog(requireContext())
            viewModel.verifyVerificationCode(params)
        } else {
            CommonUtility.showSnackBar(requireView(), Constants.INTERNET_MESSAGE)
        }
    }

    /**
     * this is used to reset the verification with the captcha token
     */
    private fun resetVerification() {
        // The captcha token and number are passed directly rather than in a parameter map; the
        // result arrives on resetVerificationCodeState.
        if (CommonUtility.isNetworkAvailable(requireActivity())) {
            CommonUtility.showProgressDialog(requireContext())
            viewModel.resetVerification(
                reAndHCaptchaToken,
                mobileNumber
            )
        } else {
            CommonUtility.showSnackBar(requireView(), Constants.INTERNET_MESSAGE)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Exactly six characters enable Verify; any other length, such as 5 or 7, disables it.
        if (s.toString().length == 6) {
            enableButtonState(requireContext(), binding.verifyPhoneNumber)
        } else {
            disableButtonState(requireContext(), binding.verifyPhoneNumber)
        }
    }

    /**
     * Each flow is collected in its own coroutine on the view lifecycle scope, so all five run
     * together and stop when the view is destroyed.
     */
    private fun collectUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sendVerificationCodeState.collect(SendVerificationCodeCollector(this@VerifyPhoneNumberDialogFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.verificationCodeState.collect(VerificationCodeCollector(this@VerifyPhoneNumberDialogFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.resetVerificationCodeState.collect(ResetVerificationCodeCollector(this@VerifyPhoneNumberDialogFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            verifyAddMobileViewModel.verifyAddMobileNumberStates.collect(
                AddMobileNumberCollector(
                    this@VerifyPhoneNumberDialogFragment
                )
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            verifyAddMobileViewModel.timerState.collect(
                CountdownCollector(
                    this@VerifyPhoneNumberDialogFragment
                )
            )
        }
    }

    /**
     * this function is used to start count down
     */
    fun startCountDown(isLastAttempt: Boolean) {
        // A last attempt waits 3,600,000 ms (one hour) and otherwise 30,000 ms; with 1,000 ms
        // ticks that gives 3,600 or 30 ticks.
        verifyAddMobileViewModel.startCountDown(if (isLastAttempt)
            HOUR_MILLIS else HALF_MINUTES_MILLIS, TICK_INTERVAL
        )
    }

    companion object {
        const val HOUR_MILLIS = 3600000L
        const val HALF_MINUTES_MILLIS = 30_000L
        const val TICK_INTERVAL = 1_000L
        const val SIXTY: Int = 60
    }

    /**
     * this is used to call verifyAddMobileNumberApi
     * @param mobileToken
     */
    fun callAuthApi(mobileToken: String) {
        // An empty token finishes the activity without a request. Otherwise "mobile_token" is sent
        // together with the current user's UID.
        val params = HashMap<String, Any>()
        if (!CommonFunctions.isEmpty(mobileToken)) {
            params["mobile_token"] = mobileToken
            verifyAddMobileViewModel.verifyAddMobileNumber(metadataViewModel.getUserUID(), params)
        } else requireActivity().finish()
    }

    /**
     * shows the reset verification layout when showResetVerification is set,
     * else the normal otp layout
     */
    fun showResetOrOtp() {
        // The reset layout hides the code entry, captcha, Verify and error views, while
        // sendCodeAgain is made invisible so its space is kept. The normal branch makes each of
        // these visible except errorOtp, which keeps its current visibility.
        if (showResetVerification) {
            binding.labelDescriptionWhenReset.visible()
            binding.layCaptcha.gone()
            binding.layOtpView.gone()
            binding.errorOtp.invisible()
            binding.verifyPhoneNumber.gone()
            binding.sendCodeAgain.invisible()
        } else {
            binding.labelDescriptionWhenReset.gone()
            binding.layCaptcha.visible()
            binding.sendCodeAgain.visible()
            binding.layOtpView.visible()
            binding.verifyPhoneNumber.visible()
        }
    }
}
