/*
 * Lets a signed-in user replace their email address and request a one-time code for it, or change
 * it through Google sign-in instead. Every edit of the email field and every captcha result
 * re-runs isValidated, which turns the Continue button on or off. isValidated reads the pattern
 * match, isCaptchaRequired and reAndHCaptchaToken. On Continue, the shared ChangeEmailViewModel is
 * asked for a code, and collectUiState then either navigates to verification or clears the
 * captcha. The Google path hands the id token from GoogleCredentialsManagerViewModel to the same
 * view model. init must run after the binding is inflated, and captchaVisibility must run before
 * validation so that isCaptchaRequired holds the settings value.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.changemail

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.ChangeEmailFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.hcaptcha.HCaptchaViewModel
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.ChangeEmailViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.CommonUiState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.GoogleCredentialsManagerViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.GoogleSsoState
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.repositories.SaAuthManager
import com.torrevel.seekingarrangement.repositories.UserProfileManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Hilt generates the Hilt_ChangeEmailFragment base class, which performs injection before the
 * fragment attaches.
 */
@AndroidEntryPoint(Fragment::class)
class ChangeEmailFragment : Hilt_ChangeEmailFragment(), View.OnClickListener, TextWatcher,
    HCaptchaViewModel.CaptchaCaseListener {

    /**
     * The captcha and Google view models are scoped to this fragment, while the metadata and
     * change-email view models are scoped to the activity and are shared with its other fragments.
     */
    private val hCaptchaViewModel: HCaptchaViewModel by viewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    internal val changeEmailViewModel: ChangeEmailViewModel by activityViewModels()
    private val googleSsoViewModel: GoogleCredentialsManagerViewModel by viewModels()

    /**
     * Only non-null between onCreateView and onDestroyView, which is why every view access goes
     * through safe calls.
     */
    private var binding: ChangeEmailFragmentBinding? = null
    /**
     * Stored in onAttach and used as the context when opening the captcha terms page.
     */
    private var mContext: Context? = null
    private var userProfileManager: UserProfileManager? = null
    private var saAuthManager: SaAuthManager? = null

    /**
     * An empty value means no captcha has been solved. It is cleared after a request succeeds or
     * fails, and whenever captcha is not required.
     */
    private var reAndHCaptchaToken = ""
    private var captchaType = ""
    /**
     * Cached from the metadata settings by captchaVisibility and read by isValidated to decide
     * whether a token is needed.
     */
    private var isCaptchaRequired: Boolean = false

    /**
     * Registered when the fragment is constructed, because result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Timber.e("AccountAddResult=" + result.resultCode)
            // The sign-in state is reset on every return. A cancelled activity stops there; any
            // other result retries sign-in without a launcher.
            googleSsoViewModel.resetState()
            if (result.resultCode == Activity.RESULT_CANCELED) return@registerForActivityResult
            googleSsoViewModel.signIn(requireActivity(), null)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChangeEmailFragmentBinding.inflate(inflater, container, false)
        // init writes into the binding, so it has to follow inflation.
        init()
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)
        return binding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    private fun init() {
        userProfileManager = ModelManager.getInstance().userProfileManager
        saAuthManager = ModelManager.getInstance().saAuthManager
        // Pre-fills the read-only current address from the stored account metadata.
        binding?.currentEmailAddress?.setText(metaDataViewModel.getEmailAddress())
        captchaVisibility()
        onClickListeners()
        collectUiState()
        fetchVerificationSettings()
        hideGoogleOptionForChina()
    }

    private fun fetchVerificationSettings() {
        userProfileManager?.getVerificationSettings(
            requireContext(), metaDataViewModel.getUserUID()
        )
    }

    override fun onStart() {
        super.onStart()
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding views after they are
        // destroyed.
        binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: EventBean) {
        // Every event posted to this subscriber dismisses the progress dialog; only the one
        // matching key also refreshes captcha visibility and isCaptchaRequired.
        CommonUtility.dismissProgressDialog()
        if (bean.key == 675465) captchaVisibility()
    }

    private fun hideGoogleOptionForChina() {
        if ("GOOGLE".equals("China", ignoreCase = true)) {
            binding?.labelOr?.gone()
            binding?.buttonGoogleSso?.gone()
        }
    }

    private fun onClickListeners() {
        binding?.emailAddress?.addTextChangedListener(this)
        binding?.buttonContinue?.setOnClickListener(this)
        binding?.backArrow?.setOnClickListener(this)
        binding?.layRecaptcha?.layRecaptcha?.setOnClickListener(this)
        binding?.layRecaptcha?.ivCheckbox?.setOnClickListener(this)
        binding?.layRecaptcha?.ivIcon?.setOnClickListener(this)
        binding?.buttonGoogleSso?.setOnClickListener(this)
    }

    /**
     * There are three outcomes: a matching address hides the error, a non-empty address that does
     * not match shows the invalid-email message, and an empty one shows the empty-field message.
     * Characters up to and including space are trimmed before matching, so leading and trailing
     * blanks or control characters do not cause a failure.
     */
    private fun checkValidate(emailStr: String) {
        if (emailStr.isNotEmpty() && emailStr.trim { it <= ' ' }.matches(Constants.EMAILPATTEREN.toRegex())) {
            binding?.errorEmail?.invisible()
            binding?.emailAddress?.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.edit_text_shape_rect
            )
            isValidated()
            return
        } else if (!CommonUtility.isEmpty(emailStr)) {
            if (!emailStr.trim { it <= ' ' }.matches(Constants.EMAILPATTEREN.toRegex())) {
                binding?.errorEmail?.visible()
                binding?.errorEmail?.text = getString(R.string.invalid_email)
                binding?.emailAddress?.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.edit_text_shape_rect_error
                )
            }
        } else {
            binding?.errorEmail?.visible()
            binding?.errorEmail?.text = getString(R.string.empty_field)
            binding?.emailAddress?.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.edit_text_shape_rect_error
            )
        }
        isValidated()
    }

    internal fun authenticateWithSA(idToken: String) {
        changeEmailViewModel.changeEmailUsingSso(idToken)
    }

    /**
     * While Google sign-in runs, the label and logo are swapped for a loader; otherwise the normal
     * button content is restored.
     */
    internal fun googleSsoButtonState(inProgress: Boolean) {
        if (inProgress) binding?.apply {
            btnLabel.gone()
            googleLogo.gone()
            loader.visible()
        } else binding?.apply {
            btnLabel.visible()
            googleLogo.visible()
            loader.gone()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backArrow -> requireActivity().finish()
            R.id.buttonContinue -> {
                // The text is trimmed before it is stored and sent, matching the text that passed
                // the pattern check.
                val emailAddress = binding?.emailAddress?.editableText?.toString()?.trim { it <= ' ' }
                // isValidated also refreshes the button state, so a tap is ignored unless the
                // email, and the captcha when required, are valid.
                if (isValidated()) {
                    val context = requireContext()
                    CommonFunctions.hideSoftKeyboard(context, binding?.root)
                    // Without a connection, no dialog or request is started; only a snackbar is
                    // shown.
                    if (CommonFunctions.isConnected(requireContext())) {
                        emailAddress?.let { proceedCreateOtp(it) }
                    } else CommonUtility.showSnackBar(
                        binding?.root, Constants.INTERNET_MESSAGE
                    )
                }
            }

            R.id.button_google_sso -> {
                // The launcher is passed so that signIn can start an activity and have its result
                // come back through the callback above.
                googleSsoViewModel.signIn(requireActivity(), launcher)
            }

            // Tapping either the captcha row or its checkbox starts a new verification.
            R.id.lay_recaptcha, R.id.iv_checkbox -> redirectToCaptchaTypeShow()

            // Once a token is held, the icon opens the captcha terms page; before that, it starts
            // verification like the checkbox.
            R.id.iv_icon -> if (!CommonUtility.isEmpty(reAndHCaptchaToken)) {
                CommonUtility.openLinkOut(termsCaptcha(), mContext)
            } else redirectToCaptchaTypeShow()
        }
    }

    private fun proceedCreateOtp(emailAddress: String) {
        // The dialog shown here is dismissed by the success or error branch in collectUiState, or
        // by any EventBus event.
        CommonUtility.showProgressDialog(requireContext())
        changeEmailViewModel.updateEmailAddress(emailAddress)
        // The token is empty whenever captcha is not required, because captchaVisibility clears it
        // in that case.
        changeEmailViewModel.createEmailOtp(emailAddress, reAndHCaptchaToken)
    }


    private fun collectUiState() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            changeEmailViewModel.checkEmailOtpState.collect { state ->
                when (state) {
                    is CommonUiState.Loading -> {}
                    is CommonUiState.Success -> {
                        CommonUtility.dismissProgressDialog()
                        navigateToVerifyCode()
                        // reset runs after navigation, so a later request needs a new captcha
                        // token and the view model is asked to reset its state.
                        reset()
                    }

                    is CommonUiState.Error -> {
                        CommonUtility.dismissProgressDialog()
                        // On failure, the token is discarded and the checkbox goes back to its
                        // unticked outline. The following isValidated call then disables Continue
                        // when captcha is required.
                        changeEmailViewModel.resetUiState()
                        otpCreationFailed()
                        reAndHCaptchaToken = ""
                        binding?.layRecaptcha?.ivCheckbox?.background = ResourcesCompat.getDrawable(
                            resources, R.drawable.captcha_outline, null
                        )
                        binding?.layRecaptcha?.ivCheckbox?.setImageResource(0)
                        isValidated()
                    }

                    else -> {}
                }
            }
        }

        googleSsoViewModel.resetState()
        viewLifecycleOwner.lifecycleScope.launch {
            googleSsoViewModel.googleSsoAuthState.collect { state ->
                when (state) {
                    is GoogleSsoState.None -> googleSsoButtonState(false)
                    is GoogleSsoState.InProgress -> googleSsoButtonState(true)
                    is GoogleSsoState.Completed -> {
                        googleSsoButtonState(false)
                        authenticateWithSA(state.idToken)
                    }

                    else -> {}
                }
            }
        }
    }

    internal fun navigateToVerifyCode() {
        findNavController().navigate(R.id.action_from_change_email_to_verify_email)
    }

    /**
     * The same invalid-email message and error outline are shown whatever caused the failure.
     */
    internal fun otpCreationFailed() {
        binding?.errorEmail?.visible()
        binding?.errorEmail?.text = getString(R.string.invalid_email)
        binding?.emailAddress?.background = ContextCompat.getDrawable(
            requireContext(), R.drawable.edit_text_shape_rect_error
        )
    }

    internal fun reset() {
        reAndHCaptchaToken = ""
        changeEmailViewModel.resetUiState()
    }

    private fun redirectToCaptchaTypeShow() {
        // This fragment is passed as the listener, so the outcome arrives in hCaptchaCallBack.
        hCaptchaViewModel.verifyHCaptcha(requireActivity(), this)
    }

    private fun termsCaptcha(): String {
        return "https://www.hcaptcha.com/terms"
    }

    /**
     * When settings disable captcha, the section is hidden and the token cleared, so isValidated
     * then depends only on the email.
     */
    private fun captchaVisibility() {
        isCaptchaRequired = metaDataViewModel.isCaptchaEnabledForSettings()
        if (!isCaptchaRequired) {
            binding?.layCaptcha?.gone()
            binding?.errorCaptcha?.invisible()
            reAndHCaptchaToken = ""
        } else {
            binding?.layCaptcha?.visible()
            if (captchaType.equals("H_CAPTCHA_REQUIRED", ignoreCase = true)) {
                reAndHCaptchaToken = ""
                binding?.layRecaptcha?.layRecaptcha?.visible()
                binding?.layRecaptcha?.ivCheckbox?.background = ResourcesCompat.getDrawable(
                    resources, R.drawable.captcha_outline, null
                )
                binding?.layRecaptcha?.ivCheckbox?.setImageResource(0)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Validation runs after every edit, so the error text and button state follow the typed
        // text.
        checkValidate(s.toString())
        isValidated()
    }

    /**
     * Returns true only when the email matches and either captcha is off or a token is held. For
     * example, with a valid email, captcha required and an empty token, it shows the not-a-robot
     * error, disables Continue and returns false. The emptiness test uses the raw text, while the
     * pattern test uses the trimmed text.
     */
    private fun isValidated(): Boolean {
        val emailAddress = binding?.emailAddress?.editableText?.toString() ?: ""
        val isEmailValidated = emailAddress.isNotEmpty() && emailAddress.trim { it <= ' ' }
            .matches(Constants.EMAILPATTEREN.toRegex())
        if (isEmailValidated) {
            if (isCaptchaRequired) {
                if (reAndHCaptchaToken.isNotEmpty()) {
                    val context = requireContext()
                    enableButtonState(context, binding?.buttonContinue)
                } else {
                    binding?.errorCaptcha?.visible()
                    binding?.errorCaptcha?.text = getString(R.string.verify_notrobot)
                    val context = requireContext()
                    disableButtonState(context, binding?.buttonContinue)
                    return false
                }
            } else {
                val context = requireContext()
                enableButtonState(context, binding?.buttonContinue)
            }
            return true
        } else {
            val context = requireContext()
            disableButtonState(context, binding?.buttonContinue)
        }
        return false
    }

    /**
     * A verified result shows the tick and stores the token; a null token leaves any earlier token
     * in place. A failed result restores the outline and shows a snackbar with the generic message
     * and the token value on separate lines, since trimIndent strips the shared indentation and
     * the blank first and last lines. In both cases, the final isValidated call updates Continue.
     */
    override fun hCaptchaCallBack(isVerified: Boolean, token: String?, statusCode: Int) {
        if (isVerified) {
            binding?.layRecaptcha?.ivCheckbox?.background = null
            binding?.layRecaptcha?.ivCheckbox?.setImageResource(R.drawable.ic_captcha_tick)
            token?.let { reAndHCaptchaToken = it }
            binding?.errorCaptcha?.invisible()
        } else {
            binding?.errorCaptcha?.visible()
            binding?.layRecaptcha?.ivCheckbox?.background = ResourcesCompat.getDrawable(
                resources, R.drawable.captcha_outline, null
            )
            binding?.layRecaptcha?.ivCheckbox?.setImageResource(0)
            CommonUtility.showSnackBar(
                binding?.root, """
     ${getString(R.string.some_went_wrong)}
     $token
     """.trimIndent()
            )
        }
        isValidated()
    }
}
