/*
 * Verifies a phone number with a six-digit SMS code, then links that phone to the signed-in user's
 * account. The entered code is sent to the view model. A successful result carries a mobile token,
 * which callAuthApi submits. The app then either shows a recovery-code popup or finishes the
 * activity. Resending a code needs a captcha token and a finished countdown. Certain errors switch
 * the screen into a reset mode in which passing the captcha alone starts a reset request. The
 * fields reAndHCaptchaToken, showResetVerification and isLastAttempt carry state between the click
 * handlers, the captcha callback and the four state collectors.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.presentation.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentVerify2faOtpBinding
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.hcaptcha.HCaptchaViewModel
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.ResetVerificationCodeState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.SendVerificationCodeState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.VerificationCodeState
import com.torrevel.seekingarrangement.kotlin.features.security.data.common.SettingGoogleAuthState
import com.torrevel.seekingarrangement.kotlin.features.security.data.common.createBodySendOTPCodeAgain
import com.torrevel.seekingarrangement.kotlin.features.security.data.common.createInputObjectForVerifyCode
import com.torrevel.seekingarrangement.kotlin.features.security.data.common.setClickablePartOfText
import com.torrevel.seekingarrangement.kotlin.features.security.presentation.viewmodel.TwoFactorAuthenticationViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * The fragment is its own click listener, the text watcher for the OTP field and the receiver of
 * captcha results, so each of these callbacks writes to the same fragment fields.
 */
@AndroidEntryPoint(Fragment::class)
class Verify2faOtpFragment : Hilt_Verify2faOtpFragment(), View.OnClickListener, TextWatcher, HCaptchaViewModel.CaptchaCaseListener {

    /**
     * This is assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: FragmentVerify2faOtpBinding
    internal val viewModel: TwoFactorAuthenticationViewModel by viewModels()
    private val metadataViewModel: MetaDataViewModel by viewModels()
    private val hCaptchaViewModel: HCaptchaViewModel by viewModels()
    /**
     * This holds the token from the latest passed captcha, and an empty value means none. It is
     * cleared after a verify tap, a failed captcha and either reset result. Resending needs it to
     * be non-empty.
     */
    private var reAndHCaptchaToken = ""
    private var mobileNumber = ""
    /**
     * This starts from the navigation argument and is replaced by each successful resend. It
     * chooses between the one-hour and thirty-second countdowns.
     */
    internal var isLastAttempt=false
    /**
     * This becomes true after a resend error or a verify error with one specific code. While it is
     * true, a passed captcha triggers resetVerification at once. It is cleared when the reset
     * succeeds.
     */
    internal var showResetVerification=false

    private var timerOTPRequest: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentVerify2faOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The timer is cancelled here so that its ticks stop writing to views that are being torn
     * down.
     */
    override fun onDestroyView() {
        timerOTPRequest?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        initialise()
    }

    private fun initialise() {
        binding.otpView.setHideLineWhenFilled(false)
        binding.otpView?.setFocusable(true)
        binding.otpView?.requestFocus()
        // The send-code state is reset before collectUiState begins collecting it.
        viewModel.resetSendCodeState()
        onClicks()
        handleOnBackPressed()
        getData()
        collectUiState()
    }


