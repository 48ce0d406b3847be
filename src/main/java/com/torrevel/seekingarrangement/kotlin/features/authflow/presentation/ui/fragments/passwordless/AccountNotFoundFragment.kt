/*
 * Shows the screen for an email or Gmail account that could not be found, and offers three
 * choices: Google sign-in, continuing with an email one-time code, or going back. A tap on the
 * Google button calls googleSsoViewModel.signIn with launcher. Its state flow, collected while the
 * view exists, switches the button loader, and on Completed hands the token to authenticateWithSA.
 * That method either logs in through passwordLessViewModel or changes the email through
 * emailPromptViewModel. Server results arrive as EventBus EventBean posts, received only between
 * onResume and onPause. onEvent picks a branch by key: an alert, a Google sign-out, a 2FA screen,
 * a join redirect, or navigateToMain, which saves preferences, runs a fingerprint fraud check and
 * then opens SaHostActivity.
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.AccountNotFoundFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.JoinHostActivity
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.EmailPromptViewModel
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
import com.torrevel.seekingarrangement.views.activities.Login2FAAuthVerification
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Hilt generates Hilt_AccountNotFoundFragment as the superclass, and the fragment is its own click
 * listener for the back arrow, Google button and email button.
 */
@AndroidEntryPoint(Fragment::class)
class AccountNotFoundFragment : Hilt_AccountNotFoundFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and never cleared here, so every use goes through safe calls and does
     * nothing while it is null.
     */
    private var binding: AccountNotFoundFragmentBinding? = null
    private var mContext: Context? = null
    /**
     * Fetched in init. Before onCreateView it is null, and sendEmailForAuthorize would then send
     * nothing.
     */
    private var saAuthManager: SaAuthManager? = null
    /**
     * Only the Google state model is scoped to this fragment. The others are shared with the host
     * activity, so values set on earlier screens, such as isSocialMediaLogin, ssoJoinRoute and
     * ssoToken, are read here.
     */
    private val googleSsoViewModel: GoogleCredentialsManagerViewModel by viewModels()
    private val passwordLessViewModel: PasswordLessViewModel by activityViewModels()
    private val fraudCheckViewModel: FraudCheckViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()
    private val emailPromptViewModel: EmailPromptViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()

    /**
     * Result callback for the flow started by signIn with this launcher. It always resets the SSO
     * state, stops on RESULT_CANCELED, and otherwise calls signIn again without a launcher.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Timber.e("AccountAddResult=${result.resultCode}")
            googleSsoViewModel.resetState()
            if (result.resultCode == Activity.RESULT_CANCELED) {
                return@registerForActivityResult
            }

            googleSsoViewModel.signIn(requireActivity(), null)
        }

    /**
     * Receives the result of Login2FAAuthVerification. It only moves to the main app when the
     * result code equals REQUEST_CODE_2FA (11), so RESULT_OK (-1) leaves the user on this screen.
     */
    private val fragmentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Timber.e("onFragmentResult=${result.resultCode}")
            if (result.resultCode == Activity.RESULT_CANCELED) {
                return@registerForActivityResult
            }

            if (result.resultCode == REQUEST_CODE_2FA) {
                navigateToMain()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated before init because init writes the title and listeners into the binding.
        binding = AccountNotFoundFragmentBinding.inflate(inflater, container, false)
        init()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts here because viewLifecycleOwner is only available once the view
        // exists.
        collectUiState()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    private fun init() {
        saAuthManager = ModelManager.getInstance().saAuthManager
        onClickListeners()
        hideGoogleOptionForChina()

        // The title names a Gmail account for social-media logins and an email account otherwise.
        if (passwordLessViewModel.isSocialMediaLogin)
            binding?.labelTitle?.text = getString(R.string.your_gmail_account_can_t_be_found)
        else
            binding?.labelTitle?.text = getString(R.string.your_email_account_can_t_be_found)
    }

    private fun hideGoogleOptionForChina() {
        if ("GOOGLE".equals("China", true)) {
            binding?.buttonGoogleSso?.gone()
            return
        }
    }

    private fun onClickListeners() {
        binding?.header?.backArrow?.setOnClickListener(this)
        binding?.buttonGoogleSso?.setOnClickListener(this)
        binding?.continueWithEmail?.setOnClickListener(this)
    }

    /**
     * The back arrow and continue-with-email buttons use navigation actions; only the Google
     * button starts an external flow.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.backArrow -> {
                findNavController().navigate(R.id.account_not_found_to_login_options)
            }

            R.id.button_google_sso -> {
                // The launcher is passed so the result comes back to the launcher callback above.
                googleSsoViewModel.signIn(requireActivity(), launcher)
            }

            R.id.continueWithEmail -> {
                findNavController().navigate(R.id.account_not_found_to_create_otp)
            }
        }
    }

    private fun collectUiState() {
        // Resets the state before collecting, so a leftover Completed value does not start a
        // second authentication when the view is recreated.
        googleSsoViewModel.resetState()
        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            googleSsoViewModel.googleSsoAuthState.collect { state ->
                when (state) {
                    is GoogleSsoState.None -> {
                        googleSsoButtonState(inProgress = false)
                    }

                    is GoogleSsoState.InProgress -> {
                        googleSsoButtonState(inProgress = true)
                    }

                    is GoogleSsoState.Completed -> {
                        googleSsoButtonState(inProgress = false)
                        // The loader is hidden before authenticating, and the progress dialog then
                        // takes over until onEvent dismisses it.
                        authenticateWithSA(state.idToken)
                    }
                }
            }
        }
    }

    /**
     * Shows a progress dialog that the first EventBean delivered to onEvent closes. Only
     * ssoJoinRoute == true logs in; false or null changes the email with the token instead.
     */
    fun authenticateWithSA(idToken: String) {
        CommonUtility.showProgressDialog(requireContext())
        if (passwordLessViewModel.ssoJoinRoute == true)
            passwordLessViewModel.login(
                isSocialMediaLogin = true,
                ssoToken = idToken
            )
        else
            emailPromptViewModel.changeEmailUsingSso(idToken)
    }

    /**
     * Swaps the label and logo for the loader, or the reverse; it does nothing once the binding is
     * gone.
     */
    fun googleSsoButtonState(inProgress: Boolean) {
        binding?.let {
            if (inProgress) {
                it.btnLabel.gone()
                it.googleLogo.gone()
                it.loader.visible()
            } else {
                it.btnLabel.visible()
                it.googleLogo.visible()
                it.loader.gone()
            }
        }
    }

    /**
     * Reads the user id from preferences. When offline it shows the internet message in a snackbar
     * instead of sending.
     */
    private fun sendEmailForAuthorize() {
        val userID: String? = SAPreferences.readString(activity, "uid")
        if (CommonUtility.isNetworkAvailable(activity))
            saAuthManager?.makeRequestforResendEmailIpCountry(userID)
        else
            CommonUtility.showSnackBar(binding?.root, Constants.INTERNET_MESSAGE)
    }

    /**
     * Registration follows resume and pause, so events posted while paused are not delivered here.
     * The isRegistered check avoids the exception EventBus throws on a double registration.
     */
    override fun onResume() {
        super.onResume()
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

    // Result keys posted by the login and authorization requests
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(generic: EventBean) {
        // Dismissed before the key is checked, so keys that match no branch also close the dialog.
        CommonUtility.dismissProgressDialog()
        when (generic.key) {
            102 -> {
                val secType = generic.tagFragment //Secondary verification Type
                val verToken =
                    generic.getAdditionalMessage() //Verification token
                val secEnabled =
                    generic.isChecked //secondary verification enabled ( true) or disabled(false.)
                // The three values decide between the 2FA screen and going straight to the main
                // app.
                successOrRedirectAuth(secType, verToken, secEnabled)
            }

            103 -> {
                // The count is updated before redirectToJoin is checked, so the check includes the
                // current failure.
                passwordLessViewModel.updateLoginTryCount()
                if (passwordLessViewModel.redirectToJoin()) {
                    redirectToJoinBasedOnRetries()
                } else {
                    // Otherwise the server response and tagFragment text are shown as the alert
                    // title and message.
                    CommonUtility.showAlert(activity, generic.response, generic.tagFragment)
                }
            }

            6756 -> {
                CommonUtility.showAlert(
                    activity, getString(
                        R.string.some_went_wrong
                    ), getString(
                        R.string.try_again
                    )
                )
            }

            // Opens the dialog, which also sends the authorization email right away.
            90102
            -> showIpCountryIfChanged()

            408034 -> CommonUtility.showSnackBar(
                binding?.root,
                getString(
                    R.string.email_for_authorize_sent
                )
            )

            // From here on, each error branch except 665312 signs out of Google before its alert,
            // so the next Google tap starts without the failed session.
            408035 -> {
                logOutWhenErrorFromGoogle()
                CommonUtility.showAlert(activity, "", getString(R.string.try_again))
            }

            665312 -> CommonUtility.showAlert(
                activity,
                "",
                getString(
                    R.string.cf_limiter_error
                )
            )

            40101003 -> {
                logOutWhenErrorFromGoogle()
                CommonUtility.showAlert(
                    activity,
                    getString(R.string.incorrect_combination_title),
                    getString(
                        R.string.incorrect_combination_messagedetail
                    )
                )
            }

            40301060 -> {
                logOutWhenErrorFromGoogle()
                CommonUtility.showAlert(
                    activity,
                    getString(
                        R.string.security_reset_pwd
                    ),
                    getString(R.string.security_reset_pass_desc)
                )
            }

            40308031 -> {
                logOutWhenErrorFromGoogle()
                CommonUtility.showAlert(
                    activity, getString(
                        R.string.failed_tologin_user
                    ), getString(
                        R.string.chargeback_suspension
                    )
                )
            }

            // A non-empty tagFragment is taken as a date: the message is the violation text, two
            // spaces and the parsed date. An empty tag selects the multiple-suspensions text.
            40308034 -> {
                logOutWhenErrorFromGoogle()
                val errorDate = generic.tagFragment
                var suspendMessage = ""
                if (errorDate.isNotEmpty()) {
                    suspendMessage = (getString(R.string.account_suspend_vilated)
                            + "  " + CommonUtility.dateparsed(errorDate))
                } else {
                    suspendMessage = getString(R.string.suspend_multiple_times)
                }
                CommonUtility.showAlert(activity, generic.response, suspendMessage)
            }

            40308035 -> {
                logOutWhenErrorFromGoogle()
                CommonUtility.showAlert(activity, generic.response, generic.tagFragment)
            }

            40308039 -> {
                logOutWhenErrorFromGoogle()
                val indefiniteString = generic.tagFragment

                // tagFragment is compared to a fixed sentence, ignoring case. A match selects the
                // first details text, and any other value selects the second.
                val indefiniteMessage =
                    if (indefiniteString.equals(
                            "You have committed too many violations, and as a result, your account has been permanently banned.",
                            true
                        )
                    ) {
                        getString(R.string.indefinite_suspended_details)
                    } else {
                        getString(R.string.indefinite_suspended_details_two)
                    }

                CommonUtility.showAlert(
                    activity,
                    getString(R.string.indefinite_suspended),
                    indefiniteMessage
                )
            }

            40308054 -> {
                logOutWhenErrorFromGoogle()
                CommonUtility.showAlert(
                    activity, getString(
                        R.string.failed_tologin_user
                    ), getString(
                        R.string.account_suspend
                    )
                )
            }

            50001062 -> {
                logOutWhenErrorFromGoogle()
                CommonUtility.showAlert(
                    activity, getString(
                        R.string.failed_tologin_user
                    ), getString(
                        R.string.login_failed_attempts
                    )
                )
            }

        }
    }

    /**
     * Passes the shared ssoToken to the join flow as googleSsoToken. This fragment is not
     * finished, so it stays behind the join screen.
     */
    private fun redirectToJoinBasedOnRetries() {
        val intent = Intent(requireActivity(), JoinHostActivity::class.java)
        intent.putExtra("googleSsoToken", passwordLessViewModel.ssoToken)
        startActivity(intent)
    }

    private fun logOutWhenErrorFromGoogle() {
        googleSsoViewModel.signOut()
    }


    /**
     * 2FA is required only when it is enabled and the type is "Google", ignoring case. For
     * example, secEnabled true with type "sms" goes straight to navigateToMain.
     */
    private fun successOrRedirectAuth(secType: String, verToken: String?, secEnabled: Boolean) {
        if (secEnabled && secType.equals("Google", true)) {
            val intent = Intent(activity, Login2FAAuthVerification::class.java)
            intent.putExtra("verifyToken", verToken)
            intent.putExtra("secType", secType)
            fragmentLauncher.launch(intent)
        } else {
            navigateToMain()
        }
    }

    /**
     * Skipped when the fragment is detached or the device is offline. Otherwise it requests
     * profile attributes for the stored uid.
     */
    private fun callPAttributes(mContext: Context?) {
        val ipcfManager = ModelManager.getInstance().ipcfManager
        if (activity != null && CommonUtility.isNetworkAvailable(mContext)) {
            ipcfManager.getUserProfileAttributesDataWithUserId(
                mContext,
                SAPreferences.readString(mContext, "uid"), false
            )
        }
    }

    /**
     * Touches outside cannot close this dialog; only OK and the close button dismiss it. The email
     * is sent once when the dialog opens and again on each resend tap.
     */
    private fun showIpCountryIfChanged() {
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.suspicious_act_show_popup)
        dialog.setCanceledOnTouchOutside(false)
        val okbt = dialog.findViewById<Button>(R.id.button_okay)
        val resendbtn = dialog.findViewById<LinearLayout>(R.id.lay_resend_email)
        sendEmailForAuthorize()
        resendbtn.setOnClickListener {
            sendEmailForAuthorize()
        }
        okbt.setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<RelativeLayout>(R.id.button_close).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Profile attributes and the app version are saved first. Tracking, deleting the local notes
     * database and the Vysion log run inside try, so an exception there still lets the fraud check
     * and navigation run.
     */
    private fun navigateToMain() {
        callPAttributes(activity)
        val appVersionNumber = CommonUtility.appVersion(activity)
        SAPreferences.putString(activity, "app_ver", appVersionNumber)
        try {
            CommonUtility.newEventTrack(
                "login",
                SAPreferences.readString(activity, "sex"),
                SAPreferences.readString(activity, "account_type")
            )

            requireActivity().deleteDatabase(NOTES_DB_NAME)

            if (passwordLessViewModel.isSocialMediaLogin) {
                // The Google SSO login event is logged only for social-media logins.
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

        // Fingerprinting check with an empty payload string. Whether it is optional depends on the
        // metadata flag.
        fraudCheckViewModel.fraudCheck(
            requireActivity(),
            "",
            FraudCheckViewModel.PayloadTypes.FingerPrinting,
            isOptionalFingerprintEnabled = metaDataViewModel.isFingerprintingEnabled()
        )

        // Runs after DELAY (200 ms). The isAdded check skips the preference writes and the
        // activity start if the fragment has been detached in the meantime, where requireContext
        // would throw.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded) return@postDelayed
            SAPreferences.putBoolean(
                requireContext(),
                "is_password_less_user", true
            )
            SAPreferences.putInteger(
                activity,
                "is_logged",
                1
            )
            // Login flags are written before SaHostActivity is started, so the host sees the user
            // as logged in.
            startActivity(Intent(requireContext(), SaHostActivity::class.java))
        }, DELAY)
    }

    /**
     * NOTES_DB_NAME is deleted on login, DELAY is the wait before opening the host, and
     * REQUEST_CODE_2FA is compared against the 2FA activity's result code.
     */
    companion object {
        const val NOTES_DB_NAME = "notes.db"
        const val DELAY = 200L
        const val REQUEST_CODE_2FA = 11
    }
}
