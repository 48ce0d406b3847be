/*
 * Handles the password step of a login: the user types a password, may have to solve an hCaptcha,
 * and the fragment passes the email held by the activity-scoped PasswordLessViewModel, the
 * password and any captcha token to that view model's login call. Outcomes do not come back from
 * that call; they arrive as EventBean posts on the default EventBus, which this fragment receives
 * only between onResume and onPause and routes by key in onEvent. A success key leads to an
 * email-verification destination, to a 2FA activity whose result fragmentLauncher reads, or
 * straight to navigateToMain. The captcha fields are written by events and hCaptchaCallBack and
 * read by isValidated, which gates the continue button.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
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

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.LoginViaPasswordFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.hcaptcha.HCaptchaViewModel
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.JoinHostActivity
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.LoaderUiState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.PasswordLessViewModel
import com.torrevel.seekingarrangement.kotlin.features.fraudcheck.presentation.viewmodels.FraudCheckViewModel
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.repositories.SaAuthManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.views.activities.ForgotPasswordActivity
import com.torrevel.seekingarrangement.views.activities.Login2FAAuthVerification

import dagger.hilt.android.AndroidEntryPoint

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

/**
 * Hilt generates the Hilt_LoginViaPasswordFragment base class that this fragment extends, which
 * lets the by viewModels delegates below receive injected view models.
 */