    private fun onClicks() {
        binding.editPhoneNumber.setOnClickListener(this)
        binding.verifyPhoneNumber.setOnClickListener(this)
        binding.buttonBack.setOnClickListener(this)
        binding.sendCodeAgain.setOnClickListener(this)
        binding.layRecaptcha.root.setOnClickListener(this)
        binding.otpView.addTextChangedListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.verifyPhoneNumber.id -> {
                // The button is never disabled for clicks, so an alpha of exactly 1 is the test
                // for enabled. Taps at any other alpha do nothing.
                if (binding.verifyPhoneNumber.alpha == 1f) {
                    verifyCode()
                    // The captcha is cleared after every verify attempt, so a later resend needs a
                    // new captcha.
                    resetCaptcha()
                }
            }

            binding.editPhoneNumber.id -> {
                findNavController().popBackStack()

            }
            binding.layRecaptcha.root.id -> {
                hCaptchaViewModel.verifyHCaptcha(requireActivity(), this)
            }

            binding.buttonBack.id -> {
                findNavController().popBackStack()
            }

            binding.sendCodeAgain.id -> {
                // A resend without a passed captcha only shows an error message.
                if (!CommonFunctions.isEmpty(reAndHCaptchaToken)) {
                    sendCodeAgain()
                } else {
                    CommonFunctions.seekingSnackBar(
                        requireView(), getString(R.string.please_verify_that_you_are_a_human),
                        BarType.ERROR
                    )
                }
            }

        }
    }

    /**
     * This clears the token and the tick image, which puts the checkbox back in its unchecked
     * look.
     */
    private fun resetCaptcha() {
        reAndHCaptchaToken = ""
        binding.layRecaptcha.ivCheckbox.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.captcha_outline)
        binding.layRecaptcha.ivCheckbox.setImageResource(0)
    }

    override fun afterTextChanged(editable: Editable) {
        val pinLength = editable.toString().length
        // The verify button is enabled only at exactly six characters. For example, five
        // characters leave it disabled, six enable it, and deleting one disables it again.
        if (pinLength == 6) {
            enableButtonState(requireContext(), binding.verifyPhoneNumber)
        } else {

            disableButtonState(requireContext(), binding.verifyPhoneNumber)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * On success the token is stored, with null becoming empty, and the error text is hidden. In
     * reset mode the reset request is sent at once with this token. On failure the token argument
     * is appended to the error snackbar.
     */
    override fun hCaptchaCallBack(isVerified: Boolean, token: String?, statusCode: Int) {
        if (isVerified) {
            binding.layRecaptcha.ivCheckbox.background = null
            binding.layRecaptcha.ivCheckbox.setImageResource(R.drawable.ic_captcha_tick)
            reAndHCaptchaToken = token ?: ""
            binding.tvErrorCaptcha.visibility = View.GONE
           if(showResetVerification){
               resetVerification()
           }
        } else {
            reAndHCaptchaToken = ""
            binding.tvErrorCaptcha.visibility = View.VISIBLE
            binding.layRecaptcha.ivCheckbox.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.captcha_outline)
            binding.layRecaptcha.ivCheckbox.setImageResource(0)
            CommonUtility.showSnackBar(
                requireView(),
                getString(R.string.some_went_wrong) + "\n" + token
            )

        }
    }

    private fun getData() {
        // If the arguments are missing, the phone number is empty and isLastAttempt is false.
        mobileNumber = arguments?.getString("phone") ?: ""
        isLastAttempt = arguments?.getBoolean("isLastAttempt",false) ?: false
        binding.tvMobileNumber.text = getString(R.string.sent_sms_label_wth_value, mobileNumber)
        // The countdown starts as soon as the screen loads, so a resend cannot be offered until it
        // ends.
        startCountDown()
    }

    private fun collectUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sendVerificationCodeState.collect {
                when (it) {
                    is SendVerificationCodeState.Loading -> {
                    }

                    is SendVerificationCodeState.Success -> {
                        CommonUtility.dismissProgressDialog()
                        // The server's answer decides the next countdown length, and the timer
                        // restarts with it.
                        isLastAttempt=it.isLastAttempt
                        startCountDown()
                    }

                    is SendVerificationCodeState.Error -> {
                        CommonUtility.dismissProgressDialog()
                        CommonUtility.showSnackBar(binding.root, it.errorMessage)
                        // A failed resend switches the layout into reset mode.
                        showResetVerification=true
                        showResetOrOtp()
                    }
                    else -> {
                        CommonUtility.dismissProgressDialog()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.verificationCodeState.collect {
                when (it) {
                    is VerificationCodeState.Loading -> {

                    }

                    is VerificationCodeState.Success -> {
                        CommonUtility.dismissProgressDialog()
                        val token = it.token
                        // The token from a successful verification goes straight into the
                        // account-linking call.
                        callAuthApi(token)
                    }

                    is VerificationCodeState.Error -> {
                        CommonUtility.dismissProgressDialog()

                           binding.errorOtp?.visibility = View.VISIBLE
                            binding.errorOtp.setClickablePartOfText(
                                it.errorMessage,
                                getString(R.string.customer_support)
                            ) {
                                CommonUtility.openInCustomTab(
                                    activity, "https://www.app.example/help/ticket",
                                    "privacy"
                                )
                            }

                            binding.otpView?.setHideLineWhenFilled(false)
                            val colorLineError =
                                ContextCompat.getColor(requireContext(), R.color.saLineError)
                            binding.otpView?.setLineColor(colorLineError)
                            // Only this error code switches to reset mode. Other errors leave the
                            // OTP field in place for another try.
                            if(it.code==40076009){
                                showResetVerification=true
                                showResetOrOtp()
                            }



                    }

                    else -> {
                        CommonUtility.dismissProgressDialog()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.resetVerificationCodeState.collect {
                when (it) {
                    is ResetVerificationCodeState.Loading -> {

                    }

                    is ResetVerificationCodeState.Success -> {
                        CommonUtility.dismissProgressDialog()
                        // The captcha token is cleared, so a resend after returning to the OTP
                        // layout needs a new captcha.
                        reAndHCaptchaToken = ""
                        showResetVerification=false
                        showResetOrOtp()
                    }

                    is ResetVerificationCodeState.Error -> {
                        CommonUtility.dismissProgressDialog()
                        reAndHCaptchaToken = ""
                        binding.errorOtp?.visibility = View.VISIBLE
                        binding.errorOtp?.text = it.errorMessage
                    }
                    else -> {
                        CommonUtility.dismissProgressDialog()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.verifyMobileNumberAuthStates.collect {
                when (it) {
                    is SettingGoogleAuthState.Success -> {
                        // The state is reset before the popup or finish is handled.
                        viewModel.resetVerifyMobileNumberAuthStates()
                        CommonUtility.dismissProgressDialog()
                        // An empty recovery code skips the popup and finishes the activity
                        // directly.
                        if (it.result.twoFactorRecoveryCode.isNotEmpty()) {
                            showRecoveryCodePopup(it.result.twoFactorRecoveryCode)
                        } else {
                            showMessageAndFinish()
                        }
                    }

                    else -> {
                        CommonUtility.dismissProgressDialog()
                    }
                }
            }
        }
    }

    /**
     * A null or empty token finishes the activity without calling the API. Otherwise the token is
     * sent under mobile_token along with the user's UID.
     */
    internal fun callAuthApi(mobileToken: String?) {
        val map = HashMap<String, Any>()
        if (!CommonFunctions.isEmpty(mobileToken)) {
            map["mobile_token"] = mobileToken.orEmpty()
            viewModel.verifyMobileNumberAuth(metadataViewModel.getUserUID(), map)
        } else {
            requireActivity().finish()
        }
    }


    /**
     * A touch outside cannot dismiss the popup. Okay needs a network connection. It sends an empty
     * map to verifyRecoveryCodeSettings and finishes the activity without waiting for that result.
     */
    internal fun showRecoveryCodePopup(recCode: String) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.recovery_code_show_popup)
        dialog.setCanceledOnTouchOutside(false)
        val okayBtn = dialog.findViewById(R.id.button_okay) as Button
        val mLayout = dialog.findViewById(R.id.out_lay) as RelativeLayout
        dialog.findViewById<TextView>(R.id.textViewRecoveryCode).text = recCode
        okayBtn.setOnClickListener {
            val map = HashMap<String, Any>()
            if (CommonUtility.isNetworkAvailable(context)) {
                dialog.dismiss()
                viewModel.verifyRecoveryCodeSettings(metadataViewModel.getUserUID(), map)
                showMessageAndFinish()
            } else {
                CommonUtility.showSnackBar(mLayout, Constants.INTERNET_MESSAGE)
            }
        }
        val window: Window? = dialog.window
        if (window != null) {
            // This widens the dialog to the full screen width, and its height follows the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog.show()
    }

    internal fun showMessageAndFinish() {
        requireActivity().finish()
    }

    /**
     * The system back action finishes the whole activity, while the on-screen back button only
     * pops the fragment. The callback is bound to viewLifecycleOwner, so it is removed together
     * with the view.
     */
    private fun handleOnBackPressed() {
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }


    internal fun startCountDown() {
        // Any running timer is cancelled first, so two timers never write to the label at once.
        timerOTPRequest?.cancel()
        // The duration is 3,600,000 ms on the last attempt and 30,000 ms otherwise, with one tick
        // every 1,000 ms.
        val time = if (isLastAttempt) HOUR_MILLIS else HALF_MINUTES_MILLIS
        timerOTPRequest = object : CountDownTimer(time.toLong(), TICK_INTERVAL.toLong()) {
            override fun onTick(millisUntilFinished2: Long) {
                // Seconds are computed as ms / 1000 % 60, padded to two digits. For 125,400 ms
                // this gives 125 % 60 = 5, shown as "05". On the last attempt the minutes come
                // from the full remaining time, so the label reads "2:05". Otherwise it is always
                // "00:ss", which works because the short timer never exceeds 30 seconds.
                var seconds: String = (millisUntilFinished2 / TICK_INTERVAL % SIXTY).toString()
                //Minutes
                val minutes =
                    if (isLastAttempt) TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished2) else 0
                if (seconds.length == 1) {
                    seconds = "0$seconds"
                }

                binding.requestedOtpTimer.visibility = View.VISIBLE

                val time = if (isLastAttempt) "$minutes:$seconds" else "00:$seconds"
                binding.requestedOtpTimer.text =
                    getString(R.string.code_should_arrive_in_label_with_value, time)

            }

            // When the countdown ends, the timer text is hidden and the captcha row is shown,
            // which opens the way to a resend.
            override fun onFinish() {
                timerOTPRequest?.cancel()
                timerFinishUiState()
            }
        }.start()

    }


    private fun timerFinishUiState() {
        binding.requestedOtpTimer.gone()
        binding.layCaptcha.visible()
    }

    /**
     * This swaps between the reset layout and the OTP layout. The captcha row is visible in both,
     * and the OTP error is hidden only in reset mode.
     */
    internal fun showResetOrOtp(){
        if (showResetVerification) {
            binding.layOtp.gone()
            binding.layEdit.gone()
            binding.labelDescriptionWhenReset.visible()
            binding.layCaptcha.visible()
            binding.layAction.gone()
            binding.sendCodeAgain.invisible()
            binding.errorOtp?.invisible()
        } else {
            binding.layAction.visible()
            binding.layOtp.visible()
            binding.layEdit.visible()
            binding.labelDescriptionWhenReset.gone()
            binding.layCaptcha.visible()
            binding.sendCodeAgain.visible()
        }
    }


    private fun verifyCode() {
        val otp = binding.otpView.editableText.toString()
        // Because afterTextChanged gates the button on six characters, this branch is reached only
        // when the field is blank.
        if (otp.isNullOrBlank()) {
            binding.errorOtp?.visible()
        } else {
            binding.errorOtp?.invisible()
            // This restores the normal underline color after a previous verify error set the error
            // color.
            val colorLineError = ContextCompat.getColor(requireContext(), R.color.background42)
            binding.otpView?.setLineColor(colorLineError)

            val map =
                createInputObjectForVerifyCode(otp, mobileNumber, requireContext())
                if (CommonUtility.isNetworkAvailable(requireActivity())) {
                    CommonUtility.showProgressDialog(requireContext())
                    viewModel.verifyVerificationCode(map)
                } else {
                    CommonUtility.showSnackBar(requireView(), Constants.INTERNET_MESSAGE)
                }

        }

    }

    /**
     * The request carries the phone number and the current captcha token. The send-code collector
     * dismisses the progress dialog on every non-loading state.
     */
    private fun sendCodeAgain() {
        if (CommonFunctions.isConnected(requireContext())) {
            CommonUtility.showProgressDialog(requireContext())
            val map =
                createBodySendOTPCodeAgain(mobileNumber, reAndHCaptchaToken, requireContext())
            viewModel.sendVerificationCode(map)
        } else {
            CommonFunctions.seekingSnackBar(
                requireView(),
                Constants.INTERNET_MESSAGE,
                BarType.ERROR
            )
        }
    }

    /**
     * This is called from the captcha callback in reset mode, so reAndHCaptchaToken holds the
     * token that was just issued.
     */
    private fun resetVerification() {
        if (CommonUtility.isNetworkAvailable(requireActivity())) {
            CommonUtility.showProgressDialog(requireContext())
            viewModel.resetVerification(reAndHCaptchaToken,mobileNumber)
        } else {
            CommonUtility.showSnackBar(requireView(), Constants.INTERNET_MESSAGE)
        }
    }

    /**
     * All values are in milliseconds except SIXTY, which is the seconds-per-minute wrap used by
     * the timer label.
     */
    companion object {
        const val TICK_INTERVAL=1000
        const val HALF_MINUTES_MILLIS=30000
        const val SIXTY=60
        const val HOUR_MILLIS=3600000
    }
}
