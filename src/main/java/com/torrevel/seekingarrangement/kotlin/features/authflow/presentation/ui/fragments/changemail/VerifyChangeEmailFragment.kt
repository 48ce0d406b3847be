/*
 * Runs the screen where the user confirms a changed email address by entering a six-character
 * code. On creation it shows the address held by the activity-scoped ChangeEmailViewModel, starts
 * a 30-second countdown and begins collecting verification state. Typing enables the continue
 * button only at six characters, and pressing it submits the code. A Success state triggers the
 * email change and a fraud check, shows a snackbar and then finishes the activity. When the
 * countdown ends, a resend link opens a dialog whose captcha check, via HCaptchaViewModel, stores
 * a token that sendCodeAgain sends with a new code request.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.changemail

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ResendEmailOtpDialogBinding
import com.torrevel.seekingarrangement.databinding.VerifyChangeEmailFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.hcaptcha.HCaptchaViewModel
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.common.ResendEmailOtp
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.common.openResendEmailDialog
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.VerificationCodeState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.ChangeEmailViewModel
import com.torrevel.seekingarrangement.kotlin.features.fraudcheck.presentation.viewmodels.FraudCheckViewModel
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.repositories.SaAuthManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The fragment itself serves as the click listener, the text watcher for the code field, the
 * resend callback for the dialog and the captcha result listener, so all those events land in the
 * methods below.
 */
@AndroidEntryPoint(Fragment::class)
class VerifyChangeEmailFragment : Hilt_VerifyChangeEmailFragment(), View.OnClickListener, TextWatcher, ResendEmailOtp, HCaptchaViewModel.CaptchaCaseListener {

    private var _binding: VerifyChangeEmailFragmentBinding? = null
    /**
     * Nullable view binding set in onCreateView. Code run during view creation uses !!, while
     * later callbacks use ?. so a missing view does nothing instead of throwing.
     */
    private val binding get() = _binding

    private var mContext: Context? = null
    private var saAuthManager: SaAuthManager? = null

    /**
     * Assigned by each startCountDown call, which replaces the previous timer, so onDestroyView
     * must check isInitialized before cancelling.
     */
    private lateinit var timerOTPRequest: CountDownTimer

    /**
     * Activity-scoped, so this fragment shares the email address and verification state with other
     * fragments of the same activity.
     */
    internal val changeEmailViewModel by activityViewModels<ChangeEmailViewModel>()
    private val hCaptchaViewModel by viewModels<HCaptchaViewModel>()
    internal val fraudCheckViewModel by activityViewModels<FraudCheckViewModel>()