@AndroidEntryPoint(Fragment::class)
class LoginViaPasswordFragment : Hilt_LoginViaPasswordFragment(), View.OnClickListener, TextWatcher,
    HCaptchaViewModel.CaptchaCaseListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through ?., so event or
     * callback work that runs after the view is gone skips its view updates.
     */
    private var binding: LoginViaPasswordFragmentBinding? = null
    /**
     * Set true by captchaVisibility and false by the 1076737 event; while true, isValidated also
     * needs a non-empty token, and the flag is sent along with login.
     */
    private var isCaptchaRequired = false
    /**
     * Captured in onAttach; only used to open the captcha terms link from the icon.
     */
    private var mContext: Context? = null
    private var saAuthManager: SaAuthManager? = null
    /**
     * Taken from the tagFragment of a 1098736 event; only H_CAPTCHA_REQUIRED (any case) makes
     * captchaVisibility reset the token and checkbox.
     */
    private var captchaType: String = ""

    /**
     * Holds the token from the last successful hCaptchaCallBack; cleared on failed verification
     * and whenever an H_CAPTCHA_REQUIRED captcha is shown again.
     */
    private var reAndHCaptchaToken = ""
    /**
     * Fragment-scoped, whereas the three below are scoped to the host activity, so their state
     * such as the email and loader state is shared with the activity's other fragments.
     */
    private val hCaptchaViewModel: HCaptchaViewModel by viewModels()
    private val passwordLessViewModel: PasswordLessViewModel by activityViewModels()
    private val fraudCheckViewModel: FraudCheckViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoginViaPasswordFragmentBinding.inflate(inflater, container, false)
        // Runs before the root is returned, so the listeners attach while binding is set.
        init()
        return binding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    private fun init() {
        // Taken from the ModelManager singleton; used by the captcha check and the
        // authorization-email resend.
        saAuthManager = ModelManager.getInstance().saAuthManager
        setFocus()
        onClickListeners()
    }

    private fun onClickListeners() {
        // The fragment is its own TextWatcher, so every edit reaches afterTextChanged and
        // revalidates the button.
        binding?.password?.addTextChangedListener(this)
        binding?.buttonContinue?.setOnClickListener(this)
        binding?.header?.backArrow?.setOnClickListener(this)
        // The captcha row and its checkbox both start verification; the icon beside them is
        // handled separately in onClick.
        binding?.layRecaptcha?.layRecaptcha?.setOnClickListener(this)
        binding?.layRecaptcha?.ivCheckbox?.setOnClickListener(this)
        binding?.layRecaptcha?.ivIcon?.setOnClickListener(this)
        binding?.buttonForgotPassword?.setOnClickListener(this)
    }

    private fun setFocus() {
        // Swaps between the focused and plain field backgrounds; this replaces any error
        // background checkValidate set once focus changes.
        binding?.password?.setOnFocusChangeListener(View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding?.password?.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.edit_text_shape_rect_focused
                )
            } else {
                binding?.password?.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.edit_text_shape_rect
                )
            }
        })
    }

    /**
     * Only the empty case shows the error text and error background; a non-empty value hides the
     * text but leaves the background to the focus listener. isValidated runs in both cases so the
     * button follows each edit.
     */
    private fun checkValidate(password: String) {
        if (password.isEmpty()) {
            binding?.errorPassword?.visible()
            binding?.errorPassword?.text = getString(R.string.empty_field)
            binding?.password?.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.edit_text_shape_rect_error
            )
        } else {
            binding?.errorPassword?.gone()
        }
        isValidated()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Returns to the previous step of the navigation graph.
            R.id.backArrow -> findNavController().popBackStack()
            R.id.buttonContinue -> {
                val password = binding?.password?.editableText?.toString()
                // isValidated guarantees a non-empty password and, when a captcha is required, a
                // token, so login is never called without them.
                if (isValidated()) {
                    CommonUtility.hideSoftKeyboard(
                        requireContext(),
                        binding?.root
                    )
                    // The loader is cleared in onEvent for every key except 102, whose branches
                    // clear it themselves, either at once or after navigateToMain's delay.
                    passwordLessViewModel.updateLoaderState(LoaderUiState.Loading)
                    // Only starts the request; the result comes back later as an EventBean handled
                    // in onEvent.
                    passwordLessViewModel.login(
                        passwordLessViewModel.emailAddress,
                        password,
                        isCaptchaRequired = isCaptchaRequired,
                        reAndHCaptchaToken = reAndHCaptchaToken
                    )
                }
            }
           R.id.button_forgot_password ->{
                startActivity(Intent(activity, ForgotPasswordActivity::class.java))
            }

            R.id.iv_checkbox,
            R.id.lay_recaptcha -> redirectToCaptchaTypeShow()
            // With a token already held, tapping the icon runs verification again; with none, it
            // opens the captcha provider's terms page instead.
            R.id.iv_icon ->
                if (reAndHCaptchaToken.isNotEmpty()) redirectToCaptchaTypeShow() else CommonUtility.openLinkOut(
                    "https://www.hcaptcha.com/terms", mContext
                )
        }
    }

    private fun redirectToCaptchaTypeShow() {
        // Passes this fragment as listener, so the outcome returns through hCaptchaCallBack.
        hCaptchaViewModel.verifyHCaptcha(requireActivity(), this)
    }

    /**
     * Runs on each resume after EventBus registration, so a reply posted to the bus can reach
     * onEvent; when offline it does nothing and the captcha state stays as it was.
     */
    private fun checkIfRequiredCaptcha() {
        if (CommonFunctions.isConnected(requireContext())) saAuthManager?.checkCaptchaRequired(
            "login",
            requireContext()
        )
    }

    /**
     * Uses the uid stored in preferences; offline, a snackbar is shown and no request is sent.
     */
    private fun sendEmailForAuthorize() {
        val uid = SAPreferences.readString(activity, "uid")
        if (CommonFunctions.isConnected(requireContext())) saAuthManager?.makeRequestforResendEmailIpCountry(
            uid
        ) else CommonUtility.showSnackBar(binding?.root, Constants.INTERNET_MESSAGE)
    }


    /**
     * Profile attributes, app version, a login event, removal of the notes database and a
     * fingerprint fraud check all start first; the loader reset, login flags and SaHostActivity
     * launch follow DELAY (300 ms) later on the main looper.
     */
    private fun navigateToMain() {
        callPAttributes(activity)
        val appVersion = CommonUtility.appVersion(activity)
        SAPreferences.putString(activity, "app_ver", appVersion)
        // Errors from event tracking or database deletion are swallowed so they never stop the
        // login from finishing.
        try {
            CommonUtility.newEventTrack("login", SAPreferences.readString(activity, "sex"), SAPreferences.readString(activity, "account_type"))
            requireActivity().deleteDatabase(NOTES_DB_NAME)
        } catch (e: Exception) {
        }
        fraudCheckViewModel.fraudCheck(
            requireActivity(),
            "",
            FraudCheckViewModel.PayloadTypes.FingerPrinting,
            isOptionalFingerprintEnabled = metaDataViewModel.isFingerprintingEnabled()
        )
        // Captured now because requireActivity throws once the fragment is detached, and the
        // delayed block may run after that; the block uses only this captured instance.
        val hostActivity = requireActivity()
        Handler(Looper.getMainLooper()).postDelayed({
            passwordLessViewModel.updateLoaderState(LoaderUiState.None)
            SAPreferences.putBoolean(
                hostActivity,
                "is_password_less_user",
                true
            )
            // Both login flags are written before SaHostActivity is started.
            SAPreferences.putInteger(hostActivity, "is_logged", 1)
            hostActivity.startActivity(Intent(hostActivity, SaHostActivity::class.java))
        }, DELAY)

    }

    /**
     * The parameter shadows the mContext field; navigateToMain passes activity. The connectivity
     * check uses requireContext, and offline the attribute fetch is skipped.
     */
    private fun callPAttributes(mContext: Context?) {
        val ipcfManager = ModelManager.getInstance().ipcfManager
        if (CommonFunctions.isConnected(requireContext())) ipcfManager.getUserProfileAttributesDataWithUserId(
            mContext,
            SAPreferences.readString(mContext, "uid"),
            false
        )
    }

    /**
     * MAIN thread mode delivers on the UI thread, so views and navigation are touched directly;
     * beans posted while the fragment is paused are not received here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: EventBean) {
        // Any progress dialog is dismissed for every key, including ones with no branch below.
        CommonUtility.dismissProgressDialog()
        if (bean.getKey() != 102) {
            passwordLessViewModel.updateLoaderState(LoaderUiState.None)
        }
        // Keys are the response codes posted on the event bus by the auth requests
        when (bean.getKey()) {
            102 -> {
                // For 102 the bean carries the security type in tagFragment, a verification token
                // in additionalMessage and whether that security is enabled in isChecked.
                val secType: String = bean.getTagFragment()
                val verToken: String? = bean.getAdditionalMessage()
                val secEnabled: Boolean = bean.isChecked()
                // Forced email verification wins over both 2FA and the direct move to main.
                if(metaDataViewModel.isForceVerifyEmail()){
                    passwordLessViewModel.updateLoaderState(LoaderUiState.None)
                    findNavController().navigate(R.id.verify_email_otp_to_email_prompt_fragment)
                    return
                }
                successOrRedirectAuth(secType, verToken, secEnabled)
            }

            103 -> {
                // Each 103 raises the try count; once the view model reports redirectToJoin, the
                // user goes to the join flow instead of seeing the server's alert.
                passwordLessViewModel.updateLoginTryCount()
                if(passwordLessViewModel.redirectToJoin()){
                    redirectToJoinBasedOnRetries()
                }else {
                    CommonUtility.showAlert(activity, bean.response, bean.tagFragment)
                }


            }
            6756 -> CommonUtility.showAlert(
               activity,
                getString(R.string.some_went_wrong),
                getString(R.string.try_again)
            )
            90102 -> showIpCountryIfChanged()
            408034 -> CommonUtility.showSnackBar(
                binding?.root,
                getString(R.string.email_for_authorize_sent)
            )

            408035 -> CommonUtility.showAlert(
               activity,
                "",
                getString(R.string.try_again)
            )
            665312 -> CommonUtility.showAlert(
                activity,
                "",
                getString(R.string.cf_limiter_error)
            )
            40308031 -> CommonUtility.showAlert(
                activity,
                getString(R.string.failed_tologin_user),
                getString(R.string.chargeback_suspension)
            )
            40308034 -> {
                // With a non-empty tagFragment the message becomes the violation text, two spaces
                // and the parsed date; with an empty one the multiple-suspensions text stays.
                val suspendDate: String = bean.getTagFragment()
                var suspendMessage = getString(R.string.suspend_multiple_times)
                if (suspendDate.isNotEmpty())
                    suspendMessage = getString(R.string.account_suspend_vilated) + "  " + CommonUtility.dateparsed(
                        suspendDate
                    )
                CommonUtility.showAlert(
                   activity,
                    bean.response,
                    suspendMessage
                )
            }
            40308035 -> CommonUtility.showAlert(
               activity,
                bean.response,
                bean.getTagFragment()
            )
            40308039 -> {
                // The server text is compared with MESSAGE_BANNED ignoring case to pick between
                // the two indefinite-suspension details.
                val suspendMessage = if (bean.getTagFragment().equals(MESSAGE_BANNED, ignoreCase = true)) {
                    getString(R.string.indefinite_suspended_details)
                } else {
                    getString(R.string.indefinite_suspended_details_two)
                }
                CommonUtility.showAlert(
                   activity,
                    getString(R.string.indefinite_suspended),
                    suspendMessage
                )
            }
            40308054 -> {
                CommonUtility.showAlert(
                    activity,
                    getString(R.string.failed_tologin_user),
                    getString(R.string.account_suspend)
                )
                onFailedTurnUX()
            }
            1098736 -> {
                // Stored before captchaVisibility runs because that method reads it to decide
                // whether to reset the checkbox.
                captchaType = bean.getTagFragment()
                captchaVisibility()
            }

            // Shows the captcha area with whatever captchaType was last stored, then the server's
            // title and text.
            50001061, 50001069 -> {
                captchaVisibility()
                CommonUtility.showAlert(
                    activity,
                    bean.additionalMessage,
                    bean.tagFragment
                )
            }
            50001062 -> CommonUtility.showAlert(
                activity,
                getString(R.string.failed_tologin_user),
                getString(R.string.login_failed_attempts)
            )

            40101003 -> {
                CommonUtility.showAlert(
                    activity,
                    getString(R.string.incorrect_combination_title),
                    getString(R.string.incorrect_combination_messagedetail)
                )
                onFailedTurnUX()
            }
            40301060 -> CommonUtility.showAlert(
                activity,
                getString(R.string.security_reset_pwd),
                getString(R.string.security_reset_pass_desc)
            )

            // With the flag false, isValidated stops asking for a token, so the password alone
            // enables the button.
            1076737 -> {
                isCaptchaRequired = false
                binding?.layCaptcha?.gone()
                binding?.errorCaptcha?.invisible()
            }
        }
    }

    private fun redirectToJoinBasedOnRetries() {
        // Starts the join flow on top; the current activity is left running.
        startActivity(Intent(requireActivity(), JoinHostActivity::class.java))
    }

    /**
     * Registered in a property initializer so it exists before the fragment is created, as the
     * activity result API requires.
     */
    private val fragmentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        Timber.e("onFragmentResult=" + result.resultCode)
        when (result.resultCode) {
            // 0 is Activity.RESULT_CANCELED, which does nothing; only code 11 continues to
            // navigateToMain, and any other code is ignored.
            0 -> return@registerForActivityResult
            11 -> {
                navigateToMain()
            }
        }
    }

    /**
     * 2FA is launched only when security is enabled and the type is Google in any case; for
     * example, enabled with another type, or Google but disabled, goes straight to navigateToMain.
     */
    private fun successOrRedirectAuth(secType: String, verToken: String?, secEnabled: Boolean) {
        if (secEnabled && secType.equals("Google", ignoreCase = true)) {
            passwordLessViewModel.updateLoaderState(LoaderUiState.None)
            val intent = Intent(activity, Login2FAAuthVerification::class.java)
            intent.putExtra("verifyToken", verToken)
            intent.putExtra("secType", secType)
            fragmentLauncher.launch(intent)
        } else {
            navigateToMain()
        }
    }

    private fun captchaVisibility() {
        binding?.layCaptcha?.visible()
        // Marks the captcha as required for every captcha type, so isValidated then demands a
        // token.
        isCaptchaRequired = true
        if (captchaType.equals("H_CAPTCHA_REQUIRED", ignoreCase = true)) {
            reAndHCaptchaToken = ""
            binding?.layRecaptcha?.layRecaptcha?.visible()
            binding?.layRecaptcha?.ivCheckbox?.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.captcha_outline,
                null
            )
            // Resource 0 clears the tick image, leaving only the outline background.
            binding?.layRecaptcha?.ivCheckbox?.setImageResource(0)
        }
    }

    /**
     * Re-running captchaVisibility after a failure clears an hCaptcha token, so the next attempt
     * needs a fresh solve.
     */
    private fun onFailedTurnUX() {
        if (isCaptchaRequired) captchaVisibility()
        binding?.errorPassword?.gone()
    }

    private fun showIpCountryIfChanged() {
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.suspicious_act_show_popup)
        dialog.setCanceledOnTouchOutside(false)
        val okayButton: Button = dialog.findViewById(R.id.button_okay)
        val ll_resend: LinearLayout = dialog.findViewById(R.id.lay_resend_email)
        // The authorization email is sent as soon as the popup is built; the resend row sends it
        // again on each tap.
        sendEmailForAuthorize()
        ll_resend.setOnClickListener {
            sendEmailForAuthorize()
        }

        okayButton.setOnClickListener { dialog.dismiss() }
        val close_dialog: RelativeLayout = dialog.findViewById(R.id.button_close)
        close_dialog.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onResume() {
        // The check avoids registering twice, which EventBus rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        checkIfRequiredCaptcha()
        super.onResume()
    }

    override fun onPause() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view tree is not kept alive while the fragment
        // itself lives on.
        binding = null
    }

    override fun afterTextChanged(editable: Editable) {
        // Each edit revalidates the field, so the error and button state track the text as it is
        // typed.
        checkValidate(editable.toString())
    }

    /**
     * Empty password disables the button and returns false without touching the captcha error; a
     * password with no captcha needed enables it and returns true; a required captcha without a
     * token shows the error, disables and returns false.
     */
    private fun isValidated(): Boolean {
        if (!binding?.password?.editableText?.toString().isNullOrEmpty()) {
            if (isCaptchaRequired) {
                if (reAndHCaptchaToken.isNotEmpty()) {
                    enableButtonState(requireContext(), binding?.buttonContinue)
                } else {
                    binding?.errorCaptcha?.visible()
                    binding?.errorCaptcha?.text = getString(R.string.verify_notrobot)
                    disableButtonState(requireContext(), binding?.buttonContinue)
                    return false
                }
            } else {
                enableButtonState(requireContext(), binding?.buttonContinue)
            }
            return true
        } else {
            disableButtonState(requireContext(), binding?.buttonContinue)
        }
        return false
    }

    /**
     * Success swaps the outline for a tick and hides the error; failure clears the token, restores
     * the outline and shows a snackbar with the message and the returned token on separate lines.
     */
    override fun hCaptchaCallBack(isVerified: Boolean, token: String?, statusCode: Int) {
        if (isVerified) {
            binding?.layRecaptcha?.ivCheckbox?.background = null
            binding?.layRecaptcha?.ivCheckbox?.setImageResource(R.drawable.ic_captcha_tick)
            // A null token on success keeps whatever token was held before.
            if (token != null) reAndHCaptchaToken = token
            binding?.errorCaptcha?.gone()
        } else {
            reAndHCaptchaToken = ""
            binding?.errorCaptcha?.visible()
            binding?.layRecaptcha?.ivCheckbox?.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.captcha_outline,
                null
            )
            binding?.layRecaptcha?.ivCheckbox?.setImageResource(0)
            CommonUtility.showSnackBar(
                binding?.root,
                """
     ${getString(R.string.some_went_wrong)}
     $token
     """.trimIndent()
            )
        }
        // Revalidates so the continue button reflects the new token state immediately.
        isValidated()
    }

    /**
     * Required by TextWatcher; only afterTextChanged acts on edits.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    companion object {
        const val NOTES_DB_NAME = "notes.db"
        /**
         * Compared, ignoring case, with the tagFragment of a 40308039 event to choose the
         * suspension details text.
         */
        const val MESSAGE_BANNED = "You have committed too many violations, and as a result, your account has been permanently banned."
        const val DELAY : Long = 300
    }
}
