/*
 * Runs a join screen where the user continues either with email, which moves to an email OTP
 * screen, or with Google, whose credential flow is watched as a state flow and ends in a join call
 * on the activity-scoped join view model. Redirect data held by that view model can also start a
 * join as soon as the view is created, with no tap. Outcomes are handled from EventBus EventBean
 * events received while the fragment is started. A key of 102 loads profile attributes, logs a
 * sign-up event, runs a fraud check and, after a short delay, opens onboarding. The view binding
 * exists only between onCreateView and onDestroyView, so every UI access goes through a nullable
 * reference.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless

import android.app.Activity.RESULT_CANCELED
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.PasswordlessJoinFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.JoinHostActivity
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.LoaderUiState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.GoogleCredentialsManagerViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.GoogleSsoState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.JoinFlowViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.PasswordLessViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.fraudcheck.presentation.viewmodels.FraudCheckViewModel
import com.torrevel.seekingarrangement.kotlin.features.mixpanel.presentation.TrackMixpanelEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.OnboardingHostActivity
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.repositories.IPCFManager
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.repositories.SaAuthManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.FirebaseEventListener
import com.torrevel.seekingarrangement.utils.FirebaseUtils
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Join screen that offers sign-up with an email address or with Google.
 */
@AndroidEntryPoint(Fragment::class)
class PasswordlessJoinFragment : Hilt_PasswordlessJoinFragment(), View.OnClickListener {
    /**
     * Both managers are fetched from the ModelManager singleton in init, so they are null until
     * the view has been created once.
     */
    private var saAuthManager: SaAuthManager? = null
    private var ipcfManager: IPCFManager? = null
    /**
     * Scoped to this fragment, unlike the other view models, which are shared with the host
     * activity and so keep their state across the screens of the flow.
     */
    private val googleSsoViewModel: GoogleCredentialsManagerViewModel by viewModels()
    private val joinFlowViewModel: JoinFlowViewModel by activityViewModels()
    private val passwordLessViewModel: PasswordLessViewModel by activityViewModels()
    private val fraudCheckViewModel: FraudCheckViewModel by activityViewModels()
    private val mixpanelViewModel: TrackMixpanelEventsViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()

    private var binding: PasswordlessJoinFragmentBinding? = null
    /**
     * Set whenever a join is started with a Google token, and read by navigateToOnboarding to
     * choose a full fraud check with the stored email over fingerprinting only. Nothing here sets
     * it back to false, so once true it stays true for this fragment instance.
     */
    private var isSocialMediaSignUp = false

    /**
     * Registered at construction, as the activity result API requires before the fragment is
     * started. The launcher is handed to the Google sign-in call; when the launched activity
     * returns, the SSO state is reset and, unless the user cancelled, sign-in runs again, this
     * time with no launcher.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            Timber.e("AccountAddResult=" + result.resultCode)
            googleSsoViewModel.resetState()
            if (result.resultCode == RESULT_CANCELED) {
                return@registerForActivityResult
            }
            googleSsoViewModel.signIn(requireActivity(), null)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = PasswordlessJoinFragmentBinding.inflate(inflater, container, false).apply {
        // Kept so the other methods can reach the views, and cleared in onDestroyView so views are
        // not held after the view is destroyed.
        binding = this
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        init()
        collectUiState()
        CommonUtility.addFirebaseAnalytics("Passwordless Join")
    }

    private fun init() {
        (activity as JoinHostActivity).updateProgressStep(5)
        ipcfManager = ModelManager.getInstance().ipcfManager
        saAuthManager = ModelManager.getInstance().saAuthManager
        onClicks()
        clickOnSpan()
        hideGoogleOptionForChina()
        visibilityForEduTip()
        automaticJoin()
    }

    /**
     * Runs only when the join view model allows an automatic redirect. A non-empty Google token in
     * the redirect data wins and starts a social join. Otherwise the redirect email is stored
     * under user_email and an email join is sent with the redirect's email token and captcha
     * value, with the captcha flag true only when that value is non-null and non-empty. In both
     * branches the full-page loader is shown first, and the redirect data is reset right after the
     * join call.
     */
    private fun automaticJoin() {
        if (joinFlowViewModel.enableAutomaticRedirect()) {
            if (joinFlowViewModel.getRedirectData().googleSsoToken != null && joinFlowViewModel.getRedirectData().googleSsoToken?.isNotEmpty() == true) {
                updateFullPageLoaderState(LoaderUiState.Loading)
                isSocialMediaSignUp = true
                joinFlowViewModel.join(
                    ssoToken = joinFlowViewModel.getRedirectData().googleSsoToken,
                    isSocialMediaLogin = true,
                )
            } else {
                updateFullPageLoaderState(LoaderUiState.Loading)
                val email = joinFlowViewModel.getRedirectData().email
                SAPreferences.putString(requireContext(), "user_email", email)
                val emailToken = joinFlowViewModel.getRedirectData().emailToken
                val captchaValue = joinFlowViewModel.getRedirectData().captchaValue
                joinFlowViewModel.join(
                    email,
                    "",
                    captchaValue,
                    "",
                    emailToken,
                    true,
                    false,
                    captchaValue != null && captchaValue.isNotEmpty(),
                    false,
                )
            }
            joinFlowViewModel.resetRedirectData()
        }
    }

