/*
 * Drives the email step of a passwordless sign-in: it shows the email address stored in metadata,
 * or asks for a new one when that address is flagged invalid, and gates the Continue button on a
 * valid, confirmed address plus an hCaptcha token when captcha is enabled. Button clicks, text
 * edits and captcha callbacks each end by re-running validation, so the button state always
 * reflects the latest input. Continue stores the address in the shared passwordless view model and
 * asks for an email OTP with the captcha token. Server replies, including Google sign-in results,
 * arrive through flows collected for the lifetime of the view.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.EmailPromptFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.hcaptcha.HCaptchaViewModel
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.EmailPromptViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.GoogleCredentialsManagerViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.PasswordLessViewModel
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.repositories.SaAuthManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class EmailPromptFragment : Hilt_EmailPromptFragment(), View.OnClickListener, TextWatcher, HCaptchaViewModel.CaptchaCaseListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; every access is null-safe, so UI updates
     * made after the view is gone do nothing.
     */
    private var binding: EmailPromptFragmentBinding? = null
    /**
     * True once the shown address is accepted, either from metadata or after Confirm; isValidated
     * requires it before Continue can be enabled.
     */
    private var isEmailConfirmed = false
    /**
     * Held from onAttach and used to open the captcha terms link.
     */
    private var mContext: Context? = null
    private var saAuthManager: SaAuthManager? = null
    /**
     * Scoped to this fragment, while the other view models are scoped to the activity and shared
     * with the other sign-in screens.
     */
    private val hCaptchaViewModel: HCaptchaViewModel by viewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val passwordLessViewModel: PasswordLessViewModel by activityViewModels()
    private val emailPromptViewModel: EmailPromptViewModel by activityViewModels()
    private val googleSsoViewModel: GoogleCredentialsManagerViewModel by activityViewModels()

    /**
     * Registered as a property initializer, so the registration happens during fragment creation,
     * before the fragment is started, as the Activity Result API requires.
     */
    private var launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Timber.e("AccountAddResult=" + result.resultCode)
            googleSsoViewModel.resetState()
            // A cancelled account-add screen leaves the reset state in place; any other result
            // retries Google sign-in without a launcher.
            if (result.resultCode == Activity.RESULT_CANCELED) return@registerForActivityResult
            googleSsoViewModel.signIn(requireActivity(), null)
        }

    /**
     * Starts true, and captchaVisibility replaces it with the metadata setting during init.
     */
    private var isCaptchaRequired = true
    private var captchaType = ""
    /**
     * Empty means no captcha has been solved yet; it is filled by hCaptchaCallBack and cleared
     * after each OTP request.
     */
    private var reAndHCaptchaToken: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EmailPromptFragmentBinding.inflate(inflater, container, false)
        // The views must exist before init runs, because every setup step reads the binding.
        init()
        return binding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun afterTextChanged(s: Editable) {
        checkValidate(s.toString())
        isValidated()
    }

    /**
     * Order matters: checkEmailConditions sets isEmailConfirmed and captchaVisibility sets
     * isCaptchaRequired, then runs isValidated, which reads both. The text listener is attached
     * before setEmailAddress fills the input, so that fill already fires afterTextChanged.
     */
    private fun init() {
        saAuthManager = ModelManager.getInstance().saAuthManager
        setFocus()
        onClickListeners()
        visibility()
        checkEmailConditions()
        captchaVisibility()
        collectUiState()
    }

    private fun collectUiState() {
        // Each flow is collected in the view lifecycle scope, so collection is cancelled when the
        // view is destroyed and started again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            emailPromptViewModel.checkEmailIsValidState.collect(EmailPromptValidityCollector(this@EmailPromptFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            emailPromptViewModel.checkEmailOtpState.collect(EmailPromptNavigationCollector(this@EmailPromptFragment))
        }
        // Clears any Google sign-in state left in the activity-scoped view model before its flow
        // is collected.
        googleSsoViewModel.resetState()
        viewLifecycleOwner.lifecycleScope.launch {
            googleSsoViewModel.googleSsoAuthState.collect(EmailPromptGoogleSsoCollector(this@EmailPromptFragment))
        }
    }

    /**
     * Shows a progress dialog and hands the Google ID token to the view model to change the email
     * through SSO; the result arrives through the collected flows.
     */
    internal fun authenticateWithSA(idToken: String) {
        CommonUtility.showProgressDialog(requireContext())
        emailPromptViewModel.changeEmailUsingSso(idToken)
    }

    /**
     * While sign-in is in progress, the label and logo are hidden and the loader is shown in the
     * Google button; false restores them.
     */
    internal fun googleSsoButtonState(inProgress: Boolean) {
        if (inProgress) {
            binding?.btnLabel?.gone()
            binding?.googleLogo?.gone()
            binding?.loader?.visible()
        } else {
            binding?.btnLabel?.visible()
            binding?.googleLogo?.visible()
            binding?.loader?.gone()
        }
    }

    /**
     * Success switches to the read-only address view and enables Continue, unless captcha is
     * required and no token is held yet, in which case the captcha error is shown. Failure keeps
     * Continue disabled and shows the invalid-email message.
     */
    internal fun emailValidityUi(success: Boolean) {
        isEmailConfirmed = success
        if (success) {
            binding?.filledLayout?.visible()
            binding?.inputLayout?.gone()
            if (isCaptchaRequired) {
                if (reAndHCaptchaToken.isEmpty()) {
                    disableButtonState(requireContext(), binding?.buttonContinue)
                    binding?.errorCaptcha?.visible()
                } else {
                    enableButtonState(requireContext(), binding?.buttonContinue)
                }
            } else {
                enableButtonState(requireContext(), binding?.buttonContinue)
            }
            binding?.title?.text = getString(R.string.lets_verify_your_email)
            binding?.descriptionLabel?.text = getString(R.string.verify_on_email_on_seeking_desc)
            binding?.errorEmail?.invisible()
        } else {
            disableButtonState(requireContext(), binding?.buttonContinue)
            binding?.errorEmail?.visible()
            binding?.errorEmail?.text = getString(R.string.the_email_is_invalid_please_enter_a_different_email)
        }
    }

    /**
     * When the stored address is not flagged invalid, it is shown read-only and treated as already
     * confirmed. Otherwise the editable input is shown with the update-email wording.
     */
    private fun checkEmailConditions() {
        val invalidEmail = metaDataViewModel.isInvalidEmail()
        if(!invalidEmail) {
            binding?.filledLayout?.visible()
            binding?.inputLayout?.gone()
            setEmailAddress()
            isEmailConfirmed = true
            binding?.title?.text = getString(R.string.lets_verify_your_email)
            binding?.descriptionLabel?.text = getString(R.string.verify_on_email_on_seeking_desc)
        }
        else {
            binding?.title?.text = getString(R.string.please_update_email_label)
            binding?.descriptionLabel?.text = getString(R.string.invalid_email_desc)
            binding?.filledLayout?.gone()
            binding?.inputLayout?.visible()
        }
    }

    private fun setEmailAddress(){
        val emailAddress = metaDataViewModel.getEmailAddress()
        binding?.emailAddressTextFilled?.text = emailAddress
        // Filling the input box also triggers afterTextChanged, which validates this address.
        binding?.emailInputBox?.setText(emailAddress)
    }

    /**
     * The header back arrow is hidden on this screen.
     */
    private fun visibility() {
        binding?.header?.backArrow?.gone()
        hideGoogleOptionForChina()
    }

    private fun hideGoogleOptionForChina() {
        if ("GOOGLE".equals("China", ignoreCase = true)) {
            binding?.separator?.gone()
            binding?.buttonGoogleSso?.gone()
        }
    }

    /**
     * The fragment is the single click listener for all these views, and onClick tells them apart
     * by view id.
     */
    private fun onClickListeners() {
        binding?.buttonContinue?.setOnClickListener(this)
        binding?.layRecaptcha?.layRecaptcha?.setOnClickListener(this)
        binding?.layRecaptcha?.ivCheckbox?.setOnClickListener(this)
        binding?.layRecaptcha?.ivIcon?.setOnClickListener(this)
        binding?.editEmailAddress?.setOnClickListener(this)
        binding?.buttonConfirm?.setOnClickListener(this)
        binding?.emailInputBox?.addTextChangedListener(this)
        binding?.buttonGoogleSso?.setOnClickListener(this)
    }

    private fun setFocus() {
        // Swaps the input background between its focused and normal shapes.
        binding?.emailInputBox?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding?.emailInputBox?.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.edit_text_shape_rect_focused
                )
            } else {
                binding?.emailInputBox?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_shape_rect)
            }
        }
    }

    private fun checkValidate(input: String) {
        if (input.isNotEmpty() && input.trim { it <= ' ' }.matches(Constants.EMAILPATTEREN.toRegex())) {
            binding?.errorEmail?.invisible()
            binding?.emailInputBox?.setBackground(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.edit_text_shape_rect
                )
            )
            isValidatedConfirm()
        } else {
            if (!CommonUtility.isEmpty(input)) {
                if (!input.trim { it <= ' ' }.matches(Constants.EMAILPATTEREN.toRegex())) {
                    binding?.errorEmail?.visible()
                    binding?.errorEmail?.setText(getString(R.string.invalid_email))
                    binding?.emailInputBox?.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.edit_text_shape_rect_error
                        )
                }
            } else {
                binding?.errorEmail?.visible()
                binding?.errorEmail?.setText(getString(R.string.empty_field))
                binding?.emailInputBox?.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.edit_text_shape_rect_error
                    )
            }
            isValidatedConfirm()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.buttonContinue -> {
                // Read before validation, so the raw input text, not a trimmed copy, is sent to
                // the view model.
                val input = binding?.emailInputBox?.editableText?.toString()
                if (isValidated()) {
                    CommonFunctions.hideSoftKeyboard(requireContext(), binding?.root)
                    if (CommonFunctions.isConnected(requireContext())) {
                        // The progress dialog is opened here; the OTP result comes back through
                        // the checkEmailOtpState collector.
                        input?.let {
                            CommonUtility.showProgressDialog(requireContext())
                            emailPromptViewModel.updateEmailAddress(it)
                            proceedCreateOtp(it)
                        }
                    } else CommonUtility.showSnackBar(binding?.root, Constants.INTERNET_MESSAGE)
                }
            }

            R.id.buttonGoogleSso -> {
                // Records that the SSO route did not start from this flow before launching Google
                // sign-in; the launcher handles the case where an account must be added first.
                passwordLessViewModel.updateSsoRoute(false)
                googleSsoViewModel.signIn(requireActivity(), launcher)
            }
            // Returns to the editable input and withdraws confirmation, so Continue stays disabled
            // until the address is confirmed again.
            R.id.editEmailAddress -> {
                binding?.filledLayout?.gone()
                binding?.inputLayout?.visible()
                isEmailConfirmed = false
                disableButtonState(requireContext(), binding?.buttonContinue)
            }
            R.id.iv_icon -> {
                // With a token already held, tapping the icon opens the captcha terms page;
                // without one, it starts verification.
                if (!CommonUtility.isEmpty(reAndHCaptchaToken)) CommonUtility.openLinkOut(termsCaptcha(), mContext)
                else redirectToCaptchaTypeShow()
            }
            R.id.iv_checkbox,
            R.id.lay_recaptcha -> redirectToCaptchaTypeShow()

            // A changed address is sent to the server for validation, with the result arriving
            // through checkEmailIsValidState. The filled text is updated at once, before the
            // result arrives. An unchanged address is accepted locally with no request.
            R.id.buttonConfirm -> {
                val emailAddress = metaDataViewModel.getEmailAddress()
                val emailInput = binding?.emailInputBox?.editableText.toString()
                if (emailAddress != emailInput) {
                    CommonUtility.showProgressDialog(requireContext())
                    emailPromptViewModel.isEmailValid(emailInput)
                    binding?.emailAddressTextFilled?.text = emailInput
                } else {
                    binding?.emailAddressTextFilled?.text = emailInput
                    emailValidityUi(true)
                }
            }
        }
    }

    /**
     * The address is first stored in the shared passwordless view model, then the OTP request is
     * made with the current token. The token is cleared afterwards, so any later request needs a
     * new captcha.
     */
    private fun proceedCreateOtp(input: String) {
        passwordLessViewModel.updateEmailAddress(input)
        emailPromptViewModel.createEmailOtp(input, reAndHCaptchaToken)
        reset()
    }

    private fun reset(){
        reAndHCaptchaToken = ""
    }

    /**
     * This fragment is passed as the listener, so the result comes back through hCaptchaCallBack.
     */
    private fun redirectToCaptchaTypeShow() {
        hCaptchaViewModel.verifyHCaptcha(requireActivity(), this)
    }

    private fun termsCaptcha(): String {
        return "https://www.hcaptcha.com/terms"
    }

    /**
     * With captcha disabled, its section is hidden and any token is cleared. With it enabled, the
     * section is shown, and when captchaType equals "H_CAPTCHA_REQUIRED" (case ignored) the
     * checkbox is reset to its empty outline. Continue is then re-evaluated.
     */
    private fun captchaVisibility() {
        isCaptchaRequired = metaDataViewModel.isCaptchaEnabledForSettings()
        if (!isCaptchaRequired) {
            binding?.layCaptcha?.gone()
            binding?.errorCaptcha?.invisible()
            reAndHCaptchaToken = ""
        } else {
            binding?.layCaptcha?.visible()
            isCaptchaRequired = true
            if (captchaType.equals("H_CAPTCHA_REQUIRED", ignoreCase = true)) {
                reAndHCaptchaToken = ""
                binding?.layRecaptcha?.layRecaptcha?.visible()
                binding?.layRecaptcha?.ivCheckbox?.background = ResourcesCompat.getDrawable(
                    resources, R.drawable.captcha_outline, null
                )
                binding?.layRecaptcha?.ivCheckbox?.setImageResource(0)
            }
        }
        isValidated()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * Controls only the Confirm button, using the same trimmed pattern check as checkValidate,
     * with a missing binding treated as an empty string.
     */
    private fun isValidatedConfirm(): Boolean {
        val inputStr = binding?.emailInputBox?.editableText?.toString() ?: ""
        if (inputStr.isNotEmpty() && inputStr.trim { it <= ' ' }.matches(Constants.EMAILPATTEREN.toRegex())) {
            enableButtonState(requireContext(), binding?.buttonConfirm)
            return true
        }
        disableButtonState(requireContext(), binding?.buttonConfirm)
        return false
    }

    /**
     * Continue is enabled only when the trimmed input matches the pattern, the address is
     * confirmed, and a token is held whenever captcha is required. A missing token also shows the
     * "verify not robot" error. The return value lets onClick refuse to proceed.
     */
    private fun isValidated(): Boolean {
        val inputStr = binding?.emailInputBox?.editableText?.toString() ?: ""
        if (!inputStr.isEmpty() && inputStr.trim { it <= ' ' }.matches(Constants.EMAILPATTEREN.toRegex()) && isEmailConfirmed) {
            if (isCaptchaRequired) {
                if (reAndHCaptchaToken.isNotEmpty()) {
                    enableButtonState(requireContext(), binding?.buttonContinue)
                } else {
                    binding?.errorCaptcha?.visible()
                    binding?.errorCaptcha?.text = getString(R.string.verify_notrobot)
                    disableButtonState(requireContext(), binding?.buttonContinue)
                    return false
                }
            } else enableButtonState(requireContext(), binding?.buttonContinue)
            return true
        }
        disableButtonState(requireContext(), binding?.buttonContinue)
        return false
    }

    /**
     * On success, the checkbox shows a tick and the token is stored if it is not null. On failure,
     * the outline is restored and a snackbar shows a generic message followed by the token
     * argument's text; a token stored earlier is not cleared here. Either way, Continue is
     * re-evaluated.
     */
    override fun hCaptchaCallBack(isVerified: Boolean, token: String?, statusCode: Int) {
        if (isVerified) {
            binding?.layRecaptcha?.ivCheckbox?.background = null
            binding?.layRecaptcha?.ivCheckbox?.setImageResource(R.drawable.ic_captcha_tick)
            token?.let { reAndHCaptchaToken = it }
            binding?.errorCaptcha?.invisible()

        }
        else {
            binding?.errorCaptcha?.visible()
            binding?.layRecaptcha?.ivCheckbox?.background = ResourcesCompat.getDrawable(
                resources, R.drawable.captcha_outline, null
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
        isValidated()
    }

    private fun handleBackPressed() {
        // Consumes back presses while this screen is shown
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }
        // Bound to the view lifecycle owner, so the callback is removed when this view is
        // destroyed and back presses work normally again.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }


    companion object {
        const val DELAY = 200L
    }
}