    /**
     * Kept so that hCaptchaCallBack, which arrives after the captcha finishes, can update the open
     * dialog's checkbox, error text and resend button.
     */
    private var bindingResendDialog: ResendEmailOtpDialogBinding? = null
    /**
     * Holds the token from the last successful captcha; sendCodeAgain passes it to createEmailOtp.
     */
    private var reAndHCaptchaToken: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = VerifyChangeEmailFragmentBinding.inflate(inflater, container, false)
        // init needs _binding, so it must run after inflation and before the root is returned.
        init()
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)
        return binding!!.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDestroyView() {
        // Cancels the countdown so ticks and onFinish do not write to views after the view is
        // gone.
        if (::timerOTPRequest.isInitialized) timerOTPRequest.cancel()
        super.onDestroyView()
    }

    private fun init() {
        saAuthManager = ModelManager.getInstance().saAuthManager

        CommonFunctions.showKeyboard(requireContext(), binding!!.root)

        onClickListeners()
        setEmailAddress()
        // Starts with the timer shown and the resend link hidden; the link only appears when the
        // countdown finishes.
        startCountDown()
        collectUiState()

        binding!!.otpView.setLineColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.accent_color
            )
        )
    }

    private fun setEmailAddress() {
        binding!!.emailAddress.text = changeEmailViewModel.getEmailAddress()
    }

    private fun onClickListeners() {
        binding!!.buttonContinue.setOnClickListener(this)
        binding!!.backArrow.setOnClickListener(this)
        binding!!.editEmailAddress.setOnClickListener(this)
        binding!!.otpView.addTextChangedListener(this)
        binding!!.sendCodeAgain.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both controls return to the previous screen, where the address can be edited.
            R.id.backArrow, R.id.editEmailAddress -> {
                findNavController().popBackStack()
            }

            R.id.buttonContinue -> {
                CommonFunctions.hideSoftKeyboard(requireContext(), binding!!.root)
                CommonUtility.showProgressDialog(requireContext())
                // The button is only enabled at six characters (see afterTextChanged), so this is
                // normally a full code.
                val otp = binding!!.otpView.editableText.toString()
                // Clears any earlier error styling before the new request; the progress dialog
                // shown above is dismissed by the Success or Error branch in collectUiState.
                binding?.errorOtp?.gone()
                binding!!.otpView.setLineColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.background42
                    )
                )
                changeEmailViewModel.verifyEmailOtp(otp)
            }

            R.id.sendCodeAgain -> {
                // The dialog gets this fragment as its ResendEmailOtp callback, and the lambda
                // receives the dialog's binding to start the captcha.
                requireContext().openResendEmailDialog(this) {
                    it.redirectToCaptchaTypeShow()
                }
            }
        }
    }

    /**
     * Stores the dialog binding before starting the captcha, because the result comes back later
     * through hCaptchaCallBack and must reach this dialog.
     */
    private fun ResendEmailOtpDialogBinding.redirectToCaptchaTypeShow() {
        bindingResendDialog = this
        hCaptchaViewModel.verifyHCaptcha(requireActivity(), this@VerifyChangeEmailFragment)
    }

    private fun collectUiState() {
        // The reset runs before the collector starts, as the activity-scoped view model can still
        // hold a state from an earlier view.
        changeEmailViewModel.resetUiState()
        // Scoped to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            changeEmailViewModel.verificationCodeState.collect {
                when (it) {
                    is VerificationCodeState.Loading -> {
                    }

                    is VerificationCodeState.Success -> {
                        CommonUtility.dismissProgressDialog()
                        // Applies the new address using the token the view model recorded for the
                        // verified code, then runs a fraud check on the address alone.
                        changeEmailViewModel.changeEmail(
                            changeEmailViewModel.getEmailAddress(),
                            changeEmailViewModel.getEmailTokenVerified()
                        )
                        fraudCheckViewModel.fraudCheck(
                            requireActivity(),
                            changeEmailViewModel.getEmailAddress(),
                            FraudCheckViewModel.PayloadTypes.EmailOnly
                        )
                        binding?.root?.let {
                            CommonFunctions.seekingSnackBar(
                                it,
                                getString(R.string.email_changed_successfully),
                                BarType.SUCCESS
                            )
                        }
                        // Suspends inside the collector so the success snackbar stays visible for
                        // one second before the activity closes.
                        delay(1000L)
                        requireActivity().finish()
                    }

                    is VerificationCodeState.Error -> {
                        CommonUtility.dismissProgressDialog()
                        binding?.root?.let {
                            CommonFunctions.seekingSnackBar(
                                it,
                                getString(R.string.email_not_updated_message),
                                BarType.ERROR
                            )
                        }
                        // Shows the inline error and turns the code field's lines red; the
                        // continue branch resets them on the next attempt.
                        binding?.errorOtp?.visible()
                        binding?.errorOtp?.text = getString(R.string.please_enter_the_correct_code)
                        binding?.otpView?.setHideLineWhenFilled(false)
                        binding?.otpView?.setLineColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.saLineError
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    private fun startCountDown() {
        binding!!.requestedOtpTimer.visible()
        binding!!.sendCodeAgain.gone()

        // Runs for 30000 ms with a tick every 1000 ms.
        timerOTPRequest = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Modulo 60 keeps only the seconds part; since the timer never exceeds a minute,
                // minutes are always written as 00. For example, 9400 ms gives 9 seconds, padded
                // to "09", shown as "00:09".
                val number = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60

                var second = number.toString()
                if (second.length == 1) second = "0$second"

                binding!!.requestedOtpTimer.text = getString(
                    R.string.code_should_arrive_in_label_with_value,
                    "00:$second"
                )
            }

            override fun onFinish() {
                // When the countdown ends, the timer label is swapped for the resend link.
                timerOTPRequest.cancel()
                didNotGetCodeUi()
            }
        }.start()
    }

    private fun didNotGetCodeUi() {
        binding!!.sendCodeAgain.visible()
        binding!!.requestedOtpTimer.gone()
    }

    override fun afterTextChanged(s: Editable?) {
        // Exactly six characters enables the button; any other length, or a null value, disables
        // it.
        if (s?.toString()?.length == 6) {
            enableButtonState(requireContext(), binding?.buttonContinue)
        } else {
            disableButtonState(requireContext(), binding?.buttonContinue)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
        Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
        Unit

    /**
     * Called from the resend dialog; it requests a new code for the same address with the stored
     * captcha token and restarts the 30-second countdown, which hides the resend link again.
     */
    override fun sendCodeAgain() {
        changeEmailViewModel.createEmailOtp(changeEmailViewModel.getEmailAddress(), reAndHCaptchaToken)
        startCountDown()
    }

    /**
     * On success it shows a tick and enables the dialog's resend button only when a token was
     * returned, storing that token. On failure it shows the captcha error, restores the empty
     * checkbox outline and shows a snackbar with a generic message followed by the returned token
     * text.
     */
    override fun hCaptchaCallBack(isVerified: Boolean, token: String?, statusCode: Int) {
        if (isVerified) {
            bindingResendDialog?.layRecaptcha?.ivCheckbox?.background = null
            bindingResendDialog?.layRecaptcha?.ivCheckbox?.setImageResource(R.drawable.ic_captcha_tick)
            token?.let {
                reAndHCaptchaToken = it
                bindingResendDialog?.buttonResend?.isEnabled = true
            }
            bindingResendDialog?.errorCaptcha?.invisible()
        } else {
            bindingResendDialog?.errorCaptcha?.visible()
            bindingResendDialog?.layRecaptcha?.ivCheckbox?.background =
                ResourcesCompat.getDrawable(resources, R.drawable.captcha_outline, null)
            // Resource id 0 clears the tick image, leaving only the outline background.
            bindingResendDialog?.layRecaptcha?.ivCheckbox?.setImageResource(0)
            CommonUtility.showSnackBar(
                binding?.root,
                """
     ${getString(R.string.some_went_wrong)}
     $token
     """.trimIndent()
            )
        }
    }
}