    /**
     * Loader changes go through the shared view model instead of touching views here.
     */
    private fun updateFullPageLoaderState(state: LoaderUiState) {
        passwordLessViewModel.updateLoaderState(state)
    }

    private fun visibilityForEduTip() {
        // Account type is compared as the string "2"; any other value, including null, hides the
        // tip.
        if (joinFlowViewModel.joinSelectionModel.accountType == "2") {
            binding?.tvEduTip?.visible()
        } else {
            binding?.tvEduTip?.gone()
        }
    }

    private fun hideGoogleOptionForChina() {
        if ("GOOGLE".equals("China", true)) {
            binding?.buttonGoogleSso?.invisible()
        }
    }

    private fun onClicks() {
        binding?.continueWithEmail?.setOnClickListener(this)
        binding?.buttonGoogleSso?.setOnClickListener(this)
    }

    /**
     * A Google tap starts credential sign-in and logs two Vysion events. An email tap flags the
     * passwordless type and navigates to the email OTP screen.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_back -> findNavController().popBackStack()

            R.id.button_google_sso -> {
                googleSignInUsingCm()
                logVysionEvent("join-ContinueWithGoogle-Click", "Google", "click", "Continue Flow")
                logVysionEvent("join-signUpWithGoogle", "Google Sso", "click", "Continue Flow")
            }

            R.id.continueWithEmail -> {
                logVysionEvent("join-ContinueWithEmailv2-Click", "Email v2", "click", "Continue Flow")
                CommonFunctions.addFirebaseAnalytics("Join - Continue with Email")
                // Set on the activity-scoped view model before navigating, so the next screen in
                // the same activity can read it.
                passwordLessViewModel.updateType(true)
                findNavController().navigate(R.id.join_with_email_to_create_email_otp)
            }
        }
    }

    /**
     * Collection is tied to viewLifecycleOwner, so it stops when the view is destroyed and starts
     * again with the next view. InProgress swaps the Google button label for a loader. Completed
     * restores the button and passes the ID token to authenticateWithSA. Other states are ignored.
     */
    private fun collectUiState() {
        // Reset before collecting, so the collector begins from the reset state and not from one
        // left by an earlier view.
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

    /**
     * Marks the sign-up as social before joining, which later makes navigateToOnboarding run the
     * full fraud check with the stored email.
     */
    fun authenticateWithSA(idToken: String) {
        isSocialMediaSignUp = true
        joinFlowViewModel.join(
            ssoToken = idToken,
            isSocialMediaLogin = true,
        )
    }

    /**
     * Switches the Google button between label-and-logo and loader; does nothing once the binding
     * has been cleared.
     */
    fun googleSsoButtonState(inProgress: Boolean) {
        if (inProgress) {
            binding?.let { bnd ->
                bnd.btnLabel.gone()
                bnd.googleLogo.gone()
                bnd.loader.visible()
            }
        } else {
            binding?.let { bnd ->
                bnd.btnLabel.visible()
                bnd.googleLogo.visible()
                bnd.loader.gone()
            }
        }
    }

    private fun googleSignInUsingCm() {
        CommonFunctions.addFirebaseAnalytics("Join - Continue with Google")
        googleSsoViewModel.signIn(requireActivity(), launcher)
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop. Any key other than 102
     * hides the full-page loader, so the loader stays up through the delayed move to onboarding.
     * Keys not listed below only dismiss the progress dialog and hide the loader. Keys 103 and
     * 40002001 also sign the Google session out before showing their alert.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: EventBean) {
        CommonUtility.dismissProgressDialog()
        if (bean.key != 102) {
            updateFullPageLoaderState(LoaderUiState.None)
        }
        when (bean.key) {
            102 -> {
                callProfileAttributes()
                FirebaseEventListener.fbEvent(FirebaseUtils.constructSignUpFbEvent())
                navigateToOnboarding()
            }

            103 -> {
                logoutGoogle()
                CommonUtility.showAlert(requireContext(), bean.additionalMessage, bean.response)
            }

            6756 -> CommonUtility.showAlert(
                requireContext(),
                getString(R.string.some_went_wrong),
                getString(R.string.try_again),
            )

            665312 -> CommonUtility.showAlert(
                requireContext(),
                "",
                getString(R.string.cf_limiter_error),
            )

            40002001 -> {
                logoutGoogle()
                // A tagFragment of "0" selects the under-age message; any other value, including
                // null, selects the invalid-email message.
                if (bean.tagFragment == "0") {
                    CommonUtility.showAlert(
                        requireContext(),
                        getString(R.string.reg_email_invalid_title),
                        getString(R.string.age_lessthaneighteen_det),
                    )
                } else {
                    CommonUtility.showAlert(
                        requireContext(),
                        getString(R.string.reg_email_invalid_title),
                        getString(R.string.reg_email_invalid_details),
                    )
                }
            }
        }
    }

    private fun logoutGoogle() {
        googleSsoViewModel.signOut()
    }

    /**
     * Skipped when offline; the uid is read from preferences and passed on exactly as stored.
     */
    private fun callProfileAttributes() {
        if (CommonUtility.isNetworkAvailable(requireContext())) {
            val uid = SAPreferences.readString(requireContext(), "uid")
            ipcfManager?.getUserProfileAttributesDataWithUserId(requireContext(), uid, false)
        }
    }

    /**
     * Clears notes.db, records the join event and the current app version, and starts the fraud
     * check. It then opens onboarding after DELAY milliseconds.
     */
    private fun navigateToOnboarding() {
        try {
            // Errors are swallowed so a failing delete never stops the move to onboarding.
            requireContext().deleteDatabase("notes.db")
        } catch (_: Exception) {
        }

        CommonUtility.newEventTrack(
            "join",
            SAPreferences.readString(requireContext(), "sex"),
            SAPreferences.readString(requireContext(), "account_type"),
        )

        val appVersion = CommonUtility.appVersion(requireContext())
        SAPreferences.putString(requireContext(), "app_ver", appVersion)

        val userEmail = SAPreferences.readString(requireContext(), "email")

        // Social sign-ups send all payload types with the stored email; email sign-ups send
        // fingerprinting only, with no email.
        if (isSocialMediaSignUp) {
            fraudCheckViewModel.fraudCheck(
                activity = requireActivity(),
                payloadTypes = FraudCheckViewModel.PayloadTypes.All,
                isOptionalFingerprintEnabled = metaDataViewModel.isFingerprintingEnabled(),
                email = userEmail,
            )
        } else {
            fraudCheckViewModel.fraudCheck(
                activity = requireActivity(),
                payloadTypes = FraudCheckViewModel.PayloadTypes.FingerPrinting,
                email = "",
                isOptionalFingerprintEnabled = metaDataViewModel.isFingerprintingEnabled(),
            )
        }

        // The runnable can run after the fragment has left its activity, so isAdded is checked
        // first. When it is false, neither the login flags are written nor onboarding started.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (!isAdded) return@postDelayed
                // The login flags are written just before the onboarding activity starts, so they
                // are set only when that navigation actually happens.
                SAPreferences.putInteger(requireContext(), "is_logged", 1)
                SAPreferences.putBoolean(requireContext(), "is_password_less_user", true)
                val intent =
                    Intent(requireContext(), OnboardingHostActivity::class.java).apply {
                        putExtra("route", "join")
                    }
                startActivity(intent)
                activity?.overridePendingTransition(R.anim.slide_out, R.anim.slide_in)
            },
            DELAY,
        )
    }

    private fun trackAccountCreatedMixpanel() {
        val uid = SAPreferences.readString(requireContext(), "uid")
        val properties = joinFlowViewModel.getJoinMixpanelProperties(uid)
        mixpanelViewModel.trackMixpanelEvents(properties)
    }

    /**
     * Guarded because EventBus throws when a subscriber that is already registered registers
     * again.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Events posted while the fragment is stopped are not delivered here.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Turns the localized terms, privacy policy and GDPR words in textTermsPrivacy into coloured
     * links, each opening a custom tab. Each resource string is compiled as a regular expression,
     * so characters in it with regex meaning are not matched literally. The locale is read once
     * while the spans are built, so a later locale change only takes effect when the view is
     * rebuilt.
     */
    private fun clickOnSpan() {
        val locale: String =
            Locale.getDefault().toString()
        val color = ContextCompat.getColor(requireContext(), R.color.pattern_link_span_color)
        val patternEditableBuilder: PatternEditableBuilder =
            PatternEditableBuilder()
                .addPattern(
                    Pattern.compile(getString(R.string.terms)),
                    color,
                ) {
                    // Locales containing zh_CN, zh_HK or zh_TW get the Chinese terms page; every
                    // other locale, for example en_US, gets the default page.
                    val termsUrl =
                        if ((!(locale.contains("zh_CN"))) && (!(locale.contains("zh_HK"))) && (
                                !(
                                    locale.contains(
                                        "zh_TW",
                                    )
                                )
                            )
                        ) {
                            "https://www.app.example/terms/"
                        } else {
                            "https://www.app.example/zh/terms/"
                        }
                    CommonFunctions.openInCustomTab(requireActivity(), termsUrl, "privacy")
                }.addPattern(
                    Pattern.compile(getString(R.string.p_policy)),
                    color,
                ) {
                    // Uses the same locale test as the terms link to pick between the Chinese and
                    // the default privacy page.
                    val privacyPolicyUrl =
                        if (((!locale.contains("zh_CN")) && (!locale.contains("zh_HK"))) && (
                                (
                                    !locale.contains(
                                        "zh_TW",
                                    )
                                )
                            )
                        ) {
                            "https://www.app.example/privacy/"
                        } else {
                            "https://www.app.example/zh/privacy/"
                        }
                    CommonFunctions.openInCustomTab(requireActivity(), privacyPolicyUrl, "privacy")
                }.addPattern(
                    Pattern.compile(getString(R.string.gdpr)),
                    color,
                ) {
                    // The GDPR link has no locale variant.
                    CommonFunctions.openInCustomTab(
                        requireActivity(),
                        "https://www.app.example/privacy#GDPR",
                        "privacy",
                    )
                }

        patternEditableBuilder.into(binding?.textTermsPrivacy)
    }

    /**
     * Fixes the screen name to Join, so callers supply only the event, component, action and extra
     * info.
     */
    private fun logVysionEvent(
        eventName: String,
        component: String,
        action: String,
        extraInfo: String,
    ) {
        vysionEventsViewModel.logVysionEvent(
            eventName,
            component,
            "Join",
            action,
            extraInfo,
        )
    }

    companion object {
        /**
         * Milliseconds to wait, after the fraud check is started, before the onboarding activity
         * is opened.
         */
        const val DELAY: Long = 100L
    }
}
