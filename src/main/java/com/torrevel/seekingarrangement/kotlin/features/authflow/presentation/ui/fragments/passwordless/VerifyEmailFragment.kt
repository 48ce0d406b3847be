/*
 * Runs the email one-time-code screen for passwordless login and join, driven by user input,
 * view-model state and EventBus events. init wires the listeners, shows the email and starts a
 * 30-second resend countdown. It also starts collecting verificationCodeState through
 * VerificationCodeCollector, which reads this fragment's public binding and passwordLessViewModel.
 * Continue sends the typed code to verifyEmailOtp, and EventBean results handled while resumed
 * lead to alerts, a 2FA activity or navigateToMain. Resending goes through a dialog whose captcha
 * result is stored in reAndHCaptchaToken, which sendCodeAgain later sends.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless

import android.app.Dialog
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
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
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
import com.torrevel.seekingarrangement.kotlin.common.enableButtonStateWithStroke
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.hcaptcha.HCaptchaViewModel
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.common.ResendEmailOtp
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.common.openResendEmailDialog
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.LoaderUiState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.PasswordLessViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.fraudcheck.presentation.viewmodels.FraudCheckViewModel
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.repositories.SaAuthManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.views.activities.Login2FAAuthVerification
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class VerifyEmailFragment : Hilt_VerifyEmailFragment(), View.OnClickListener, TextWatcher, ResendEmailOtp,
    HCaptchaViewModel.CaptchaCaseListener {
    private var mContext: Context? = null
    private var saAuthManager: SaAuthManager? = null
    /**
     * Binding of the open resend dialog, kept so hCaptchaCallBack can update its checkbox, error
     * and Resend button; it stays null until the dialog hands it over.
     */
    private var bindingResendDialog: ResendEmailOtpDialogBinding? = null

    /**
     * Public because VerificationCodeCollector writes the error UI through it; null before
     * onCreateView.
     */
    var binding: VerifyEmailFragmentBinding? = null
    /**
     * A new timer is assigned on each startCountDown call, and onDestroyView checks isInitialized
     * before cancelling it.
     */
    private lateinit var timerOTPRequest: CountDownTimer

    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    /**
     * Activity-scoped and public, so the same instance is shared with other fragments of the
     * activity and with VerificationCodeCollector.
     */
    val passwordLessViewModel: PasswordLessViewModel by activityViewModels()
    private val fraudCheckViewModel: FraudCheckViewModel by activityViewModels()
    /**
     * Fragment-scoped, unlike the other view models, so captcha state ends with this fragment.
     */
    private val hCaptchaViewModel: HCaptchaViewModel by viewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()

    /**
     * Token from the last successful captcha; it is only replaced on success, and sendCodeAgain
     * sends whatever it currently holds.
     */
    private var reAndHCaptchaToken: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = VerifyEmailFragmentBinding.inflate(inflater, container, false)
        // Every step in init reads binding, so init must run after inflation.
        init()
        return binding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDestroyView() {
        // Stops ticks from writing into a view that is gone.
        if (::timerOTPRequest.isInitialized) timerOTPRequest.cancel()
        super.onDestroyView()
    }

    private fun init() {
        saAuthManager = ModelManager.getInstance().saAuthManager
        binding?.otpView?.isFocusable = true
        binding?.otpView?.requestFocus()
        onClickListeners()
        setEmailAddress()
        startCountDown()
        hideLoginViaPassword()
        // The flow collector is started last, after listeners, email text and timer are in place.
        collectUiState()

        vysionEventsViewModel.logVysionEvent(
            "otp-ViewedPage", "Page View", "OTP", "view", "Viewed Page"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonFunctions.showKeyboard(binding?.root)

        CommonUtility.addFirebaseAnalytics("Login - Verify Email Otp")
    }

    private fun hideLoginViaPassword() {
        // A null isJoin is handled as login. Join users never see the password link or header; for
        // login, the link follows the metadata flag.
        if (passwordLessViewModel.isJoin == true) {
            binding?.loginViaPassword?.gone()
            binding?.header?.header?.gone()
        } else {
            Timber.e("loginViaPassword=" + metaDataViewModel.isPasswordLoginEnabled())
            if (metaDataViewModel.isPasswordLoginEnabled()) {
                binding?.loginViaPassword?.visible()
            } else {
                binding?.loginViaPassword?.gone()
            }
        }
    }

    private fun setEmailAddress() {
        binding?.emailAddress?.setText(passwordLessViewModel.emailAddress)
    }

    /**
     * All clicks are routed to onClick by view id, and typing in the OTP field reaches
     * afterTextChanged.
     */
    private fun onClickListeners() {
        binding?.buttonContinue?.setOnClickListener(this)
        binding?.header?.backArrow?.setOnClickListener(this)
        binding?.loginViaPassword?.setOnClickListener(this)
        binding?.tryADiffMethod?.setOnClickListener(this)
        binding?.editEmailAddress?.setOnClickListener(this)
        binding?.otpView?.addTextChangedListener(this)
        binding?.sendCodeAgain?.setOnClickListener(this)
        // The OTP lines start in the accent color; Continue and the error state later replace it.
        binding?.otpView?.setLineColor(
            ContextCompat.getColor(
                requireContext(), R.color.accent_color
            )
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.editEmailAddress -> {
                vysionEventsViewModel.logVysionEvent(
                    "otp-EditEmail-Click", "Navigation", "OTP", "click", "Edit email"
                )

                // Edit email and the back arrow both just pop this screen, differing only in the
                // logged event.
                findNavController().popBackStack()
            }

            R.id.loginViaPassword -> {
                findNavController().navigate(R.id.verify_email_otp_to_login_via_password_fragment)
            }

            R.id.backArrow -> {
                vysionEventsViewModel.logVysionEvent(
                    "otp-Back-Click", "Navigation", "OTP", "click", "Navigation back"
                )

                findNavController().popBackStack()
            }

            R.id.buttonContinue -> {
                vysionEventsViewModel.logVysionEvent(
                    "otp-Continue-Click", "Continue", "OTP", "click", "Continue"
                )

                // The keyboard is hidden and the progress dialog shown before the request; the
                // dialog is dismissed again by VerificationCodeCollector or by onEvent.
                CommonFunctions.hideSoftKeyboard(requireContext(), binding?.root)
                CommonUtility.showProgressDialog(requireContext())

                val otpValue = binding?.otpView?.editableText.toString()

                // Any earlier error look is cleared before the new check, and the error state sets
                // it again if the code is rejected.
                binding?.errorOtp?.gone()
                binding?.otpView?.setLineColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.edit_box_outline_normal_stroke
                    )
                )

                passwordLessViewModel.verifyEmailOtp(otpValue)
            }

            R.id.tryADiffMethod -> {
                // In the join flow this returns to the previous screen; for login it opens the
                // passwordless options screen.
                if (passwordLessViewModel.isJoin == true) {
                    findNavController().popBackStack()
                } else {
                    findNavController().navigate(R.id.verify_email_otp_to_passwordless_options_fragment)
                }
            }

            // This fragment is passed as the ResendEmailOtp receiver, and the lambda receives the
            // dialog binding and starts the captcha.
            R.id.sendCodeAgain -> requireContext().openResendEmailDialog(this) {
                redirectToCaptchaTypeShow(it)
            }
        }
    }

    /**
     * The binding is stored before the captcha starts, because hCaptchaCallBack reports back to
     * this fragment and updates that dialog.
     */
    private fun redirectToCaptchaTypeShow(binding: ResendEmailOtpDialogBinding) {
        this.bindingResendDialog = binding
        hCaptchaViewModel.verifyHCaptcha(requireActivity(), this)
    }

    private fun collectUiState() {
        // The state is reset before the new collector starts, so collection begins from whatever
        // resetUiState leaves.
        passwordLessViewModel.resetUiState()

        viewLifecycleOwner.lifecycleScope.launch {
            // The coroutine is tied to the view lifecycle, so collection stops when the view is
            // destroyed.
            passwordLessViewModel.verificationCodeState.collect(VerificationCodeCollector(this@VerifyEmailFragment))
        }
    }

    private fun startCountDown() {
        // Each countdown shows the timer text and hides the resend link until it finishes.
        binding?.requestedOtpTimer?.visible()
        binding?.sendCodeAgain?.gone()

        // Runs 30 seconds in total, ticking every second.
        timerOTPRequest = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: with 9400 ms left, 9400 / 1000 gives 9, padded to "09" and shown as
                // "00:09"; the minutes part is fixed at 00 because the timer never exceeds 30
                // seconds.
                var second: String = ((millisUntilFinished / 1000) % 60).toString()

                if (second.length == 1) second = "0$second"

                binding?.requestedOtpTimer?.text =
                    getString(
                        R.string.code_should_arrive_in_label_with_value, "00:$second"
                    )
            }

            override fun onFinish() {
                timerOTPRequest.cancel()
                // When the time runs out, the timer text is swapped for the send-again link.
                didNotGetCodeUi()
            }
        }.start()
    }

    private fun didNotGetCodeUi() {
        binding?.sendCodeAgain?.visible()
        binding?.requestedOtpTimer?.gone()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Continue is enabled only at exactly six characters: five or seven disable it, and a null
        // Editable also counts as not six.
        if (s?.toString()?.length == 6) {
            enableButtonState(requireContext(), binding?.buttonContinue)
        } else {
            disableButtonState(requireContext(), binding?.buttonContinue)
        }
    }

    override fun onResume() {
        super.onResume()
        // Subscribed only while resumed, so events posted while paused are not delivered here; the
        // isRegistered checks stop a double register, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Every event first dismisses the progress dialog; keys the when does not list get only that
     * and the loader reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: EventBean) {
        CommonUtility.dismissProgressDialog()

        // Key 102 is a successful login; every other key clears the loader
        if (bean.key != 102) {
            passwordLessViewModel.updateLoaderState(LoaderUiState.None)
        }

        when (bean.key) {
            // For this key, tagFragment carries the security type, additionalMessage the verify
            // token and isChecked whether the extra security is on.
            102 -> {
                val secType = bean.tagFragment
                val verifyToken = bean.additionalMessage
                val secEnabled = bean.isChecked
                successOrRedirectAuth(secType, verifyToken, secEnabled)
            }

            // The alert shows the event's own response and tagFragment text.
            103 -> CommonUtility.showAlert(
                this.activity, bean.response, bean.tagFragment
            )

            6756 -> CommonUtility.showAlert(
                this.activity,
                this.getString(R.string.some_went_wrong),
                this.getString(R.string.try_again)
            )

            90102 -> {
                // Opens the popup that also sends an authorization email right away.
                showIpCountryIfChanged()
            }

            408034 -> {
                CommonUtility.showSnackBar(
                    binding?.root,
                    this.getString(R.string.email_for_authorize_sent)
                )
            }

            408035 -> CommonUtility.showAlert(
                this.activity, "", this.getString(R.string.try_again)
            )

            665312 -> CommonUtility.showAlert(
                this.activity, "", this.getString(R.string.cf_limiter_error)
            )

            40101003 -> CommonUtility.showAlert(
                this.activity,
                this.getString(R.string.incorrect_combination_title),
                this.getString(R.string.incorrect_combination_messagedetail)
            )

            40301060 -> CommonUtility.showAlert(
                this.activity, this.getString(R.string.security_reset_pwd), this.getString(R.string.security_reset_pass_desc)
            )

            40308031 -> CommonUtility.showAlert(
                this.activity, this.getString(R.string.failed_tologin_user), this.getString(R.string.chargeback_suspension)
            )

            40308034 -> {
                // A non-empty tagFragment is parsed as a date and appended after two spaces to the
                // violation text; an empty one selects the multiple-suspensions message.
                val suspendedDate = bean.getTagFragment()
                var suspDesc: String
                if (suspendedDate.length > 0) {
                    suspDesc = this.getString(R.string.account_suspend_vilated) + "  " + CommonUtility.dateparsed(
                        suspendedDate
                    )
                } else {
                    suspDesc = this.getString(R.string.suspend_multiple_times)
                }
                CommonUtility.showAlert(this.activity, bean.response, suspDesc)
            }

            40308035 -> CommonUtility.showAlert(
                this.activity, bean.response, bean.getTagFragment()
            )

            40308039 -> {
                var suspendIndef: String
                // A case-insensitive match against one fixed sentence chooses the first
                // indefinite-suspension text; any other tagFragment gets the second.
                if (bean.getTagFragment().equals(
                        "You have committed too many violations, and as a result, your account has been permanently banned.",
                        ignoreCase = true
                    )
                ) {
                    suspendIndef =
                        this.getString(R.string.indefinite_suspended_details)
                } else {
                    suspendIndef =
                        this.getString(R.string.indefinite_suspended_details_two)
                }
                CommonUtility.showAlert(
                    this.activity, this.getString(R.string.indefinite_suspended), suspendIndef
                )
            }

            40308054 -> CommonUtility.showAlert(
                this.activity,
                this.getString(R.string.failed_tologin_user),
                this.getString(R.string.account_suspend)
            )

            50001062 -> CommonUtility.showAlert(
                this.activity,
                this.getString(R.string.failed_tologin_user),
                this.getString(R.string.login_failed_attempts)
            )
        }
    }

    /**
     * The 2FA activity opens only when secEnabled is true and secType equals Google ignoring case.
     * For example, secEnabled true with another type, or false with Google, both go straight to
     * navigateToMain.
     */
    private fun successOrRedirectAuth(secType: String, verToken: String?, secEnabled: Boolean) {
        if (secEnabled && secType.equals("Google", ignoreCase = true)) {
            passwordLessViewModel.updateLoaderState(LoaderUiState.None)

            val intent = Intent(
                this.activity, Login2FAAuthVerification::class.java
            )
            intent.putExtra("verifyToken", verToken)
            intent.putExtra("secType", secType)

            // The loader is cleared before leaving, and the result comes back through
            // fragmentLauncher.
            fragmentLauncher.launch(intent)
        } else {
            navigateToMain()
        }
    }

    /**
     * Registered in a property initializer, since the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val fragmentLauncher: ActivityResultLauncher<Intent> =
        this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            Timber.e("onFragmentResult=" + result.resultCode)
            // 0 is Activity.RESULT_CANCELED; any code other than RESULT_VERIFIED also leaves the
            // user on this screen.
            if (result.resultCode == 0) return@registerForActivityResult

            if (result.resultCode == Login2FAAuthVerification.RESULT_VERIFIED) {
                navigateToMain()
            }
        }

    private fun navigateToMain() {
        // Profile attributes are requested and the fingerprint check is started before the delayed
        // switch to SaHostActivity.
        callPAttributes()

        val app_ver = CommonUtility.appVersion(this.activity)
        // The current app version is stored under app_ver at every login.
        SAPreferences.putString(this.activity, "app_ver", app_ver)

        // An exception from the login tracking or from deleting notes.db is swallowed, so the rest
        // of navigateToMain still runs.
        try {
            CommonUtility.newEventTrack(
                "login",
                SAPreferences.readString(this.activity, "sex"),
                SAPreferences.readString(this.activity, "account_type")
            )
            requireActivity().deleteDatabase("notes.db")
        } catch (e: Exception) {
        }

        fraudCheckViewModel.fraudCheck(
            requireActivity(),
            "",
            FraudCheckViewModel.PayloadTypes.FingerPrinting,
            false,
            metaDataViewModel.isFingerprintingEnabled()
        )

        // After DELAY ms the loader is cleared, the logged-in and passwordless flags are saved,
        // and SaHostActivity is started.
        Handler(Looper.getMainLooper()).postDelayed({
            passwordLessViewModel.updateLoaderState(LoaderUiState.None)

            SAPreferences.putInteger(requireContext(), "is_logged", 1)
            SAPreferences.putBoolean(requireContext(), "is_password_less_user", true)

            startActivity(Intent(requireContext(), SaHostActivity::class.java))
        }, DELAY)
    }

    private fun showIpCountryIfChanged() {
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.suspicious_act_show_popup)
        dialog.setCanceledOnTouchOutside(false)

        val buttonOk = dialog.findViewById<Button>(R.id.button_okay)
        val llResendEmail = dialog.findViewById<LinearLayout>(R.id.lay_resend_email)
        // One authorization email is sent as soon as the popup is built, and each tap on the
        // resend row sends another; OK and close only dismiss it.
        sendEmailForAuthorize()

        llResendEmail.setOnClickListener { sendEmailForAuthorize() }

        buttonOk.setOnClickListener { dialog.dismiss() }

        val imButtonClose = dialog.findViewById<RelativeLayout>(R.id.button_close)
        imButtonClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun sendEmailForAuthorize() {
        val unique_id = SAPreferences.readString(this.activity, "uid")
        // The request is made only when the network is available; otherwise the offline message is
        // shown instead.
        if (CommonUtility.isNetworkAvailable(this.activity)) saAuthManager?.makeRequestforResendEmailIpCountry(
            unique_id
        )
        else CommonUtility.showSnackBar(binding?.root, Constants.INTERNET_MESSAGE)
    }

    private fun callPAttributes() {
        val ipcfManager = ModelManager.getInstance().ipcfManager
        // Without a network the attributes request is skipped with no message.
        if (CommonUtility.isNetworkAvailable(requireContext())) {
            val unique_id = SAPreferences.readString(requireContext(), "uid")
            ipcfManager.getUserProfileAttributesDataWithUserId(
                requireContext(), unique_id, false
            )
        }
    }

    /**
     * Sends the stored captcha token with the email, then restarts the 30-second countdown, which
     * hides the send-again link again.
     */
    override fun sendCodeAgain() {
        passwordLessViewModel.createEmailOtp(
            passwordLessViewModel.emailAddress,
            reAndHCaptchaToken
        )

        startCountDown()
    }

    /**
     * On success the checkbox shows a tick and the error hides. A non-null token is stored and
     * Resend enabled, while a null token leaves both as they were. On failure the error and
     * outline return, the icon is cleared, and a snackbar shows the generic message and the token
     * text on two lines.
     */
    override fun hCaptchaCallBack(isVerified: Boolean, token: String?, statusCode: Int) {
        if (isVerified) {
            bindingResendDialog?.layRecaptcha?.ivCheckbox?.background = null
            bindingResendDialog?.layRecaptcha?.ivCheckbox?.setImageResource(R.drawable.ic_captcha_tick)
            token?.let {
                reAndHCaptchaToken = it
                enableButtonStateWithStroke(requireContext(), bindingResendDialog?.buttonResend)
            }
            bindingResendDialog?.errorCaptcha?.invisible()
        } else {
            bindingResendDialog?.errorCaptcha?.visible()
            bindingResendDialog?.layRecaptcha?.ivCheckbox?.background = ResourcesCompat.getDrawable(
                resources, R.drawable.captcha_outline, null
            )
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

    companion object {
        /**
         * Milliseconds navigateToMain waits before updating state and starting SaHostActivity.
         */
        const val DELAY: Long = 200
    }
}
