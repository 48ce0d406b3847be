/*
 * Runs the sign-up screen of the join flow. It checks the email, password, an optional captcha and
 * the terms checkbox, then sends the join request through the shared join view model. Replies
 * arrive later as EventBean messages on the EventBus, which is registered only between onStart and
 * onStop, and onEvent branches on their integer key to show errors, bring the captcha back, or on
 * key 102 reset cached state and start onboarding. Captcha state is kept in isCaptchaRequired and
 * reAndHCaptchaToken: showCaptcha resets it and hCaptchaCallBack fills it. For users flagged as
 * EU, the first submit opens a consent screen, and its result re-enters createAccount with isAgree
 * set.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments

import android.app.Activity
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
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.SignupFragmentBinding
import com.torrevel.seekingarrangement.espresso.EspressoIdlingResource
import com.torrevel.seekingarrangement.kotlin.common.hcaptcha.HCaptchaViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.JoinHostActivity
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.JoinFlowViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.fraudcheck.presentation.viewmodels.FraudCheckViewModel
import com.torrevel.seekingarrangement.kotlin.features.mixpanel.presentation.TrackMixpanelEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.OnboardingHostActivity
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.repositories.IPCFManager
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.repositories.SaAuthManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.utils.FirebaseEventListener
import com.torrevel.seekingarrangement.utils.FirebaseUtils
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder
import com.torrevel.seekingarrangement.views.activities.EUSwitchPopUpAct
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern
import kotlin.text.contains
import kotlin.text.trimIndent

/** SignUpFragment is used for sign up user for application. */
@AndroidEntryPoint(Fragment::class)
class SignUpFragment : Hilt_SignUpFragment(), View.OnClickListener, TextWatcher, HCaptchaViewModel.CaptchaCaseListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Set from the event's tagFragment when key 1098736 arrives in onEvent.
     */
    private var captchaType = ""
    /**
     * Token from a successful captcha check, passed to join. An empty value means no check has
     * passed yet, and showCaptcha clears it so each new challenge needs a fresh token.
     */
    private var reAndHCaptchaToken: String? = ""
    /**
     * Only showCaptcha assigns this, and always to true, so once a captcha is shown it stays
     * required for the life of the fragment.
     */
    private var isCaptchaRequired = false
    /**
     * Assigned in onCreateView, so any use before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    /**
     * Every access goes through safe calls, so UI updates do nothing when the binding is absent.
     */
    private var binding: SignupFragmentBinding? = null
    private var saAuthManager: SaAuthManager? = null
    private var ipcfManager: IPCFManager? = null

    /**
     * The captcha views below are looked up once in init from the included recaptcha layout and
     * reused by showCaptcha and hCaptchaCallBack.
     */
    private var ivCheckbox: ImageView? = null
    private var layCaptcha: RelativeLayout? = null
    private var layRecaptcha: RelativeLayout? = null
    private var ivIcon: ImageView? = null

    /**
     * Filled from the consent screen's result. Failure keys 40002001 and 103 set it back to false,
     * so an EU user's next attempt opens the consent screen again.
     */
    private var isAgree = false
    /**
     * Consent option from the same result, forwarded unchanged to join.
     */
    private var isOptional = false

    /**
     * Recorded by createUser and read later in navigateToOnboarding to choose the fraud-check
     * payload.
     */
    private var isSocialMediaSignUp = false

    /**
     * The captcha view model is scoped to this fragment. The ones below are scoped to the host
     * activity, so other screens of the same activity share their instances.
     */
    private val hCaptchaViewModel: HCaptchaViewModel by viewModels()
    private val joinFlowViewModel: JoinFlowViewModel by activityViewModels()
    private val fraudCheckViewModel: FraudCheckViewModel by activityViewModels()
    private val mixpanelViewModel: TrackMixpanelEventsViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Context captured here for helpers that run before or outside the view callbacks.
        mContext = requireContext()
        binding = SignupFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init needs the inflated binding, so it runs only after the view exists.
        init()
    }

    /** function used for init or initializing all variables. */
    private fun init() {
        (activity as JoinHostActivity).updateProgressStep(5)

        // Managers come from the ModelManager singleton and are not created by this fragment.
        ipcfManager = ModelManager.getInstance().ipcfManager
        saAuthManager = ModelManager.getInstance().saAuthManager

        ivCheckbox = binding?.layRecaptcha?.ivCheckbox
        layCaptcha = binding?.layCaptcha
        layRecaptcha = binding?.layRecaptcha?.layRecaptcha
        ivIcon = binding?.layRecaptcha?.ivIcon

        // Captcha error text starts as empty_field. createAccount replaces it with verify_notrobot
        // when a required captcha has no token.
        binding?.tvErrorCaptcha?.text = getString(R.string.empty_field)

        // Listeners are attached before the captcha check, whose outcome arrives later through
        // onEvent, not through a return value.
        onClicks()
        setFocus()
        clickOnSpan()
        checkIfRequiredCaptcha()
        hideGoogleOptionForChina()
    }

    private fun hideGoogleOptionForChina() {
        if ("GOOGLE".equals("China", true)) {
            binding?.separator?.visibility = View.INVISIBLE
            binding?.buttonGoogleSso?.visibility = View.INVISIBLE
        }
    }

    private fun checkIfRequiredCaptcha() {
        // When offline no check is made, and the form stays captcha-free until some event calls
        // showCaptcha.
        if (CommonUtility.isNetworkAvailable(mContext)) {
            saAuthManager?.checkCaptchaRequired("join", requireContext())
        }
    }

    /** function used for set all click listeners. */
    private fun onClicks() {
        // The fragment itself is the click, text and checked-change listener, and onClick routes
        // clicks by view id.
        binding?.buttonCreateAccount?.setOnClickListener(this)
        binding?.etEmailAddress?.addTextChangedListener(this)
        binding?.etPassword?.addTextChangedListener(this)
        // The captcha layout and its checkbox both start the same challenge.
        layRecaptcha?.setOnClickListener(this)
        ivIcon?.setOnClickListener(this)
        binding?.cbTerms?.setOnCheckedChangeListener(this)
        binding?.buttonGoogleSso?.setOnClickListener(this)
        binding?.layRecaptcha?.ivCheckbox?.setOnClickListener(this)
    }

    /** function which is used to catch focus for edittext. */
    private fun setFocus() {
        // The email field swaps its background drawable on focus and logs the same event both when
        // it gains focus and when it loses it.
        binding?.etEmailAddress?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding?.etEmailAddress?.background = ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_focused)
            } else {
                binding?.etEmailAddress?.background = ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_normal)
            }
            logVysionEvent("join-emailEntry",
                "Email Entry",
                "onFocus",
                "Email Entry")
        }

        // The password field only swaps its background and logs nothing.
        binding?.etPassword?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding?.etPassword?.background = ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_focused)
            } else {
                binding?.etPassword?.background = ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_normal)
            }
        }
    }

    /** function used for calling click method for view. */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.button_back -> findNavController().popBackStack()
            R.id.button_create_account -> {
                createAccount()
            }

            // The Google button only logs an event, and no sign-in starts from here.
            R.id.button_google_sso -> {
                logVysionEvent("join-signUpWithGoogle",
                    "Google SSO",
                    "click",
                    "")
            }

            R.id.lay_recaptcha, R.id.iv_checkbox -> {
                redirectToCaptchaTypeShow()
            }

            // Before verification the icon starts the challenge. Once a token exists it opens the
            // captcha terms page instead.
            R.id.iv_icon -> {
                if (CommonUtility.isEmpty(reAndHCaptchaToken)) {
                    redirectToCaptchaTypeShow()
                } else {
                    CommonUtility.openLinkOut(termsCaptcha(), mContext)
                }
            }
        }
    }

    /** Returns the hCaptcha terms page URL. */
    private fun termsCaptcha(): String {
        return "https://www.hcaptcha.com/terms"
    }

    /** function which is redirect to captcha type show. */
    private fun redirectToCaptchaTypeShow() {
        // The fragment is passed as the CaptchaCaseListener, so the result comes back in
        // hCaptchaCallBack.
        hCaptchaViewModel.verifyHCaptcha(requireActivity(), this)
    }

    /** function used for set values from intent. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result returns early and leaves isAgree and isOptional unchanged.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        // Only result code 20 is handled here, the same number createAccount uses as its request
        // code. requestCode itself is not checked.
        if (resultCode == 20) {
            if (data != null) {
                isAgree = data.getBooleanExtra("agree", false)
                isOptional = data.getBooleanExtra("optional", false)
                Timber.e("isAgree==>$isAgree")
                Timber.e("isOptional==>$isOptional")
                // On a second pass isAgree is true, so createAccount goes straight to createUser
                // instead of reopening the consent screen.
                if (isAgree) {
                    createAccount()
                }
            }
        }
    }

    /** function which is validate all requered fields and handle click. */
    private fun createAccount() {
        // The button state is refreshed before validation, so it reflects the current inputs even
        // when validation stops early.
        enableContinueButton()

        val email = binding?.etEmailAddress?.editableText.toString()
        val password = binding?.etPassword?.editableText.toString()

        // Checks run in order and the first failure shows its error and returns. For example, an
        // empty email with terms unchecked shows only the email error.
        if (CommonUtility.isEmpty(email)) {
            binding?.tvErrorEmail?.visibility = View.VISIBLE
            binding?.tvErrorEmail?.text = getString(R.string.empty_field)
            return
        } else if (!Pattern.compile(Constants.EMAILPATTEREN).matcher(email).matches()) {
            binding?.tvErrorEmail?.visibility = View.VISIBLE
            binding?.tvErrorEmail?.text = getString(R.string.invalid_email)
            return
        } else if (CommonUtility.isEmpty(password)) {
            binding?.tvErrorPassword?.visibility = View.VISIBLE
            binding?.tvErrorPassword?.text = getString(R.string.empty_field)
            return
        } else if (isCaptchaRequired && reAndHCaptchaToken?.isEmpty() == true) {
            binding?.tvErrorCaptcha?.visibility = View.VISIBLE
            binding?.tvErrorCaptcha?.text = getString(R.string.verify_notrobot)
            return
        } else if (binding?.cbTerms?.isChecked == false) {
            binding?.tvErrorTerms?.visibility = View.VISIBLE
            return
        }

        // The captcha error is not hidden here; hCaptchaCallBack hides it on success.
        binding?.tvErrorEmail?.visibility = View.INVISIBLE
        binding?.tvErrorTerms?.visibility = View.INVISIBLE
        binding?.tvErrorPassword?.visibility = View.INVISIBLE
        // Marks the app busy for UI tests. Key 40002001 or the delayed navigation step balances
        // this.
        EspressoIdlingResource.increment()

        // EU users must agree on the consent screen before the request is sent; everyone else goes
        // straight to createUser.
        if (ModelManager.getInstance().cacheManager.isIs_user_from_eu_country) {
            if (!isAgree) {
                val intent = Intent(mContext, EUSwitchPopUpAct::class.java)
                intent.putExtra("isResultNeeded", true)
                // Request code 20 pairs with the result check in onActivityResult.
                startActivityForResult(intent, 20)
            } else {
                createUser(email, password, false, "")
            }
        } else {
            createUser(email, password, false, "")
        }
    }

    /** function used for validate fields or set error in fields. */
    private fun validateElseShowError() {
        // Runs on every text change. Unlike createAccount, it checks email and password
        // independently, so both errors can show at once. A valid email also gets its normal
        // background back.
        val email = binding?.etEmailAddress?.editableText.toString()
        val password = binding?.etPassword?.editableText.toString()
        if (CommonUtility.isEmpty(email)) {
            binding?.tvErrorEmail?.visibility = View.VISIBLE
            binding?.tvErrorEmail?.text = getString(R.string.empty_field)
            binding?.etEmailAddress?.background = ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_errored)
        } else if (!Pattern.compile(Constants.EMAILPATTEREN).matcher(email).matches()) {
            binding?.tvErrorEmail?.visibility = View.VISIBLE
            binding?.tvErrorEmail?.text = getString(R.string.invalid_email)
            binding?.etEmailAddress?.background = ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_errored)
        } else {
            binding?.tvErrorEmail?.visibility = View.INVISIBLE
            binding?.etEmailAddress?.background = ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_normal)
        }
        if (CommonUtility.isEmpty(password)) {
            binding?.tvErrorPassword?.visibility = View.VISIBLE
            binding?.tvErrorPassword?.text = getString(R.string.empty_field)
            binding?.etPassword?.background = ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_errored)
        } else {
            // A non-empty password only hides its error text and leaves the field's background as
            // it was.
            binding?.tvErrorPassword?.visibility = View.INVISIBLE
        }
    }

    /** function which is used for hit api for create account. */
    private fun createUser(email: String, password: String, isSocialMedia: Boolean, token: String) {
        // Saved before any early return, so navigateToOnboarding sees the mode of the latest
        // attempt.
        isSocialMediaSignUp = isSocialMedia
        // The email fraud check runs before the network check, so it is requested even when the
        // join itself is abandoned offline.
        if (!email.isNullOrEmpty()) {
            fraudCheckViewModel.fraudCheck(requireActivity(), email, FraudCheckViewModel.PayloadTypes.EmailAndIP)
        }
        // Offline, a snackbar is shown and no progress dialog or request is started.
        if (!CommonUtility.isNetworkAvailable(requireContext())) {
            CommonUtility.showSnackBar(binding?.parent, Constants.INTERNET_MESSAGE)
            return
        }
        CommonUtility.showProgressDialog(requireContext())
        // The email is saved to preferences before the request goes out.
        SAPreferences.putString(requireContext(), "user_email", email)
        // Sends the join request. Its outcome arrives as an EventBean in onEvent, which also
        // dismisses the progress dialog shown above.
        joinFlowViewModel.join(email, password, reAndHCaptchaToken, token, null, false, isSocialMedia, isCaptchaRequired, isOptional)
        logVysionEvent("join-continue", "Continue", "click", "Continue Join")
    }

    /** function which is used for make validation for sign up. */
    override fun afterTextChanged(editable: Editable) {
        // The button is updated on every edit, before field validation.
        enableContinueButton()

        // The field that changed is found by comparing each field's text hash with the edited
        // Editable's hash. Both branches call the same validation, so editing either field
        // re-checks both.
        if ((binding?.etEmailAddress?.text?.hashCode() ?: 0) == editable.hashCode()) {
            validateElseShowError()
        } else if ((binding?.etPassword?.text?.hashCode() ?: 0) == editable.hashCode()) {
            validateElseShowError()
        }
    }

    /** function used for enable continue button. */
    private fun enableContinueButton() {
        // The button is enabled only when the email is present and matches the pattern, the
        // password is non-empty, terms are checked and, if a captcha is required, a token exists.
        // For example, valid fields with a required captcha and an empty token leave it disabled
        // and grey until hCaptchaCallBack stores a token.
        val email = binding?.etEmailAddress?.editableText.toString()
        val password = binding?.etPassword?.editableText.toString()
        // Nullable result: a missing binding gives null, which counts as unchecked.
        val isSwitchOn = binding?.cbTerms?.isChecked
        if (!CommonUtility.isEmpty(email) && Pattern.compile(Constants.EMAILPATTEREN).matcher(email).matches() && !CommonUtility.isEmpty(password) && isSwitchOn == true) {
            if (isCaptchaRequired) {
                binding?.buttonCreateAccount?.isEnabled = !CommonUtility.isEmpty(reAndHCaptchaToken)
                if (CommonUtility.isEmpty(reAndHCaptchaToken)) {
                    binding?.buttonCreateAccount?.setBackgroundColor(resources.getColor(R.color.disabled_button_bg))
                } else {

                    binding?.buttonCreateAccount?.setBackgroundColor(resources.getColor(R.color.button_enabled_color))
                }
            } else {
                binding?.buttonCreateAccount?.isEnabled = true
                binding?.buttonCreateAccount?.setBackgroundColor(resources.getColor(R.color.button_enabled_color))
            }
        } else {
            binding?.buttonCreateAccount?.isEnabled = false
            binding?.buttonCreateAccount?.setBackgroundColor(resources.getColor(R.color.disabled_button_bg))
        }
    }

    /**
     * Only afterTextChanged from TextWatcher is used; these two callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun onStart() {
        super.onStart()
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Unregistering in onStop means replies that arrive while the screen is stopped are not
        // handled here.
        EventBus.getDefault().unregister(this)
    }

    /** function which is used for handle event of EventBean. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(responsebean: EventBean) {
        // The progress dialog is dismissed for every key, including keys no branch below handles.
        CommonUtility.dismissProgressDialog()

        when (responsebean.key) {
            1098736 -> {
                captchaType = responsebean.tagFragment
                showCaptcha()
            }

            // Both keys bring the captcha back and show an alert built from additionalMessage and
            // tagFragment.
            50001069, 50001061 -> {
                showCaptcha()
                CommonUtility.showAlert(mContext, responsebean.additionalMessage, responsebean.tagFragment)
            }

            // tagFragment "0" selects the age alert and any other value selects the invalid-email
            // alert. isAgree is reset so EU users see the consent screen again.
            40002001 -> {
                if (isCaptchaRequired) showCaptcha()
                isAgree = false
                if (responsebean.tagFragment == "0") {
                    CommonUtility.showAlert(requireContext(), getString(R.string.reg_email_invalid_title), getString(R.string.age_lessthaneighteen_det))
                } else {
                    CommonUtility.showAlert(requireContext(), getString(R.string.reg_email_invalid_title), getString(R.string.reg_email_invalid_details))
                    binding?.tvErrorEmail?.visibility = View.INVISIBLE
                }
                // Decrements only when the idling counter is not already idle, which keeps it from
                // going below zero.
                if (!EspressoIdlingResource.getIdlingResource().isIdleNow) {
                    EspressoIdlingResource.decrement()
                }
            }

            // Like 40002001, but the alert text comes from the event and the idling counter is not
            // touched.
            103 -> {
                if (isCaptchaRequired) showCaptcha()
                isAgree = false
                CommonUtility.showAlert(requireContext(), responsebean.additionalMessage, responsebean.response)
                binding?.tvErrorEmail?.visibility = View.INVISIBLE
            }

            // Success path: it requests profile attributes, clears cached state, stores the chosen
            // birth date, fires the sign-up analytics event, then schedules onboarding.
            102 -> {
                checkProfileAttributeDataAndCall()
                clearOldPref()
                ModelManager.getInstance().cacheManager.setSignupDOB(joinFlowViewModel.joinSelectionModel.dob)
                FirebaseEventListener.fbEvent(FirebaseUtils.constructSignUpFbEvent())
                navigateToOnboarding()
            }

            665312 -> {
                CommonUtility.showAlert(mContext, "", getString(R.string.cf_limiter_error))
            }

            6756 -> {
                CommonUtility.showAlert(requireContext(), getString(R.string.some_went_wrong), getString(R.string.try_again))
            }
        }
    }

    /** Requests the profile attributes, retrying once if the first call throws. */
    private fun checkProfileAttributeDataAndCall() {
        // Retries once. If the second call also throws, the exception propagates to onEvent.
        try {
            callPAttributes()
        } catch (e: Exception) {
            callPAttributes()
        }
    }

    /** function when call api for profile attribute. */
    private fun callPAttributes() {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            // Uses the uid already stored in preferences and does nothing when offline.
            ipcfManager?.getUserProfileAttributesDataWithUserId(mContext, SAPreferences.readString(mContext, "uid"), false)
        }
    }

    /** function when clear old preferences. */
    private fun clearOldPref() {
        // Clears cached search results, filters and visit state, and blanks some stored values, so
        // the new account does not inherit data from an earlier session.
        ModelManager.getInstance().cacheManager.searchLocationModelArrayList.clear()
        ModelManager.getInstance().cacheManager.advancedHashMap = HashMap()
        ModelManager.getInstance().cacheManager.setHashMapVistingStatus(HashMap())
        ModelManager.getInstance().cacheManager.setHashMapSearchFilters(HashMap())
        ModelManager.getInstance().cacheManager.setFromWhich("simple")
        SAPreferences.putString(requireContext(), "usernameIPCF", "")
        SAPreferences.putString(requireContext(), "image_uri", "")
    }

    /** function which navigate to next screen. */
    private fun navigateToOnboarding() {
        try {
            // Deletes the local notes database; any exception from the delete is ignored.
            requireContext().deleteDatabase("notes.db")
        } catch (e: Exception) {
        }

        CommonUtility.newEventTrack("join", SAPreferences.readString(requireContext(), "sex"), SAPreferences.readString(requireContext(), "account_type"))

        val versionCode = CommonUtility.appVersion(mContext)
        SAPreferences.putString(mContext, "app_ver", versionCode)
        val email = SAPreferences.readString(requireContext(), "email")
        // Social sign-ups send the full payload with the stored email. Other sign-ups send
        // fingerprinting only with an empty email, because createUser already sent the
        // email-and-IP check.
        if(isSocialMediaSignUp){
            fraudCheckViewModel.fraudCheck(requireActivity(), email, FraudCheckViewModel.PayloadTypes.All)
        }else{
            fraudCheckViewModel.fraudCheck(requireActivity(), "", FraudCheckViewModel.PayloadTypes.FingerPrinting)
        }

        // After a 100 ms delay, the user is marked as logged in and not password-less, onboarding
        // starts with route "join", and the idling count from createAccount is released.
        Handler(Looper.getMainLooper()).postDelayed({
            SAPreferences.putInteger(mContext, "is_logged", 1)
            SAPreferences.putBoolean(requireContext(), "is_password_less_user", false)
            val intent = Intent(requireContext(), OnboardingHostActivity::class.java)
            intent.putExtra("route","join")
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_out, R.anim.slide_in)
            if (!EspressoIdlingResource.getIdlingResource().isIdleNow) {
                EspressoIdlingResource.decrement()
            }
        }, 100)
    }

    /**
     * Reads the stored uid and passes the join flow's properties for it to the tracking view
     * model.
     */
    private fun trackAccountCreatedMixpanel() {
        val uid = SAPreferences.readString(requireContext(), "uid")
        mixpanelViewModel.trackMixpanelEvents(joinFlowViewModel.getJoinMixpanelProperties(uid))
    }

    /** used for show captcha. */
    private fun showCaptcha() {
        // Makes the captcha required and clears any earlier token, so a new check is needed. The
        // checkbox goes back to an empty outline, and the button refresh then disables submit.
        isCaptchaRequired = true
        reAndHCaptchaToken = ""
        layCaptcha?.visibility = View.VISIBLE
        layRecaptcha?.visibility = View.VISIBLE
        ivIcon?.setImageResource(R.drawable.ic_hcaptcha)
        ivCheckbox?.background = resources.getDrawable(R.drawable.captcha_outline)
        ivCheckbox?.setImageResource(0)
        enableContinueButton()
    }

    /**
     * Success stores the token, shows the tick and hides the error. Failure shows the error,
     * resets the checkbox and shows a snackbar with a generic message plus the token text. Either
     * way the button state is recalculated.
     */
    override fun hCaptchaCallBack(isVerified: Boolean, token: String?, statusCode: Int) {
        if (isVerified) {
            ivCheckbox?.background = null
            ivCheckbox?.setImageResource(R.drawable.ic_captcha_tick)
            reAndHCaptchaToken = token
            binding?.tvErrorCaptcha?.visibility = View.GONE
        } else {
            binding?.tvErrorCaptcha?.visibility = View.VISIBLE
            ivCheckbox?.background = resources.getDrawable(R.drawable.captcha_outline)
            ivCheckbox?.setImageResource(0)
            CommonUtility.showSnackBar(binding?.parent, """
     ${getString(R.string.some_went_wrong)}
     $token
     """.trimIndent())
        }
        enableContinueButton()
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Unchecking terms shows the terms error right away, without waiting for a submit.
        if (isChecked) {
            binding?.tvErrorTerms?.visibility = View.INVISIBLE
        } else {
            binding?.tvErrorTerms?.visibility = View.VISIBLE
        }
        enableContinueButton()
    }

    private fun clickOnSpan() {
        // Locale.toString gives values such as "zh_TW" or "zh_TW_#Hant", so contains matches the
        // region with or without a script suffix.
        val locale = Locale.getDefault().toString()
        // Makes the terms, privacy and GDPR phrases in textTermsPrivacy tappable, each opening its
        // page in a custom tab, with the Chinese-language variant for the three listed Chinese
        // locales.
        PatternEditableBuilder().addPattern(Pattern.compile(getString(R.string.terms)), resources.getColor(R.color.app_theme_color)) {
            val url = if (locale.contains("zh_CN") || locale.contains("zh_HK") || locale.contains("zh_TW")) "https://www.fenvivia.com/zh/terms/" else "https://www.fenvivia.com/terms/"
            CommonUtility.openInCustomTab(mContext, url, "privacy")
        }.addPattern(Pattern.compile(getString(R.string.p_policy)), resources.getColor(R.color.app_theme_color)) {
            val url = if (locale.contains("zh_CN") || locale.contains("zh_HK") || locale.contains("zh_TW")) "https://www.fenvivia.com/zh/privacy/" else "https://www.fenvivia.com/privacy/"
            CommonUtility.openInCustomTab(mContext, url, "privacy")
        }.addPattern(Pattern.compile(getString(R.string.gdpr)), resources.getColor(R.color.app_theme_color)) {
            CommonUtility.openInCustomTab(mContext, "https://www.fenvivia.com/privacy#GDPR", "privacy")
        }.into(binding?.textTermsPrivacy)
        // Same links for agreeTermsPrivacy, without GDPR. The condition is negated and the
        // branches swapped, so the chosen URL is the same as above.
        PatternEditableBuilder().addPattern(Pattern.compile(getString(R.string.terms)), resources.getColor(R.color.app_theme_color)) {
            val url = if (!locale.contains("zh_CN") && !locale.contains("zh_HK") && !locale.contains("zh_TW")) "https://www.fenvivia.com/terms/" else "https://www.fenvivia.com/zh/terms/"
            CommonUtility.openInCustomTab(mContext, url, "privacy")
        }.addPattern(Pattern.compile(getString(R.string.p_policy)), resources.getColor(R.color.app_theme_color)) {
            val url = if (!locale.contains("zh_CN") && !locale.contains("zh_HK") && !locale.contains("zh_TW")) "https://www.fenvivia.com/privacy/" else "https://www.fenvivia.com/zh/privacy/"
            CommonUtility.openInCustomTab(mContext, url, "privacy")
        }.into(binding?.agreeTermsPrivacy)
    }

    /**
     * Every event from this screen is logged with the fixed screen name "Join".
     */
    private fun logVysionEvent(eventName: String, component: String, action: String, extraInfo: String) {
        vysionEventsViewModel.logVysionEvent(eventName, component, "Join", action, extraInfo)
    }
}
