/*
 * Runs the email one-time-code step of a passwordless join. It shows the address, runs a 30-second
 * countdown before the resend link appears, enables Continue once six characters are typed, and
 * passes the code to PasswordLessViewModel. A Success from verificationCodeState leads to
 * createUser, either directly or through the EU consent activity started by fragmentLauncher, and
 * createUser hands email, tokens and captcha data to JoinFlowViewModel.join. The join outcome
 * arrives as EventBean posts on EventBus, which is registered between onStart and onStop.
 * Resending a code needs an hCaptcha pass, whose token is kept in reAndHCaptchaToken for
 * sendCodeAgain.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless

import android.app.Activity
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
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.hcaptcha.HCaptchaViewModel
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.common.ResendEmailOtp
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.common.openResendEmailDialog
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.LoaderUiState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.VerificationCodeState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.JoinFlowViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.PasswordLessViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.fraudcheck.presentation.viewmodels.FraudCheckViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.OnboardingHostActivity
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.repositories.IPCFManager
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.repositories.SaAuthManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.FirebaseEventListener
import com.torrevel.seekingarrangement.utils.FirebaseUtils
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import com.torrevel.seekingarrangement.views.activities.EUSwitchPopUpAct
import kotlinx.coroutines.launch

/**
 * One instance is the click listener, text watcher, resend handler and captcha listener, so every
 * callback from the views, the resend dialog and the captcha lands in this fragment's methods.
 */
