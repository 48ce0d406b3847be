/*
 * Lets a signed-in user delete or deactivate their account. A "source" argument picks the mode,
 * and the screen loads exit reasons into a spinner, takes a captcha and sends the request through
 * DeleteOrDisableViewModel. Results come back as EventBus events, delivered only between onStart
 * and onStop. Those events dismiss the progress dialog, fill the spinner, show server messages, or
 * clear the session and show a final dialog that restarts the auth flow. Spinner and captcha
 * callbacks set reportID, reAndHCaptchaToken and isDescriptionRequired, which validateAndCall and
 * inputBody later read.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments

import androidx.fragment.app.Fragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.DeleteOrDisableOperationLayoutBinding
import com.torrevel.seekingarrangement.helpers.GetVysionSessionId
import com.torrevel.seekingarrangement.helpers.VysionEventConstruction
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.hcaptcha.HCaptchaViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.DeleteOrDisableViewModel
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.repositories.ReportingAndNotesManager
import com.torrevel.seekingarrangement.repositories.UserProfileManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.utils.DeviceUtil
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * The fragment is its own click, spinner-selection and captcha-result listener, so each of those
 * callbacks lands in a method of this class.
 */
@AndroidEntryPoint(Fragment::class)
class DeleteOrDisableOperationFragment : Hilt_DeleteOrDisableOperationFragment(),
    View.OnClickListener, HCaptchaViewModel.CaptchaCaseListener, AdapterView.OnItemSelectedListener {

    /**
     * Set in onCreateView and nulled in onDestroyView, so every access uses safe calls. Events or
     * callbacks arriving after the view is gone then leave the UI untouched.
     */
    private var binding: DeleteOrDisableOperationLayoutBinding? = null
    private var mContext: Context? = null
    private var userProfileManager: UserProfileManager? = null
    private var reportingAndNotesManager: ReportingAndNotesManager? = null
    /**
     * True for any source other than "delete", including a missing argument. It only changes which
     * analytics event names are logged.
     */
    private var isDeactivateType = false
    private var source: String? = null
    /**
     * Copied from the chosen exit reason; validateAndCall refuses to submit when this is set and
     * the resolved description is empty.
     */
    private var isDescriptionRequired = false
    /**
     * Both view models are scoped to this fragment, so they are recreated whenever the fragment
     * is.
     */
    private val hCaptchaViewModel: HCaptchaViewModel by viewModels()
    private val deleteOrDisableViewModel: DeleteOrDisableViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DeleteOrDisableOperationLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init wires listeners and starts the network calls. handleBackPressed ties its callback
        // to viewLifecycleOwner, so the callback is removed together with the view.
        init()
        handleBackPressed()
    }


    private fun init() {
        // Cached for helper calls that take a nullable Context. Later code reads it even where
        // requireContext() is also used.
        mContext = requireContext()
        logVysionEvent(
            "settings-deactivateOrDeleteAccount",
            "Deactivate or Delete Account",
            "view",""
        )
        userProfileManager = ModelManager.getInstance().userProfileManager
        // This text becomes spinner row 0 in setSpinnerData, so it must be set before the
        // exit-reasons event arrives.
        selectedOptions = getString(R.string.select_a_reason)
        reportingAndNotesManager = ModelManager.getInstance().reportingAndNotesManager
        // The description field stays hidden until a reason with a non-empty label is picked.
        binding?.etDescription?.invisible()

        onClick()
        getData()
        callAndFetchList()
        showHideCaptcha()
    }

    private fun getData() {
        // The comparison below ignores case, so "Delete" or "DELETE" selects delete mode, while
        // null or any other value selects deactivation.
        source = arguments?.getString("source")

        if (DELETE.equals(source, ignoreCase = true)) {
            binding?.textHeading?.text = getString(R.string.delete_account)
            binding?.buttonAction?.text = getString(R.string.delete_account)
            isDeactivateType = false
        } else {
            binding?.textHeading?.text = getString(R.string.disable_account)
            binding?.buttonAction?.text = getString(R.string.disable_account)
            isDeactivateType = true
        }
        fetchVerificationSettings()
    }

    private fun callAndFetchList() {
        // Without network only a snackbar appears, no request is sent and the spinner keeps no
        // adapter. With network the progress dialog stays up until onEvent dismisses it.
        if (CommonUtility.isNetworkAvailable(requireContext())) {
            CommonUtility.showProgressDialog(mContext)
            reportingAndNotesManager?.getExitList(requireContext())
        } else {
            CommonUtility.showSnackBar(binding?.parent, Constants.INTERNET_MESSAGE)
        }
    }

    private fun fetchVerificationSettings() {
        val strUID = SAPreferences.readString(mContext, "uid")
        userProfileManager?.getVerificationSettings(
            requireContext(),
            strUID
        )
    }

    private fun showHideCaptcha() {
        // The captcha row is made visible unconditionally.
        binding?.layRecaptcha?.layRecaptcha?.visible()
    }

    private fun redirectToCaptchaTypeShow() {
        // Passes this fragment as the listener, so the verification result arrives in
        // hCaptchaCallBack.
        hCaptchaViewModel.verifyHCaptcha(requireActivity(), this)
    }

    private fun onClick() {
        binding?.buttonAction?.setOnClickListener(this)
        binding?.buttonBack?.setOnClickListener(this)
        binding?.spDeletereason?.onItemSelectedListener = this
        binding?.layRecaptcha?.layRecaptcha?.setOnClickListener(this)
        binding?.layRecaptcha?.ivIcon?.setOnClickListener(this)
    }

    override fun onClick(v: View) {


        when (v.id) {

            R.id.buttonAction -> try {
                logVysionEvent(
                    if (isDeactivateType)
                        "settings-deactivateYourAccount-continue"
                    else
                        "settings-deleteYourAccount-continue",
                    "Deactivate or Delete Account",
                    "click",
                    "Continue"
                )
                CommonUtility.hideSoftKeyboard(mContext, v)
                validateAndCall()
            } catch (e: Exception) {
            }


            R.id.buttonBack ->
                findNavController().popBackStack()


            // Once a captcha token is held, tapping the icon opens the captcha terms page instead
            // of starting verification again.
            R.id.iv_icon ->
                if (!CommonUtility.isEmpty(reAndHCaptchaToken))
                    CommonUtility.openLinkOut(termsCaptcha(), mContext)
                else
                    redirectToCaptchaTypeShow()


            R.id.lay_recaptcha -> {
                logVysionEvent(
                    if (isDeactivateType)
                        "settings-deactivateYourAccount" + "-captcha"
                    else
                        "settings-deleteYourAccount" + "-captcha",
                    "Deactivate or Delete Account",
                    "click",
                    "Captcha"
                )
                redirectToCaptchaTypeShow()
            }

        }
    }

    private fun termsCaptcha(): String {
        return "https://www.hcaptcha.com/terms"
    }

    private fun validateAndCall() {

        try {
            // editableText.toString() on a null binding yields the text "null" rather than an
            // empty string, so the fallback below only runs when the view exists and is empty.
            var description = binding?.etDescription?.editableText.toString()

            if (description.length == 0) {
                try {
                    // With an empty text field the spinner's visible label becomes the reason. For
                    // example, picking "Too busy" and typing nothing sends "Too busy".
                    description = binding?.spDeletereason?.selectedItem.toString()
                } catch (e: Exception) {
                    description = "Other"
                }

            }

            if (isDescriptionRequired && CommonUtility.isEmpty(description)) {
                CommonUtility.showSnackBar(binding?.parent, getString(R.string.enter_desc))
            } else if (CommonFunctions.isConnected(requireContext())) {

                // While reportID is still "0" nothing happens after the connectivity check.
                // actionButtonState also disables the button in that state.
                if (reportID.length > 0) {
                    CommonUtility.showProgressDialog(mContext)
                    val strUID = SAPreferences.readString(requireContext(), "uid")
                    // The case-insensitive comparison with "delete" decides which call is made here.
                    if (DELETE.equals(source, ignoreCase = true)) {
                        // Both branches build the same body with the token flag set to true. The
                        // captcha field therefore always goes out, as an empty string if
                        // verification never succeeded.
                        deleteOrDisableViewModel.deleteAccount(
                            strUID,
                            inputBody(reportID, description, true)
                        )
                    } else {
                        deleteOrDisableViewModel.disableAccount(
                            strUID,
                            inputBody(reportID, description, true)
                        )
                    }
                }
            } else {
                CommonUtility.showSnackBar(binding?.root, Constants.INTERNET_MESSAGE)
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Builds the request body. reason_id is left out when report_id is "0". Since validateAndCall
     * only calls this with a non-zero ID, it is always present on that path. Device fields come
     * from DeviceUtil and platform is fixed to "android".
     */
    private fun inputBody(
        report_id: String, description: String,
        isSendTocken: Boolean
    ): HashMap<String, Any> {
        var deleteDeactivateObject = HashMap<String, Any>()
        try {
            if (report_id != "0")
                deleteDeactivateObject["reason_id"] = report_id
            deleteDeactivateObject["reason"] = description
            if (isSendTocken)
                deleteDeactivateObject["captcha"] = reAndHCaptchaToken

            deleteDeactivateObject["app_version"] = CommonUtility.appVersion(mContext)
            deleteDeactivateObject["mobile_device"] =
                DeviceUtil.getManufacturer()
            deleteDeactivateObject["mobile_manufacturer"] =
                DeviceUtil.getManufacturer()
            deleteDeactivateObject["mobile_model"] = DeviceUtil.getModel()
            deleteDeactivateObject["os_version"] = DeviceUtil.getOSVersion()
            deleteDeactivateObject["platform"] = "android"
            Timber.e("deleteDeactivateObject=$deleteDeactivateObject")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return deleteDeactivateObject
    }


    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber registers twice, so the isRegistered check keeps
        // repeated onStart calls safe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregistering here means results that arrive while the fragment is stopped are not
        // delivered to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(baseEventBean: EventBean) {
        // The dialog is dismissed for every event key, including keys with no branch below.
        CommonUtility.dismissProgressDialog()
        when (baseEventBean.key) {
            // exit reasons loaded
            1301 -> setSpinnerData()

            // Shows the server-provided additionalMessage from the event.
            1302 -> CommonUtility.showSnackBar(
                binding?.root,
                baseEventBean.additionalMessage
            )

            // account deleted
            1304 -> {
                // Login flags and credentials are reset before the dialog shows. The dialog cannot
                // be cancelled, so the user can only leave through OK.
                logout()
                showDialogAfterSuccessfulDeactivate(
                    getString(R.string.acc_deleted),
                    getString(R.string.acc_deletedsucessful)
                )
            }

            1305 -> CommonUtility.showSnackBar(
                binding?.root,
                baseEventBean.additionalMessage
            )

            // account deactivated
            1344 -> {
                logout()
                showDialogAfterSuccessfulDeactivate(
                    getString(R.string.sorry_tosee_go),
                    getString(R.string.reactivate_anytime)
                )
            }
        }
    }

    /**
     * Resets the stored login flags to 0 and the uid and API credentials to empty strings.
     */
    private fun logout() {
        SAPreferences.putInteger(mContext, "pend_upgrade", 0)
        SAPreferences.putInteger(mContext, "is_logged", 0)
        SAPreferences.putString(mContext, "uid", "")
        SAPreferences.putString(mContext, "api_key", "")
        SAPreferences.putString(mContext, "api_secret", "")
    }


    private fun showDialogAfterSuccessfulDeactivate(header: String, message: String) {
        val mAlertDialog: AlertDialog.Builder
        mAlertDialog = AlertDialog.Builder(requireContext(), R.style.MaterialDialogStyle)
        mAlertDialog.setTitle(header)
        mAlertDialog.setMessage(message)
        mAlertDialog.setCancelable(false)
        mAlertDialog.setPositiveButton(
            getString(R.string.ok)
        ) { dialog, which ->
            dialog.dismiss()
            // Clears all stored data and starts AuthHostActivity, then finishes the current
            // activity so back navigation cannot return to this screen.
            CommonUtility.clearAllData(mContext)
            val i = Intent(mContext, AuthHostActivity::class.java)
            startActivity(i)
            activity?.finish()
        }

        mAlertDialog.show()
    }

    /**
     * Row 0 holds selectedOptions and rows 1..n mirror the cached list, so spinner position p maps
     * to list index p-1. For example, the list [A, B] gives [placeholder, A, B], and position 2
     * selects B.
     */
    private fun setSpinnerData() {
        val exitReasonsBeanArrayList =
            ModelManager.getInstance().cacheManager.exitReasonsBeanArrayList
        val tempList = ArrayList<String>()
        // After a reason has been picked, selectedOptions holds that reason's description, so a
        // later reload would show it as row 0.
        tempList.add(0, selectedOptions)
        for (i in exitReasonsBeanArrayList.indices) {
            tempList.add(exitReasonsBeanArrayList[i].description)
        }
        val arrayAdapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_custom_item,
            R.id.tv_text,
            tempList
        )
        binding?.spDeletereason?.adapter = arrayAdapter

    }


    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        try {
            if (binding?.spDeletereason != null) {
                // Position 0 is the placeholder row, so reportID, the required flag and the hint
                // keep their previous values.
                if (position != 0) {

                    val exitReasonsBeanArrayList =
                        ModelManager.getInstance().cacheManager.exitReasonsBeanArrayList
                    selectedOptions = exitReasonsBeanArrayList[position - 1].description
                    reportID = exitReasonsBeanArrayList[position - 1].id
                    isDescriptionRequired = exitReasonsBeanArrayList[position - 1].isRequired
                    val descriptionHint =
                        exitReasonsBeanArrayList[position - 1].label
                    binding?.etDescription?.hint = descriptionHint
                    // An empty label hides the description field, and any non-empty label shows it
                    // with the label as hint.
                    if (descriptionHint.length > 0)
                        binding?.etDescription?.visible()
                    else
                        binding?.etDescription?.invisible()
                }

                // hide the second child of the selected spinner row
                try {
                    // Takes the spinner's displayed row view and hides its second child. Any cast
                    // or lookup failure is ignored, so a different row layout just leaves the row
                    // as drawn.
                    val relativeLayout = parent.getChildAt(0) as RelativeLayout
                    val v = relativeLayout.getChildAt(1)
                    v.visibility = View.GONE
                } catch (e: Exception) {

                }

                // Runs on every selection, including the placeholder, so the button always
                // reflects the current reportID.
                actionButtonState()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    /**
     * true enables the action button and false disables it, both through the shared button-state
     * helpers.
     */
    private fun buttonState(isPrimary: Boolean) {
        if (isPrimary)
            enableButtonState(requireContext(), binding?.buttonAction)
        else
            disableButtonState(requireContext(), binding?.buttonAction)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * On success the checkbox shows a tick and a non-null token replaces the stored one. A null
     * token leaves the earlier value in place.
     */
    override fun hCaptchaCallBack(isVerified: Boolean, token: String?, statusCode: Int) {
        if (isVerified) {
            binding?.layRecaptcha?.ivCheckbox?.background = null
            binding?.layRecaptcha?.ivCheckbox?.setImageResource(R.drawable.ic_captcha_tick)
            if (token != null)
                reAndHCaptchaToken = token
        } else {
            binding?.layRecaptcha?.ivCheckbox?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.captcha_outline)
            // On failure the outline drawable returns and the image is cleared. The stored token
            // is not reset.
            binding?.layRecaptcha?.ivCheckbox?.setImageResource(0)

            CommonUtility.showSnackBar(
                binding?.root,
                """
     ${getString(R.string.some_went_wrong)}
     $token
     """.trimIndent()
            )

        }
        // The button state depends only on reportID, so a captcha result never enables the button
        // by itself.
        actionButtonState()
    }


    private fun actionButtonState() {

        if (reportID != "0") {
            buttonState(true)
        } else {
            buttonState(false)
        }
    }


    companion object {
        /**
         * Compared case-insensitively against the "source" argument in both getData and
         * validateAndCall.
         */
        const val DELETE = "delete"
    }

    /**
     * Properties initialize in declaration order when the fragment is constructed, before any
     * lifecycle call, so their position at the end of the class makes no difference.
     */
    private var selectedOptions = ""

    /**
     * "0" means no reason chosen. It drives the button state, the submit guard and whether
     * reason_id is sent.
     */
    private var reportID = "0"
    /**
     * Stays empty until a successful captcha callback supplies a non-null token.
     */
    private var reAndHCaptchaToken = ""

    private fun handleBackPressed() {
        // Created enabled, so it intercepts system back whenever the view lifecycle is active.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                onBackPressed()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
    }

    /**
     * Logs a close event and pops the back stack. The in-screen back button pops directly without
     * logging.
     */
    fun onBackPressed() {
        logVysionEvent(
            if (isDeactivateType)
                "settings-deactivateYourAccount-close"
            else
                "settings-deletingYourAccount-close",
            "Deactivate or Delete Account",
            "click",
            "Close"
        )
        findNavController().popBackStack()
    }

    /**
     * Fetches the session ID on each call and always tags the event with the "Settings" section.
     * action is passed before component in the underlying call.
     */
    private fun logVysionEvent(
        eventName: String,
        component: String,
        action: String, extra_info: String
    ) {
        val vysionSessionId = GetVysionSessionId.getVysionSessionId()
        VysionEventConstruction.getInstance().vysionEventLog(
            requireContext(),
            eventName,
            vysionSessionId,
            "Settings",
            action,
            component,
            extra_info
        )

    }


}
