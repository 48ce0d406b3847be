/*
 * Collects an email address, checks it against a pattern and gates the continue button on a
 * captcha token while captcha is required, then asks the activity-scoped PasswordLessViewModel to
 * create an email OTP. Text changes run checkValidate and isValidated. Captcha taps go through
 * HCaptchaViewModel, whose hCaptchaCallBack stores the token. The continue click calls
 * proceedCreateOtp, and the collector started in init navigates on success or shows the error.
 * EventBus events, received only between onResume and onPause, switch the captcha requirement on
 * or off; isCaptchaRequired starts true, so the button stays disabled until a token arrives or an
 * event clears the requirement.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.ContinueWithEmailFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.hcaptcha.HCaptchaViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.PasswordLessViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.repositories.SaAuthManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint(Fragment::class)
class ContinueWithEmailFragment : Hilt_ContinueWithEmailFragment(), View.OnClickListener, TextWatcher, HCaptchaViewModel.CaptchaCaseListener {
    private var binding: ContinueWithEmailFragmentBinding? = null
    private var mContext: Context? = null
    private var saAuthManager: SaAuthManager? = null
    /**
     * Starts true, so isValidated demands a token until onEvent receives key 1076737.
     */
    private var isCaptchaRequired: Boolean = true
    /**
     * Empty until an event with key 1098736 supplies it from tagFragment; captchaVisibility
     * compares it case-insensitively.
     */
    private var captchaType: String = ""
    /**
     * An empty string means no verified captcha. It is cleared after a successful OTP request and
     * whenever captchaVisibility handles the H captcha type.
     */
    private var reAndHCaptchaToken: String = ""
    /**
     * Scoped to this fragment, while the two view models below are shared with the activity, so
     * the email and the join or login mode carry over to the other screens of the flow.
     */
    private val hCaptchaViewModel : HCaptchaViewModel by viewModels()

    // Vysion
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()
    private val passwordLessViewModel: PasswordLessViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ContinueWithEmailFragmentBinding.inflate(inflater, container, false)
        init()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonUtility.addFirebaseAnalytics("Login - Continue with email")
        // Marks that the flow has moved past the landing page.
        passwordLessViewModel.updateLandingPage(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    private fun init() {
        saAuthManager = ModelManager.getInstance().saAuthManager
        collectUiState()
        // The text watcher must be attached before headerVisibility runs, so that setText in
        // setEmailAddressIfExist fires afterTextChanged and the button state is computed for a
        // prefilled address.
        onClickListeners()
        headerVisibility()
    }

    private fun headerVisibility() {
        // Comparing with true treats a null isJoin as the login path.
        if (passwordLessViewModel.isJoin == true) {
            binding?.header?.header?.gone()
            // Vysion
            vysionEventsViewModel.logVysionEvent("email-ViewedFromJoin", "Email v2", "Email", "view", "From Join")
        }else{
            binding?.header?.header?.visible()
            setEmailAddressIfExist()
            // Vysion
            vysionEventsViewModel.logVysionEvent("email-ViewedFromLogin", "Transition", "Login", "view", "From Login")
        }
    }

    private fun setEmailAddressIfExist() {
        // An address already held by the view model wins over the one stored in preferences. If
        // both are empty, the field is left untouched.
        val address = if (passwordLessViewModel.emailAddress.isEmpty()) {
            SAPreferences.readString(requireContext(), "user_email")
        } else passwordLessViewModel.emailAddress


        if (address.isNotEmpty()) {
            binding?.emailAddress?.setText(address)
        }
    }

    private fun onClickListeners() {
        binding?.emailAddress?.addTextChangedListener(this)
        binding?.buttonContinue?.setOnClickListener(this)
        binding?.header?.backArrow?.setOnClickListener(this)
        binding?.layRecaptcha?.layRecaptcha?.setOnClickListener(this)
        binding?.layRecaptcha?.ivCheckbox?.setOnClickListener(this)
        binding?.layRecaptcha?.ivIcon?.setOnClickListener(this)
    }

    /**
     * Updates the error label and the field background for the current text, then recomputes the
     * button state through isValidated. Characters up to and including the space character are
     * trimmed before matching.
     */
    private fun checkValidate(input: String?) {
        val str = input ?: ""
        if (str.isNotEmpty()) {
            val data = str.trim { it <= ' ' }
            val pattern = Pattern.compile(Constants.EMAILPATTEREN)
            val matcher = pattern.matcher(data)

            if (matcher.matches()) {
                binding?.errorEmail?.invisible()
                binding?.emailAddress?.background = ContextCompat.getDrawable(requireContext(), R.drawable.edit_box_state_selector)
                // Keeps the field in its pressed look from the state selector while the address is
                // valid.
                binding?.emailAddress?.isPressed = true
                isValidated()
                return
            }
        }
        // Reached when the text is empty, or when it is non-empty but fails the pattern. The
        // second case shows the invalid-email message and the first shows the empty-field message.
        if (!CommonUtility.isEmpty(input)) {
            val data = str.trim { it <= ' ' }
            val pattern = Pattern.compile(Constants.EMAILPATTEREN)
            val matcher = pattern.matcher(data)
            if (!matcher.matches()) {
                binding?.errorEmail?.visible()
                binding?.errorEmail?.text = getString(R.string.invalid_email)
                binding?.emailAddress?.background = ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_shape_rect_error)
            }
        } else {
            binding?.errorEmail?.visible()
            binding?.errorEmail?.text = getString(R.string.empty_field)
            binding?.emailAddress?.background = ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_shape_rect_error)
        }
        isValidated()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // In join mode this only pops back. In login mode it moves to the login options, and
            // if that action cannot be resolved from the current destination, navigate throws
            // IllegalArgumentException and the stack is popped instead.
            R.id.backArrow -> {
                if (passwordLessViewModel.isJoin == true) {
                    findNavController().popBackStack()
                } else
                    try {
                        findNavController().navigate(R.id.continue_with_email_to_password_less_login_options)
                    } catch (e: IllegalArgumentException) {
                        findNavController().popBackStack()
                    }
            }

            R.id.buttonContinue -> {
                // Vysion
                if (passwordLessViewModel.isJoin == true) {
                    vysionEventsViewModel.logVysionEvent("join-ContinueAfterEmailEntry-Click", "Email v2", "Join", "click", "Continue Flow")
                } else {
                    vysionEventsViewModel.logVysionEvent("login-ContinueAfterEmailEntry-Click", "Email v2", "Login", "click", "Continue Flow")
                }
                val email = binding?.emailAddress?.editableText?.toString()?.trim { it <= ' ' }
                // Validation is repeated here rather than trusting the button's enabled state.
                // Offline taps show a snackbar and send nothing.
                if (isValidated()) {
                    CommonFunctions.hideSoftKeyboard(requireContext(), binding?.root)
                    if (CommonFunctions.isConnected(requireContext())) {
                        email?.let { proceedCreateOtp(it) }
                    } else {
                        CommonUtility.showSnackBar(binding?.root, Constants.INTERNET_MESSAGE)
                    }
                }
            }

            R.id.iv_checkbox, R.id.lay_recaptcha ->
                redirectToCaptchaTypeShow()

            // Once a token exists, the icon opens the captcha terms page. Before that, it starts
            // verification just like the checkbox.
            R.id.iv_icon -> {
                if (!CommonUtility.isEmpty(reAndHCaptchaToken))
                    CommonUtility.openLinkOut(termsCaptcha(), mContext)
                else
                    redirectToCaptchaTypeShow()
            }
        }
    }

    /**
     * Shows a progress dialog that only the Success or Error branch of collectUiState dismisses.
     * The email is stored in the view model before the request so that later screens can read it.
     */
    private fun proceedCreateOtp(emailAddress: String) {
        CommonUtility.showProgressDialog(requireContext())
        passwordLessViewModel.updateEmailAddress(emailAddress)
        passwordLessViewModel.createEmailOtp(
            emailAddress,
            reAndHCaptchaToken
        )
    }


    /**
     * Collects for as long as the view lifecycle's scope lives. A Loading state leaves the
     * progress dialog showing.
     */
    private fun collectUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            passwordLessViewModel.checkEmailOtpState.collect { state ->

                when(state) {
                    is CommonUiState.Loading -> {

                    }
                    is CommonUiState.Success -> {
                        CommonUtility.dismissProgressDialog()
                        if (passwordLessViewModel.isJoin == true) {
                            // The destination depends on the mode: join goes to OTP verification
                            // for account creation, login goes to email verification.
                            findNavController().navigate(R.id.create_email_to_verify_email_otp)
                        } else
                            findNavController().navigate(R.id.continue_with_email_to_verify_email)

                        // Clears the token after navigating, so a return to this screen needs a
                        // new captcha when one is required.
                        reset()
                    }
                    is CommonUiState.Error -> {
                        CommonUtility.dismissProgressDialog()
                        // The state is reset before the error is shown, so the same Error is not
                        // handled twice.
                        passwordLessViewModel.resetUiState()
                        otpCreationFailed(state)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun otpCreationFailed(error: CommonUiState.Error) {
        binding?.errorEmail?.visible()
        binding?.errorEmail?.text = error.errorMessage
        val code = error.errorCode
        binding?.emailAddress?.background = ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_shape_rect_error)
        // The code is compared as a string. A match sends the user to password login in addition
        // to showing the message.
        if (code == ERROR_CODE_LOGIN_VIA_PASSWORD)
            findNavController().navigate(R.id.continue_with_email_to_login_via_password)
    }

    private fun reset() {
        reAndHCaptchaToken = ""
        passwordLessViewModel.resetUiState()
    }

    /**
     * When the user clicks the captcha.
     */
    private fun redirectToCaptchaTypeShow() {
        // The result comes back through hCaptchaCallBack on this fragment.
        hCaptchaViewModel.verifyHCaptcha(requireActivity(), this)
    }

    private fun termsCaptcha(): String {
        return "https://www.hcaptcha.com/terms"
    }

    /**
     * The check always uses "login", even in join mode. Its answer arrives as an EventBus event,
     * which onEvent handles.
     */
    private fun checkIfRequiredCaptcha() {
        if (CommonUtility.isNetworkAvailable(activity)) saAuthManager?.checkCaptchaRequired("login", requireContext())

    }

    private fun sendEmailForAuthorize() {
        // Uses the uid stored in preferences. Without a network, a snackbar is shown and no
        // request is made.
        val uid = SAPreferences.readString(activity, "uid")
        if (CommonUtility.isNetworkAvailable(activity))
            saAuthManager?.makeRequestforResendEmailIpCountry(uid)
        else
            CommonUtility.showSnackBar(binding?.root, Constants.INTERNET_MESSAGE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: EventBean) {
        // The progress dialog is dismissed for every event, whatever its key.
        CommonUtility.dismissProgressDialog()
        when (bean.key) {
            // Both keys show the captcha area and then an alert built from the event's message and
            // tag.
            50001061, 50001069 -> {
                captchaVisibility()
                CommonUtility.showAlert(activity, bean.additionalMessage, bean.tagFragment)
            }

            1098736 -> {
                captchaType = bean.tagFragment
                captchaVisibility()
                // After the captcha type is stored, the button is recomputed, since
                // captchaVisibility may have cleared the token.
                isValidated()
            }

            1076737 -> {
                // Turning the requirement off lets isValidated enable the button on a valid email
                // alone.
                isCaptchaRequired = false
                binding?.layCaptcha?.gone()
                binding?.errorCaptcha?.invisible()
                isValidated()
            }


        }
    }

    /**
     * Always marks the captcha as required. Only the H captcha type also discards the current
     * token and resets the checkbox to its empty outline, which forces a new verification; other
     * types keep any token already held.
     */
    private fun captchaVisibility() {
        binding?.layCaptcha?.visible()
        isCaptchaRequired = true
        if (captchaType.equals("H_CAPTCHA_REQUIRED", ignoreCase = true)) {
            reAndHCaptchaToken = ""
            binding?.layRecaptcha?.layRecaptcha?.visible()
            binding?.layRecaptcha?.ivCheckbox?.background = ResourcesCompat.getDrawable(resources, R.drawable.captcha_outline, null)
            binding?.layRecaptcha?.ivCheckbox?.setImageResource(0)
        }
    }

    /**
     * Shows the captcha area again only if it is still required, and hides the email error.
     */
    private fun onFailedTurnUX() {
        if (isCaptchaRequired) captchaVisibility()
        binding?.errorEmail?.invisible()
    }

    /**
     * The authorisation email is sent as soon as the dialog is built and sent again on each tap of
     * the resend row. Outside taps do not close the dialog; only the okay and close buttons
     * dismiss it.
     */
    private fun showIpCountryIfChanged() {
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.suspicious_act_show_popup)
        dialog.setCanceledOnTouchOutside(false)

        val popupContinue = dialog.findViewById<Button>(R.id.button_okay)
        val layResendEmail = dialog.findViewById<LinearLayout>(R.id.lay_resend_email)
        sendEmailForAuthorize()
        layResendEmail.setOnClickListener { sendEmailForAuthorize() }
        popupContinue.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.button_close).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onResume() {
        // Registration happens before checkIfRequiredCaptcha so the answer to that check can reach
        // onEvent. The isRegistered guard stops EventBus from throwing on a second register call.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        checkIfRequiredCaptcha()
        super.onResume()
    }

    override fun onPause() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        checkValidate(s.toString())
        isValidated()
    }

    /**
     * Returns true only when the trimmed text matches the pattern and either no captcha is
     * required or a token is held, and it sets the button state as a side effect. For example, a
     * matching email with isCaptchaRequired true and an empty token shows the captcha error,
     * disables the button and returns false.
     */
    private fun isValidated(): Boolean {
        val email = binding?.emailAddress?.editableText?.toString()
        val str = email ?: ""
        if (str.isNotEmpty()) {
            val data = str.trim { it <= ' ' }
            val pattern = Pattern.compile(Constants.EMAILPATTEREN)
            val matcher = pattern.matcher(data)
            if (matcher.matches()) {
                if (isCaptchaRequired)
                    if (reAndHCaptchaToken.isNotEmpty())
                        enableButtonState(requireContext(), binding?.buttonContinue)
                    else {
                        binding?.errorCaptcha?.visible()
                        binding?.errorCaptcha?.text = getString(R.string.verify_notrobot)
                        disableButtonState(requireContext(), binding?.buttonContinue)
                        return false
                    }
                else
                    enableButtonState(requireContext(), binding?.buttonContinue)

                return true
            }
        }
        disableButtonState(requireContext(), binding?.buttonContinue)
        return false
    }

    override fun hCaptchaCallBack(isVerified: Boolean, token: String?, statusCode: Int) {
        if (isVerified) {
            binding?.layRecaptcha?.ivCheckbox?.background = null
            binding?.layRecaptcha?.ivCheckbox?.setImageResource(R.drawable.ic_captcha_tick)
            // A null token leaves any earlier token in place.
            if (token != null) reAndHCaptchaToken = token
            binding?.errorCaptcha?.invisible()
        } else {
            // On failure the checkbox returns to its outline but the stored token is not cleared,
            // so an earlier successful token still counts in isValidated.
            binding?.errorCaptcha?.visible()
            binding?.layRecaptcha?.ivCheckbox?.background = ResourcesCompat.getDrawable(resources, R.drawable.captcha_outline, null)
            binding?.layRecaptcha?.ivCheckbox?.setImageResource(0)
            CommonUtility.showSnackBar(
                binding?.root,
                "\n     ${getString(R.string.some_went_wrong)}\n     $token\n     ".trimIndent()
            )
        }
        isValidated()
    }

    companion object {
        /**
         * Matched against CommonUiState.Error.errorCode in otpCreationFailed.
         */
        const val ERROR_CODE_LOGIN_VIA_PASSWORD = "40076016"
    }
}