@AndroidEntryPoint(Fragment::class)
class VerifyEmailOnJoinFragment : Hilt_VerifyEmailOnJoinFragment(), View.OnClickListener,
    TextWatcher, ResendEmailOtp, HCaptchaViewModel.CaptchaCaseListener {
    /**
     * Inflated in onCreateView; every access uses safe calls, so UI updates made while it is null
     * do nothing.
     */
    internal var binding: VerifyEmailFragmentBinding? = null
    /**
     * Set only when the user starts the captcha from the resend dialog; until then
     * hCaptchaCallBack's dialog updates are skipped by the safe calls.
     */
    private var bindingResendDialog: ResendEmailOtpDialogBinding? = null

    /**
     * Activity-scoped, so the email address, email token and captcha values read here are shared
     * with other fragments of the same activity.
     */
    private val passwordLessViewModel: PasswordLessViewModel by activityViewModels()

    private val joinFlowViewModel: JoinFlowViewModel by activityViewModels()

    private val fraudCheckViewModel: FraudCheckViewModel by activityViewModels()

    /**
     * The only fragment-scoped view model here; its verifyHCaptcha reports back through
     * hCaptchaCallBack.
     */
    private val hCaptchaViewModel: HCaptchaViewModel by viewModels()

    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()

    private val metaDataViewModel: MetaDataViewModel by activityViewModels()

    /**
     * Replaced only by a verified captcha callback with a non-null token; sendCodeAgain sends
     * whatever it holds at that moment.
     */
    private var reAndHCaptchaToken: String = ""

    /**
     * Assigned by startCountDown, which init calls; onDestroyView checks isInitialized before
     * cancelling it.
     */
    private lateinit var timerOTPRequest: CountDownTimer

    /**
     * Captured in onAttach and used by the calls that take a nullable Context instead of
     * requireContext.
     */
    private var mContext: Context? = null

    private var ipcfManager: IPCFManager? = null

    private var saAuthManager: SaAuthManager? = null

    /**
     * When true, a later Success skips the EU popup and joins at once; event keys 103 and 40002001
     * reset it so the popup is shown again next time.
     */
    private var isAgree = false

    /**
     * Passed as the last argument of join; it stays false unless the consent activity returned it
     * as true.
     */
    private var isOptional = false

    /**
     * Registered as a property initializer, so registration happens at construction, before the
     * fragment starts, as the Activity Result API requires.
     */
    internal val fragmentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        Timber.e("onFragmentResult=" + it.resultCode)
        // A cancelled consent screen leaves both flags unchanged, so nothing is joined.
        if (it.resultCode == Activity.RESULT_CANCELED) {
            return@registerForActivityResult
        } else if (it.resultCode == 20) {
            isAgree = it.data?.getBooleanExtra("agree", false) ?: false
            isOptional = it.data?.getBooleanExtra("optional", false) ?: false
            Timber.e("isAgree==>$isAgree")
            Timber.e("isOptional==>$isOptional")

            // Join only on agreement; otherwise the flags are stored and the user stays on this
            // screen.
            if (isAgree) {
                createUser()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = VerifyEmailFragmentBinding.inflate(inflater, container, false)
        // init runs before the view is returned, so listeners, the countdown and the state
        // collector are set up during view creation.
        init()
        return binding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonFunctions.addFirebaseAnalytics("Join - Verify Email Otp")
    }

    override fun onDestroyView() {
        // Cancelling stops onTick and onFinish from touching views after the view is gone.
        if (::timerOTPRequest.isInitialized) {
            timerOTPRequest.cancel()
        }
        super.onDestroyView()
    }

    private fun init() {

        // Clears any loader state left in the shared view model, since it outlives this fragment.
        passwordLessViewModel.updateLoaderState(LoaderUiState.None)

        ipcfManager = ModelManager.getInstance().ipcfManager

        saAuthManager = ModelManager.getInstance().saAuthManager

        binding?.otpView?.isFocusable = true
        binding?.otpView?.requestFocus()
        onClickListeners()
        setEmailAddress()
        startCountDown()
        hideOptions()
        collectUiState()
        logVysionEvent(
            "otp-ViewedPage",
            "Page View",
            "view",
            "Viewed Page"
        )

        binding?.otpView?.setLineColor(ContextCompat.getColor(requireContext(), R.color.accent_color))
    }

    private fun hideOptions() {
        binding?.loginViaPassword?.gone()
        binding?.header?.header?.gone()
    }

    private fun setEmailAddress() {
        binding?.emailAddress?.text = passwordLessViewModel.emailAddress
    }

    private fun onClickListeners() {
        binding?.buttonContinue?.setOnClickListener(this)
        binding?.header?.backArrow?.setOnClickListener(this)
        binding?.tryADiffMethod?.setOnClickListener(this)
        binding?.editEmailAddress?.setOnClickListener(this)
        binding?.otpView?.addTextChangedListener(this)
        binding?.sendCodeAgain?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backArrow -> {
                findNavController().popBackStack()
            }

            R.id.sendCodeAgain -> {
                logVysionEvent(
                    "otp-DidntGetCode-Click",
                    "Help",
                    "click",
                    "Didn't get code"
                )
                // The fragment is the ResendEmailOtp handler; the lambda receives the dialog's
                // binding, which redirectToCaptchaTypeShow keeps so the captcha result can update
                // that dialog.
                requireContext().openResendEmailDialog(this) {
                    redirectToCaptchaTypeShow(it)
                }
            }

            R.id.buttonContinue -> {
                logVysionEvent(
                    "otp-Continue-Click",
                    "Continue",
                    "click",
                    "Continue"
                )
                CommonFunctions.hideSoftKeyboard(requireContext(), binding?.root)
                // The progress dialog shown here is dismissed by the Success or Error branch in
                // collectUiState, or by any EventBean in onEvent.
                CommonUtility.showProgressDialog(requireContext())
                val otp = binding?.otpView?.editableText.toString()

                // Resets the underline colour and hides the previous error before a new attempt,
                // so a stale error is not shown while verifying.
                binding?.otpView?.setLineColor(ContextCompat.getColor(requireContext(), R.color.background42))
                binding?.errorOtp?.gone()
                passwordLessViewModel.verifyEmailOtp(otp)
            }

            R.id.editEmailAddress -> {
                logVysionEvent(
                    "otp-EditEmail-Click",
                    "Email Edit",
                    "click",
                    "Edit email"
                )
                findNavController().popBackStack()
            }

            R.id.tryADiffMethod -> {
                logVysionEvent(
                    "otp-TryDifferentMethod-Click",
                    "Method",
                    "click",
                    "Different method"
                )
                findNavController().navigate(R.id.verify_email_to_password_less_join_options)
            }
        }
    }

    private fun redirectToCaptchaTypeShow(binding: ResendEmailOtpDialogBinding) {
        bindingResendDialog = binding
        // Passing this as the listener routes the result to hCaptchaCallBack.
        hCaptchaViewModel.verifyHCaptcha(requireActivity(), this)
    }

    private fun collectUiState() {
        // Called before collecting because verificationCodeState lives in an activity-scoped view
        // model and outlives this view.
        passwordLessViewModel.resetUiState()
        // Tied to the view lifecycle, so collection stops when the view is destroyed and never
        // updates a detached binding.
        viewLifecycleOwner.lifecycleScope.launch {
            passwordLessViewModel.verificationCodeState.collect {
                when(it) {
                    is VerificationCodeState.Success -> {
                        CommonUtility.dismissProgressDialog()
                        // EU users who have not yet agreed get EUSwitchPopUpAct with
                        // isResultNeeded true, and its result returns to fragmentLauncher; for
                        // example, with isAgree already true from an earlier consent, createUser
                        // runs directly. Non-EU users always join at once.
                        if (ModelManager.getInstance().cacheManager.isIs_user_from_eu_country) {
                            updateFullPageLoaderState(LoaderUiState.None)
                            if (!isAgree) {
                                val intent = Intent(activity, EUSwitchPopUpAct::class.java)
                                intent.putExtra("isResultNeeded", true)
                                fragmentLauncher.launch(intent)
                            } else {
                                createUser()
                            }
                        } else {
                            createUser()
                        }
                    }

                    is VerificationCodeState.Error -> {
                        CommonUtility.dismissProgressDialog()
                        binding?.errorOtp?.visible()
                        binding?.errorOtp?.text = getString(R.string.please_enter_the_correct_code)
                        // Keeps the underline drawn even when all boxes are filled, so the error
                        // colour stays visible.
                        binding?.otpView?.setHideLineWhenFilled(false)
                        binding?.otpView?.setLineColor(ContextCompat.getColor(requireContext(),
                            R.color.saLineError
                        )
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    private fun createUser() {

        // Loading is cleared by onEvent for every key but 102, and for 102 inside
        // navigateToOnBoarding's delayed block.
        updateFullPageLoaderState(LoaderUiState.Loading)

        val email = passwordLessViewModel.emailAddress

        SAPreferences.putString(requireContext(), "user_email", email)

        val emailToken = passwordLessViewModel.emailToken

        val captchaToken = passwordLessViewModel.captchaToken
        val captchaTokenRequired = passwordLessViewModel.captchaTokenRequired
        // Arguments are positional; only the email, captcha token, email token, captcha-required
        // flag and isOptional vary here, and the rest are fixed for this passwordless path.
        joinFlowViewModel.join(
            email, "", captchaToken, "",
            emailToken, true, false, captchaTokenRequired,
            isOptional
        )
    }

    private fun updateFullPageLoaderState(loaderUiState: LoaderUiState) {
        passwordLessViewModel.updateLoaderState(loaderUiState)
    }

    private fun startCountDown() {
        binding?.requestedOtpTimer?.visible()
        binding?.sendCodeAgain?.gone()
        // Counts down 30000 ms, ticking every 1000 ms. For example, 8400 ms left gives 8400/1000 =
        // 8, then 8 % 60 = 8, padded to "08", so the label reads 00:08. Minutes stay "00" because
        // the total is under a minute.
        timerOTPRequest = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                var seconds = ((millisUntilFinished / 1000) % 60).toString()
                val minutes = "00"

                if (seconds.length == 1) {
                    seconds = "0$seconds"
                }

                binding?.requestedOtpTimer?.text =
                    getString(R.string.code_should_arrive_in_label_with_value,
                        "$minutes:$seconds")
            }

            // When the countdown ends, the label is swapped for the resend link.
            override fun onFinish() {
                timerOTPRequest.cancel()
                didNotGetCodeUi()
            }
        }.start()
    }

    private fun didNotGetCodeUi() {
        binding?.sendCodeAgain?.visible()
        binding?.requestedOtpTimer?.gone()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // Continue is enabled only at exactly six characters; five, seven or a null editable
        // disable it.
        if (editable?.toString() != null && editable.toString().length == 6) {
            enableButtonState(requireContext(), binding?.buttonContinue)
        } else {
            disableButtonState(requireContext(), binding?.buttonContinue)
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws on a second registration of the same subscriber, so the check keeps a
        // repeated onStart from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Events posted while stopped are not delivered to this fragment.
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery lets the handler touch views and show dialogs directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: EventBean) {
        CommonUtility.dismissProgressDialog()
        // For key 102 the loader stays on until the delayed onboarding launch clears it.
        if (bean.key != 102) {
            updateFullPageLoaderState(LoaderUiState.None)
        }

        when (bean.key) {
            // Fetches profile attributes, logs the sign-up event, then starts the onboarding
            // hand-off.
            102 -> {
                checkProfileAttributeDataAndCall()
                FirebaseEventListener.fbEvent(FirebaseUtils.constructSignUpFbEvent())
                navigateToOnBoarding()
            }

            // Resets isAgree and shows the bean's own message and response.
            103 -> {
                isAgree = false
                CommonUtility.showAlert(
                    requireContext(),
                    bean.additionalMessage,
                    bean.response
                )
            }

            665312 -> {
                CommonUtility.showAlert(
                    mContext,
                    "",
                    getString(R.string.cf_limiter_error)
                )
            }

            40002001 -> {
                isAgree = false
                // A tagFragment of "0" picks the age_lessthaneighteen_det text; any other value
                // shows reg_email_invalid_details. Keys with no branch only dismiss the progress
                // dialog and reset the loader.
                if (bean.tagFragment == "0") {
                    CommonUtility.showAlert(
                        requireContext(),
                        getString(R.string.reg_email_invalid_title),
                        getString(R.string.age_lessthaneighteen_det)
                    )
                } else {
                    CommonUtility.showAlert(
                        requireContext(),
                        getString(R.string.reg_email_invalid_title),
                        getString(R.string.reg_email_invalid_details)
                    )
                }
            }

            6756 -> {
                CommonUtility.showAlert(
                    requireContext(),
                    getString(R.string.some_went_wrong),
                    getString(R.string.try_again)
                )
            }
        }
    }

    private fun navigateToOnBoarding() {

        // Deletes the notes.db database; any failure is swallowed so navigation still goes ahead.
        try {
            requireContext().deleteDatabase("notes.db")
        } catch (_: Exception) {
        }

        CommonUtility.newEventTrack(
            "join",
            SAPreferences.readString(requireContext(), "sex"),
            SAPreferences.readString(requireContext(), "account_type")
        )

        // The current app version is stored under app_ver before leaving the join flow.
        val version = CommonUtility.appVersion(mContext)
        SAPreferences.putString(mContext, "app_ver", version)

        //call fraud check api
        fraudCheckViewModel.fraudCheck(
            requireActivity(),
            "",
            FraudCheckViewModel.PayloadTypes.FingerPrinting,
            false,
            metaDataViewModel.isFingerprintingEnabled()
        )

        // After 100 ms on the main looper, marks the user as logged in and passwordless, clears
        // the loader and starts OnboardingHostActivity with route "join".
        Handler(Looper.getMainLooper()).postDelayed({
            SAPreferences.putInteger(mContext, "is_logged", 1)
            updateFullPageLoaderState(LoaderUiState.None)
            SAPreferences.putBoolean(requireContext(), "is_password_less_user", true)
            val intent = Intent(requireContext(), OnboardingHostActivity::class.java)
            intent.putExtra("route", "join")
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_out, R.anim.slide_in)
        }, 100)
    }

    /**
     * If the first call throws, it is tried once more; a second exception propagates to onEvent.
     */
    private fun checkProfileAttributeDataAndCall() {
        try {
            callPAttributes()
        } catch (e: Exception) {
            callPAttributes()
        }
    }

    private fun callPAttributes() {
        // Skipped when there is no network; the user id is read from preferences under "uid".
        if (CommonUtility.isNetworkAvailable(mContext)) {
            val uid = SAPreferences.readString(mContext, "uid")
            ipcfManager?.getUserProfileAttributesDataWithUserId(
                mContext,
                uid,
                false
            )
        }
    }


    /**
     * Requests a new code with the stored captcha token, then restarts the countdown, which hides
     * the resend link again.
     */
    override fun sendCodeAgain() {
        passwordLessViewModel.createEmailOtp(
            passwordLessViewModel.emailAddress,
            reAndHCaptchaToken
        )
        startCountDown()
    }

    override fun hCaptchaCallBack(isVerified: Boolean, token: String?, statusCode: Int) {
        if (isVerified) {
            // On success the outline is removed and a tick is shown; the resend button is enabled
            // only if a token came back.
            bindingResendDialog?.layRecaptcha?.ivCheckbox?.background = null
            bindingResendDialog?.layRecaptcha?.ivCheckbox?.setImageResource(R.drawable.ic_captcha_tick)
            token?.let {
                reAndHCaptchaToken = it
                bindingResendDialog?.buttonResend?.isEnabled = true
            }
            bindingResendDialog?.errorCaptcha?.invisible()
        } else {
            // On failure the error and outline return, the tick is cleared and a snackbar shows
            // the generic message with the token text on a second line.
            bindingResendDialog?.errorCaptcha?.visible()
            bindingResendDialog?.layRecaptcha?.ivCheckbox?.background =
                ResourcesCompat.getDrawable(resources, R.drawable.captcha_outline, null)
            bindingResendDialog?.layRecaptcha?.ivCheckbox?.setImageResource(0)
            CommonUtility.showSnackBar(binding?.root, """
     ${getString(R.string.some_went_wrong)}
     $token
     """.trimIndent())
        }
    }

    /**
     * Every event from this screen is logged with "OTP" as the third argument.
     */
    private fun logVysionEvent(
        name: String,
        component: String,
        action: String,
        extraProperties: String
    ) {
        vysionEventsViewModel.logVysionEvent(
            name,
            component,
            "OTP",
            action,
            extraProperties
        )
    }

}
