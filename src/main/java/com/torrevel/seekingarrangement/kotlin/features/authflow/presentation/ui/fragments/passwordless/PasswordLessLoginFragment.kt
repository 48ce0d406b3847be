/*
 * Runs the passwordless login entry screen, which offers Google sign-in, continue with email, join
 * and help actions. Google sign-in goes through GoogleCredentialsManagerViewModel, whose state
 * flow drives the button loader and, on completion, passes the id token to
 * PasswordLessViewModel.login. Login outcomes come back as EventBean posts on the EventBus, which
 * this fragment receives only between onResume and onPause. onEvent dispatches on the bean key:
 * one key leads to the 2FA screen or the main host, and the others show alerts, redirect to join
 * or open the IP-country dialog, with most failure keys also signing out of Google. All view
 * models are activity-scoped, so their state is shared with the host activity and outlives this
 * fragment's view.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.PasswordlessLoginFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.JoinHostActivity
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.LoaderUiState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.GoogleCredentialsManagerViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.GoogleSsoState
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.PasswordLessViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.fraudcheck.presentation.viewmodels.FraudCheckViewModel
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.repositories.SaAuthManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder
import com.torrevel.seekingarrangement.views.activities.Login2FAAuthVerification
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class PasswordLessLoginFragment : Hilt_PasswordLessLoginFragment(), View.OnClickListener {
    /**
     * Set in onCreateView; every use goes through safe calls, so UI helpers do nothing while it is
     * null.
     */
    private var binding: PasswordlessLoginFragmentBinding? = null
    /**
     * Captured in onAttach but not read by the methods here, which use activity or requireContext
     * instead.
     */
    private var mContext: Context? = null
    /**
     * Filled in init from the ModelManager singleton; sendEmailForAuthorize is the only reader.
     */
    private var saAuthManager: SaAuthManager? = null
    private val passwordLessViewModel: PasswordLessViewModel by activityViewModels<PasswordLessViewModel>()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels<MetaDataViewModel>()
    private val fraudCheckViewModel: FraudCheckViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()
    private val googleCredentialsManagerViewModel by activityViewModels<GoogleCredentialsManagerViewModel>()

    // Retries the Google sign-in after the account-add screen returns
    private var launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        Timber.e("AccountAddResult=" + result.resultCode)
        googleCredentialsManagerViewModel.resetState()
        if (result.resultCode == Activity.RESULT_CANCELED) return@registerForActivityResult
        googleCredentialsManagerViewModel.signIn(requireActivity(), null)
    }

    /**
     * init runs here rather than in onViewCreated, so click listeners and spans are attached to
     * the freshly inflated binding before collection of UI state starts.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = PasswordlessLoginFragmentBinding.inflate(inflater, container, false)
        init()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectUiState()
        CommonUtility.addFirebaseAnalytics("Passwordless Login")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * updateSsoRoute(true) is called each time the view is created, so returning to this screen
     * restores the SSO route flag in the shared view model.
     */
    private fun init() {
        saAuthManager = ModelManager.getInstance().saAuthManager
        onClickListeners()
        clickOnSpan()
        hideGoogleOptionForChina()
        passwordLessViewModel.updateSsoRoute(true)
    }

    /**
     * Method to collect UI state received from ViewModel
     */
    private fun collectUiState() {
        // Clears any state left in the activity-scoped view model, so a Completed state from an
        // earlier visit does not start a second login when collection begins.
        googleCredentialsManagerViewModel.resetState()
        // Tied to the view lifecycle, so collection stops when the view is destroyed and restarts
        // with the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            googleCredentialsManagerViewModel.googleSsoAuthState.collect {
                when (it) {
                    is GoogleSsoState.None -> {
                        googleSsoButtonState(false)
                    }

                    is GoogleSsoState.InProgress -> {
                        googleSsoButtonState(true)
                    }

                    is GoogleSsoState.Completed -> {
                        googleSsoButtonState(false)
                        // The button is restored before the login call. The login result arrives
                        // later as an EventBean in onEvent, not as a return value.
                        authenticateWithSA(it.idToken)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Authenticate with SA system.
     */
    internal fun authenticateWithSA(idToken: String) {
        // The dialog shown here is dismissed at the start of onEvent, on whatever event arrives
        // next.
        CommonUtility.showProgressDialog(requireContext())
        // Only the third argument and the id token are set. PasswordLessViewModel decides how they
        // are used.
        passwordLessViewModel.login(null, null, true, false, idToken, null, false)
    }

    /**
     * true swaps the label and Google logo for the loader, and false swaps them back.
     */
    internal fun googleSsoButtonState(inProgress: Boolean) {
        if (inProgress) {
            binding?.run {
                btnLabel.gone()
                googleLogo.gone()
                loader.visible()
            }
        } else {
            binding?.run {
                btnLabel.visible()
                googleLogo.visible()
                loader.gone()
            }
        }
    }

    /**
     * The patterns are compiled from localized string resources, so termsPrivacyTxt must contain
     * those strings literally. Any regex metacharacters in a translation would be read as pattern
     * syntax. Matches are colored all_white and open a custom tab when tapped.
     */
    private fun clickOnSpan() {
        val color = ContextCompat.getColor(requireContext(), R.color.all_white)
        val span: PatternEditableBuilder
        span = PatternEditableBuilder()
            .addPattern(
                Pattern.compile(getString(R.string.terms_ofuse)),
                color
            ) {
                CommonFunctions.openInCustomTab(
                    requireActivity(),
                    "https://www.app.example/terms/",
                    "privacy"
                )
            }
            .addPattern(
                Pattern.compile(getString(R.string.p_policy)),
                color
            ) {
                CommonFunctions.openInCustomTab(
                    requireActivity(),
                    "https://www.app.example/privacy/",
                    "privacy"
                )
            }
        span.into(binding?.termsPrivacyTxt)
        // The literal English word "Join" is matched, so a translated joinToday text without that
        // word gets no clickable span.
        val span2 = PatternEditableBuilder()
            .addPattern(
                Pattern.compile("Join"),
                color
            ) {
                val i = Intent(requireActivity(),
                    JoinHostActivity::class.java)
                startActivity(i)
            }
        span2.into(binding?.joinToday)
    }

    private fun hideGoogleOptionForChina() {
        val simcountry_code = "China"
        val tag_Simcountrycode = "GOOGLE"
        if (tag_Simcountrycode.equals(simcountry_code, true)) binding?.buttonGoogleSso?.visibility =
            View.GONE
    }

    /**
     * All four views send their clicks to the single onClick below, which switches on the view id.
     */
    private fun onClickListeners() {
        binding?.buttonGoogleSso?.setOnClickListener(this)
        binding?.joinToday?.setOnClickListener(this)
        binding?.continueWithEmail?.setOnClickListener(this)
        binding?.needHelpLoggingIn?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_google_sso -> {
                CommonUtility.addFirebaseAnalytics("Login - Continue with Google")
                googleSignInUsingCm()
            }

            R.id.continueWithEmail -> {
                vysionEventsViewModel.logVysionEvent(
                    "login-ContinueWithEmail-Click",
                    "Email",
                    "Login",
                    "click",
                    "Continue Flow"
                )
                // Resetting the try count here means the retry limit checked by redirectToJoin
                // counts only failures from the email flow that follows.
                passwordLessViewModel.updateType(false)
                passwordLessViewModel.resetLoginTryCount()
                findNavController().navigate(R.id.passwordless_to_continue_with_email)
            }

            R.id.joinToday -> {
                val i:Intent = Intent(requireActivity(),
                    JoinHostActivity::class.java)
                startActivity(i)
            }

            R.id.needHelpLoggingIn -> {
                vysionEventsViewModel.logVysionEvent(
                    "login-NeedHelpLoggingIn-Click",
                    "Help",
                    "Login",
                    "click",
                    "Need help"
                )
                // Passes activity, which may be null, instead of requireActivity as the other
                // branches do.
                CommonUtility.openInCustomTab(
                    activity,
                    "https://www.app.example/help/ticket",
                    "privacy"
                )
            }
        }
    }

    /**
     * The launcher is handed to the view model, and its callback retries sign-in after the
     * account-add screen. Two Vysion events are logged for each tap.
     */
    private fun googleSignInUsingCm() {
        googleCredentialsManagerViewModel.signIn(requireActivity(), launcher)
        vysionEventsViewModel.logVysionEvent(
            "login-ContinueWithGoogle-Click",
            "Google",
            "Login",
            "click",
            "Continue Flow"
        )
        vysionEventsViewModel.logVysionEvent(
            "login-loginWithGoogle",
            "Google Sso",
            "Login",
            "click",
            "Continue Flow"
        )
    }

    /**
     * Reads the stored uid. When offline, it shows Constants.INTERNET_MESSAGE in a snackbar
     * instead of making the request.
     */
    private fun sendEmailForAuthorize() {
        val mUid = SAPreferences.readString(activity, "uid")
        if (CommonUtility.isNetworkAvailable(activity)) saAuthManager?.makeRequestforResendEmailIpCountry(
            mUid
        ) else CommonUtility.showSnackBar(
            binding?.root,
            Constants.INTERNET_MESSAGE
        )
    }

    override fun onResume() {
        super.onResume()
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Events posted while the fragment is paused, for example while the 2FA activity is in
        // front, are not delivered here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread, so the UI calls below run without extra posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: EventBean) {
        CommonUtility.dismissProgressDialog()
        // For key 102 the loader is left running, because successOrRedirectAuth resets it itself:
        // at once on the 2FA path, or inside the delayed runnable on the main-screen path. Every
        // other key, including keys with no branch below, resets it here.
        if (102 != bean.key)
            passwordLessViewModel.updateLoaderState(LoaderUiState.None)
        when (bean.key) {
            102 -> {
                // tagFragment is read as the security type, additionalMessage as the verify token
                // and isChecked as the 2FA-enabled flag.
                successOrRedirectAuth(bean.tagFragment, bean.additionalMessage, bean.isChecked)
            }

            6756 -> {
                CommonUtility.showAlert(
                    activity,
                    getString(R.string.some_went_wrong),
                    getString(R.string.try_again)
                )
            }

            103 -> {
                // The count is increased before redirectToJoin is checked, so the failure that
                // reaches the limit is the one that redirects instead of showing an alert.
                passwordLessViewModel.updateLoginTryCount()
                if (passwordLessViewModel.redirectToJoin()) {
                    redirectToJoinBasedOnRetries()
                } else {
                    CommonUtility.showAlert(activity, bean.response, bean.tagFragment)
                }
            }

            90102 -> {
                showIpCountryIfChanged()
            }

            40101003 -> {
                logOutWhenErrorFromGoogle()
                CommonUtility.showAlert(
                    activity, getString(R.string.incorrect_combination_title),
                    getString(R.string.incorrect_combination_messagedetail)
                )
            }

            40308054 -> {
                logOutWhenErrorFromGoogle()
                CommonUtility.showAlert(
                    activity, getString(R.string.failed_tologin_user),
                    getString(R.string.account_suspend)
                )
            }

            40308039 -> {
                logOutWhenErrorFromGoogle()
                // The exact server text (case ignored) selects the first message. Any other text,
                // including an empty one, gets the second.
                val errMsg: String = if (bean.tagFragment.equals("You have committed too many violations, and as a result, your account has been permanently banned.", ignoreCase = true)) {
                    getString(R.string.indefinite_suspended_details)
                } else {
                    getString(R.string.indefinite_suspended_details_two)
                }
                CommonUtility.showAlert(
                    activity, getString(R.string.indefinite_suspended),
                    errMsg
                )
            }

            40308035 -> {
                logOutWhenErrorFromGoogle()
                CommonUtility.showAlert(
                    activity, bean.response,
                    bean.tagFragment
                )
            }

            40308031 -> {
                logOutWhenErrorFromGoogle()
                CommonUtility.showAlert(
                    activity, getString(R.string.failed_tologin_user),
                    getString(R.string.chargeback_suspension)
                )
            }

            40301060 -> {
                logOutWhenErrorFromGoogle()
                CommonUtility.showAlert(
                    activity,
                    getString(R.string.security_reset_pwd),
                    getString(R.string.security_reset_pass_desc)
                )
            }

            // Max retry exceed
            50001062 -> {
                logOutWhenErrorFromGoogle()
                CommonUtility.showAlert(
                    activity, getString(R.string.failed_tologin_user),
                    getString(R.string.login_failed_attempts)
                )
            }

            40308034 -> {
                logOutWhenErrorFromGoogle()
                var suspendMessage = ""
                val date = bean.tagFragment
                // A non-empty tagFragment is parsed as a date and appended after two spaces. An
                // empty one falls back to the "suspended multiple times" message.
                suspendMessage = if (date.isNotEmpty()) {
                    getString(R.string.account_suspend_vilated) + "  " + CommonUtility.dateparsed(date)
                } else getString(R.string.suspend_multiple_times)
                CommonUtility.showAlert(
                    activity, bean.response,
                    suspendMessage
                )
            }

            // Like 665312 and 6756, this key leaves the Google session signed in.
            408034 -> CommonUtility.showSnackBar(
                binding?.root,
                getString(R.string.email_for_authorize_sent)
            )

            408035 -> {
                logOutWhenErrorFromGoogle()
                CommonUtility.showAlert(activity, "", getString(R.string.try_again))
            }

            665312 -> CommonUtility.showAlert(
                activity, "",
                getString(R.string.cf_limiter_error)
            )
        }
    }

    /**
     * Forwards the SSO token held by PasswordLessViewModel as the "googleSsoToken" extra so the
     * join flow can use it.
     */
    private fun redirectToJoinBasedOnRetries() {
        val i:Intent = Intent(requireActivity(),
            JoinHostActivity::class.java)
        i.putExtra("googleSsoToken", passwordLessViewModel.ssoToken)
        startActivity(i)
    }

    private fun logOutWhenErrorFromGoogle() {
        googleCredentialsManagerViewModel.signOut()
    }

    private fun successOrRedirectAuth(secType: String, verToken: String?, secEnabled: Boolean) {
        // 2FA is opened only when the flag is set and the type equals "Google" ignoring case. For
        // example, true with "google" opens Login2FAAuthVerification, while true with any other
        // type, or false with any type, goes straight to the main screen.
        if (secEnabled && secType.equals("Google", true)) {
            passwordLessViewModel.updateLoaderState(LoaderUiState.None)
            val intent = Intent(activity, Login2FAAuthVerification::class.java)
            intent.putExtra("verifyToken", verToken)
            intent.putExtra("secType", secType)
            // fragmentLauncher is declared further down, but as a property it is already
            // initialized when the fragment is constructed.
            fragmentLauncher.launch(intent)
        } else {
            navigateToMain()
        }
    }

    //P-ATTRIBUTES-API
    private fun callPAttributes(mContext: Context?) {
        val ipcfManager = ModelManager.getInstance().ipcfManager
        // Does nothing when the fragment has no activity or the network is unavailable. The
        // request uses the uid stored in preferences.
        if (activity != null) {
            if (CommonUtility.isNetworkAvailable(mContext)) {
                ipcfManager
                    .getUserProfileAttributesDataWithUserId(
                        mContext,
                        SAPreferences.readString(mContext, "uid"),
                        false
                    )
            }
        }
    }

    private val fragmentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        Timber.e("onFragmentResult=" + result.resultCode)
        // A cancelled 2FA screen leaves the user on this screen. Only a result code equal to
        // REQUEST_CODE_2FA (11) continues, and any other code is ignored.
        if (result.resultCode == Activity.RESULT_CANCELED) return@registerForActivityResult
        if (result.resultCode == REQUEST_CODE_2FA) {
            // 2FA verification succeeded, continue to the main screen
            navigateToMain()
        }
    }

    private fun showIpCountryIfChanged() {
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.suspicious_act_show_popup)
        // The dialog can only be closed with the okay or close buttons.
        dialog.setCanceledOnTouchOutside(false)
        val btnOkay = dialog.findViewById<Button>(R.id.button_okay)
        val layResendEmail = dialog.findViewById<LinearLayout>(R.id.lay_resend_email)
        // The email is sent once when the dialog opens and again on each tap of the resend layout.
        // Each send repeats the network check.
        sendEmailForAuthorize()
        layResendEmail.setOnClickListener { sendEmailForAuthorize() }
        btnOkay.setOnClickListener { dialog.dismiss() }
        val btnClose = dialog.findViewById<RelativeLayout>(R.id.button_close)
        btnClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Runs only after a successful login, either directly from key 102 or after 2FA succeeds.
     */
    private fun navigateToMain() {
        callPAttributes(activity)
        val mVersion = CommonUtility.appVersion(activity)
        SAPreferences.putString(activity, "app_ver", mVersion)
        // Any exception from tracking, deleting the notes database or Vysion logging is swallowed,
        // so the fraud check and navigation below still run.
        try {
            CommonUtility.newEventTrack(
                "login",
                SAPreferences.readString(activity, "sex"),
                SAPreferences.readString(activity, "account_type")
            )
            // The notes database is deleted on every successful login from this screen.
            requireActivity().deleteDatabase(NOTES_DB_NAME)
            if (passwordLessViewModel.isSocialMediaLogin) {
                vysionEventsViewModel.logVysionEvent(
                    "login-loginWithGoogle",
                    "Google SSO",
                    "Login",
                    "click",
                    "Google Sso"
                )
            }
        } catch (e: Exception) {
        }

        //fraud check for landing
        fraudCheckViewModel.fraudCheck(
            requireActivity(),
            "",
            FraudCheckViewModel.PayloadTypes.FingerPrinting,
            isOptionalFingerprintEnabled = metaDataViewModel.isFingerprintingEnabled(),
        )

        // Open the main host after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            // The loader is reset before the isAdded check, so it stops even when the fragment has
            // already been detached.
            passwordLessViewModel.updateLoaderState(LoaderUiState.None)
            // The fragment can be detached during the DELAY window, and requireContext would then
            // throw.
            if (!isAdded) return@postDelayed
            // The login flags are written before SaHostActivity starts, so the new activity can
            // already read them.
            SAPreferences.putBoolean(requireContext(), "is_password_less_user", true)
            SAPreferences.putInteger(requireContext(), "is_logged", 1)
            val i = Intent(requireContext(), SaHostActivity::class.java)
            startActivity(i)
        }, DELAY)
    }

    companion object {
        /**
         * Delay in milliseconds before the main host activity is opened.
         */
        const val DELAY: Long = 200
        const val REQUEST_CODE_2FA = 11
        const val NOTES_DB_NAME = "notes.db"
    }
}
