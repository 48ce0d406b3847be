/*
 * Lets the user type the six-digit code emailed to them, checks it, and finishes a passwordless
 * login. onCreateView inflates the layout and calls init, which wires the listeners, shows the
 * address, starts a 30-second countdown and collects the view model's verification state. Continue
 * sends the code to emailPromptViewModel. A Success state confirms the email, shows a
 * congratulations dialog and then calls navigateToMain. Resending goes from the dialog to
 * hCaptcha, then to hCaptchaCallBack, which stores the token, and then to sendCodeAgain, which
 * requests a new code and restarts the countdown. onDestroyView cancels the timer that init
 * created.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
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
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.ResendEmailOtpDialogBinding
import com.torrevel.seekingarrangement.databinding.VerifyEmailFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.hcaptcha.HCaptchaViewModel
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.common.congratulationsDialog
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.common.openResendEmailDialog
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.common.ResendEmailOtp
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.VerificationCodeState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.EmailPromptViewModel
import com.torrevel.seekingarrangement.kotlin.features.fraudcheck.presentation.viewmodels.FraudCheckViewModel
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The class itself is the click listener, the code watcher, the resend-dialog target and the
 * captcha listener, so each callback below reaches this one instance.
 */
@AndroidEntryPoint(Fragment::class)
class VerifyOtpFromEmailPromptFragment : Hilt_VerifyOtpFromEmailPromptFragment(), View.OnClickListener, TextWatcher,
    ResendEmailOtp, HCaptchaViewModel.CaptchaCaseListener {
    /**
     * Set in onCreateView, and every view access below goes through safe calls on it.
     */
    internal var binding: VerifyEmailFragmentBinding? = null
    /**
     * Holds the resend dialog's views once a captcha starts from that dialog. Until then it is
     * null, so the captcha callback's view updates do nothing.
     */
    private var bindingResendDialog: ResendEmailOtpDialogBinding? = null
    private var mContext: Context? = null
    /**
     * Assigned by startCountDown, which init runs, so onDestroyView can cancel it only after
     * onCreateView has completed.
     */
    private lateinit var timerOTPRequest: CountDownTimer
    /**
     * These activity-scoped view models are shared with other screens of the same activity. Only
     * hCaptchaViewModel is scoped to this fragment.
     */
    private val emailPromptViewModel: EmailPromptViewModel by activityViewModels()
    private val hCaptchaViewModel: HCaptchaViewModel by viewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val fraudCheckViewModel: FraudCheckViewModel by activityViewModels()
    /**
     * Stays empty until a verified captcha returns a non-null token, and is then sent with each
     * createEmailOtp request.
     */
    private var reAndHCaptchaToken = ""


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = VerifyEmailFragmentBinding.inflate(inflater, container, false)
        // init runs before the view is returned, so listeners, the timer and state collection all
        // exist by the time the view is shown.
        init()
        return binding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDestroyView() {
        // Stops pending ticks from writing the countdown label into a view that is being torn
        // down.
        timerOTPRequest.cancel()
        super.onDestroyView()
    }

    private fun init() {
        binding?.apply {
            otpView.isFocusable = true
            otpView.requestFocus()
        }

        onClickListeners()
        setEmailAddress()
        startCountDown()
        hideOptions()
        collectUiState()
        // Accent is the idle line colour. Continue switches it to background42, and an Error state
        // switches it to saLineError.
        binding?.otpView?.setLineColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.accent_color
            )
        )

    }

    private fun hideOptions() {
        // The password-login link is hidden and the header shown, so back navigation goes through
        // the header arrow.
        binding?.loginViaPassword?.gone()
        binding?.header?.header?.visible()
    }

    private fun setEmailAddress() {
        binding?.emailAddress?.text = emailPromptViewModel.getEmailAddress()
    }

    private fun onClickListeners() {
        binding?.buttonContinue?.setOnClickListener(this)
        binding?.header?.backArrow?.setOnClickListener(this)
        binding?.loginViaPassword?.setOnClickListener(this)
        binding?.tryADiffMethod?.setOnClickListener(this)
        binding?.editEmailAddress?.setOnClickListener(this)
        binding?.otpView?.addTextChangedListener(this)
        binding?.sendCodeAgain?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Editing the address and going back both pop to the previous screen, where the
            // address is entered.
            R.id.backArrow, R.id.editEmailAddress -> {
                findNavController().popBackStack()
            }

            R.id.buttonContinue -> {
                CommonFunctions.hideSoftKeyboard(requireContext(), binding?.root)
                // The progress dialog is dismissed only by the Error and Success branches in
                // collectUiState.
                CommonUtility.showProgressDialog(requireContext())
                // afterTextChanged enables Continue only at exactly six characters, so the pin
                // sent here has that length.
                val pin = binding?.otpView?.editableText.toString()
                binding?.errorOtp?.gone()
                // Clears any earlier error colour before the new result arrives.
                binding?.otpView?.setLineColor(
                    ContextCompat.getColor(
                        requireContext(),

                        R.color.background42
                    )
                )
                emailPromptViewModel.verifyEmailOtp(pin)
            }

            R.id.sendCodeAgain -> {
                // The dialog receives this fragment as ResendEmailOtp, and its lambda hands over
                // the dialog binding so the captcha result can update it.
                requireContext().openResendEmailDialog(this) { redirectToCaptchaTypeShow(it) }
            }

            R.id.tryADiffMethod -> {
                findNavController().popBackStack()
            }
        }
    }

    private fun redirectToCaptchaTypeShow(binding: ResendEmailOtpDialogBinding) {
        this.bindingResendDialog = binding
        // The verdict comes back through hCaptchaCallBack, because this fragment is the listener.
        hCaptchaViewModel.verifyHCaptcha(requireActivity(), this)
    }


    private fun collectUiState() {
        emailPromptViewModel.apply {
            // Called before collection starts, so the collector begins from the reset state rather
            // than an earlier verdict held by the shared view model.
            resetUiState()
            // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                verificationCodeState.collect { state ->
                    when (state) {
                        is VerificationCodeState.Error -> {
                            CommonUtility.dismissProgressDialog()
                            binding?.errorOtp?.visible()
                            binding?.errorOtp?.text =
                                getString(R.string.please_enter_the_correct_code)
                            // Keeps the lines drawn even when all six digits are filled, so the
                            // red error colour stays visible.
                            binding?.otpView?.setHideLineWhenFilled(false)
                            binding?.otpView?.setLineColor(
                                ContextCompat.getColor(
                                    requireContext(),

                                    R.color.saLineError
                                )
                            )
                        }

                        is VerificationCodeState.Loading -> {

                        }

                        is VerificationCodeState.Success -> {
                            CommonUtility.dismissProgressDialog()
                            // The email is confirmed first. navigateToMain runs only when the
                            // congratulations dialog calls back.
                            confirmEmailActivationOrEmailChange(state.token)
                            requireContext().congratulationsDialog {
                                navigateToMain()
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * If the address in metadata equals the one entered, the account email is activated with the
     * stored uid. If they differ, the email is changed to the entered address and an email-only
     * fraud check runs on it.
     */
    internal fun confirmEmailActivationOrEmailChange(emailToken: String) {
        val isEmailFromMetaData = metaDataViewModel.getEmailAddress()
        val isEmailEntered = emailPromptViewModel.getEmailAddress()
        if (isEmailFromMetaData == isEmailEntered) {
            val uid = SAPreferences.readString(requireContext(), "uid")
            emailPromptViewModel.activateEmail(uid, emailToken)
        } else {

            emailPromptViewModel.changeEmail(isEmailEntered, emailToken)
            fraudCheckViewModel.fraudCheck(
                requireActivity(),
                isEmailEntered,
                FraudCheckViewModel.PayloadTypes.EmailOnly
            )
        }

    }

    private fun startCountDown() {
        binding?.requestedOtpTimer?.visible()
        binding?.sendCodeAgain?.gone()
        // Runs for 30,000 ms in 1,000 ms steps. For example, at 9,400 ms left, 9,400 / 1,000 = 9,
        // then % 60 = 9, which is padded to "09" and shown as "00:09". Minutes stay at "00"
        // because the total is under a minute.
        timerOTPRequest = object : CountDownTimer(30_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                val numericSeconds =
                    (millisUntilFinished / 1_000 % 60).toString()
                val seconds = if (numericSeconds.length == 1) "0$numericSeconds" else numericSeconds
                binding?.requestedOtpTimer?.text =
                    getString(R.string.code_should_arrive_in_label_with_value, "00:$seconds")
            }

            override fun onFinish() {
                timerOTPRequest.cancel()
                // Swaps the countdown label for the resend link. The link is visible only after
                // this point, so a restarted timer never overlaps a running one.
                this@VerifyOtpFromEmailPromptFragment.didNotGetCodeUi()
            }
        }.start()
    }

    private fun didNotGetCodeUi() {
        binding?.sendCodeAgain?.visible()
        binding?.requestedOtpTimer?.gone()
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        when {
            // Exactly six characters enables Continue. Any other length, including zero or a null
            // editable, disables it.
            editable?.toString()?.length == 6 -> {
                enableButtonState(requireContext(), binding?.buttonContinue)
            }

            else -> {
                disableButtonState(requireContext(), binding?.buttonContinue)
            }
        }
    }

    internal fun navigateToMain() {
        // The installed version is saved under "app_ver" before the login event is tracked.
        val version = CommonUtility.appVersion(activity)

        SAPreferences.putString(activity, "app_ver", version)
        try {
            CommonUtility.newEventTrack(
                "login",
                SAPreferences.readString(activity, "sex"),
                SAPreferences.readString(activity, "account_type")
            )
            // This sits in the same try as the tracking call, so an exception from tracking skips
            // the database delete. Either failure is swallowed and navigation still happens.
            requireActivity().deleteDatabase("notes.db")
        } catch (e: java.lang.Exception) {
        }
        // After 200 ms on the main thread, the login flags are written and the host activity is
        // started.
        Handler(Looper.getMainLooper()).postDelayed({
            SAPreferences.putInteger(requireContext(), "is_logged", 1)
            SAPreferences.putBoolean(requireContext(), "is_password_less_user", true)
            startActivity(Intent(requireContext(), SaHostActivity::class.java))
        }, 200)

    }


    /**
     * The resend dialog calls this. It requests a new code with the most recent captcha token and
     * restarts the 30-second countdown.
     */
    override fun sendCodeAgain() {
        emailPromptViewModel.createEmailOtp(emailPromptViewModel.getEmailAddress(),reAndHCaptchaToken)
        startCountDown()
    }

    override fun hCaptchaCallBack(isVerified: Boolean, token: String?, statusCode: Int) {
        // On success the checkbox shows a tick and the error is hidden. The resend button is
        // enabled only when a non-null token arrived.
        if (isVerified) {
            bindingResendDialog?.layRecaptcha?.ivCheckbox?.background = null
            bindingResendDialog?.layRecaptcha?.ivCheckbox?.setImageResource(R.drawable.ic_captcha_tick)
            if (token != null) {
                reAndHCaptchaToken = token
                bindingResendDialog?.buttonResend?.isEnabled = true
            }
            bindingResendDialog?.errorCaptcha?.invisible()
        } else {
            // On failure the captcha error and the outlined empty checkbox come back, and a
            // snackbar shows the generic message followed by the token text.
            bindingResendDialog?.errorCaptcha?.visible()
            bindingResendDialog?.layRecaptcha?.ivCheckbox?.background = ResourcesCompat.getDrawable(
                resources, R.drawable
                    .captcha_outline, null
            )
            bindingResendDialog?.layRecaptcha?.ivCheckbox?.setImageResource(0)
            CommonUtility.showSnackBar(
                binding?.root, """
     ${getString(R.string.some_went_wrong)}
     $token
     """.trimIndent()
            )
        }
    }
}
