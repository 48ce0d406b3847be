/*
 * This screen either creates a first password or changes an existing one, depending on the "from"
 * intent extra: OTP means create, and anything else means change, which also shows an old-password
 * field. Each keystroke in the three password fields checks that one field through
 * afterTextChanged and checkValidate. The continue button checks every field again. When the
 * device is online, it shows a progress dialog and passes a parameter map to
 * ChangePasswordViewModel. Results come back as EventBean posts on EventBus, which are received
 * only between onStart and onStop, and onEvent then closes the dialog and reacts by event key.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.ActivityUpdatePasswordBinding
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.ChangePasswordViewModel
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.CommonUtility.clearAllData
import com.torrevel.seekingarrangement.utils.CommonUtility.dismissProgressDialog
import com.torrevel.seekingarrangement.utils.CommonUtility.isEmpty
import com.torrevel.seekingarrangement.utils.CommonUtility.isNetworkAvailable
import com.torrevel.seekingarrangement.utils.CommonUtility.showProgressDialog
import com.torrevel.seekingarrangement.utils.CommonUtility.showSnackBar
import com.torrevel.seekingarrangement.utils.CommonUtility.showalert
import com.torrevel.seekingarrangement.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hilt generates Hilt_ChangePasswordActivity as the superclass, and it supplies the injected
 * factory that the viewModels delegate below relies on.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ChangePasswordActivity : Hilt_ChangePasswordActivity(), View.OnClickListener,
    TextWatcher {
    /**
     * Every access goes through safe calls, so while this is null every UI update and listener
     * setup is skipped without error.
     */
    private var binding: ActivityUpdatePasswordBinding? = null
    private lateinit var mContext: Context
    /**
     * Stays DIRECT unless the intent carries a "from" extra; any value other than OTP, ignoring
     * case and including null, takes the change-password path.
     */
    private var from: String? = DIRECT
    /**
     * Created lazily on first access and scoped to this activity.
     */
    private val changePasswordViewModel by viewModels<ChangePasswordViewModel>()

    companion object {
        const val OTP = "OTP"
        const val DIRECT = "DIRECT"
        // Milliseconds to wait after a success snackbar before the screen finishes.
        const val DELAY = 300L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_password)
        // The binding's root replaces the layout set just above, so the views reached through
        // binding are the ones on screen.
        binding = ActivityUpdatePasswordBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Set before init because the validation, snackbar and progress-dialog helpers all take
        // this context.
        mContext = this
        init()
    }

    private fun init() {
        onClickListeners()
        getData()
    }

    private fun getData() {
        // If the extra exists but is not a String, getStringExtra gives null, and the
        // null-tolerant equals below then returns false, so the change path is used.
        if (intent.hasExtra("from"))
            from = intent.getStringExtra("from")

        // Matches "OTP" or "otp" alike, because ignoreCase is true.
        if (from.equals(OTP, true)) {
            binding?.textPassword?.setText(R.string.create_password)
            binding?.btContinue?.setText(R.string.create_password)
            hideOldPass(false)
        } else {
            hideOldPass(true)
            binding?.textPassword?.setText(R.string.update_pass_set)
        }
    }

    /**
     * A true argument shows and focuses the old-password field and shows its label; false removes
     * both with GONE, which keeps no space for them, and focuses the new-password field.
     */
    private fun hideOldPass(show: Boolean) {
        if (show) {
            binding?.etOldpass?.requestFocus()
            binding?.tvEmailtext?.visibility = View.VISIBLE
            binding?.editPasswordOld?.visibility = View.VISIBLE
        } else {
            binding?.etNewPass?.requestFocus()
            binding?.tvEmailtext?.visibility = View.GONE
            binding?.editPasswordOld?.visibility = View.GONE
        }

    }

    /**
     * This activity is the one click listener and the one TextWatcher for all views, so the three
     * fields share afterTextChanged and must be told apart there.
     */
    private fun onClickListeners() {
        binding?.buttonBack?.setOnClickListener(this)
        binding?.btContinue?.setOnClickListener(this)
        binding?.etOldpass?.addTextChangedListener(this)
        binding?.etNewPass?.addTextChangedListener(this)
        binding?.etConfpass?.addTextChangedListener(this)
    }

    /**
     * The mode is read from `from` at click time, so the button submits whichever flow getData
     * configured.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.bt_continue -> {
                if (from.equals(OTP, true))
                    validateAndCreatePassword()
                else
                    validateAndChangePassword()
            }
            R.id.button_back -> {
                finish()
            }
        }
    }

    private fun validateAndCreatePassword() {
        val newpass = binding?.etNewPass?.text.toString()
        val confpass = binding?.etConfpass?.text.toString()
        // The uid stored under "uid" goes out as user_uid so the request names the account without
        // an old password.
        val uid = SAPreferences.readString(mContext, "uid")

        // Both fields need at least 6 characters and must match exactly, case included. If a check
        // fails, only the first failing condition below is reported, in field order.
        if ((!isEmpty(newpass) && newpass.length >= 6) && (!isEmpty(confpass) && confpass.length >= 6) && newpass.equals(
                confpass,
                false
            ) && (confpass.equals(newpass, false))
        ) {
            // Earlier error labels are hidden only once every check passes.
            binding?.tvErrorNewpass?.visibility = View.INVISIBLE
            binding?.tvErrorConfpassword?.visibility = View.INVISIBLE

            if (isNetworkAvailable(mContext)) {
                showProgressDialog(mContext)
                // The parameter map carries an onboarding flag of 1, the platform name, both
                // passwords and the uid; the outcome arrives later through onEvent, not as a
                // return value.
                val params = HashMap<String, Any>()
                params["onboarding"] = 1
                params["platform"] = "Android"
                params["password"] = newpass
                params["confirm_password"] = confpass
                params["user_uid"] = uid
                changePasswordViewModel.activateAndCreatePassword(params)

            } else {
                // When offline, nothing is sent and no dialog is shown, only a snackbar.
                showSnackBar(
                    binding?.parent,
                    Constants.INTERNET_MESSAGE
                )
            }
        } else if (isEmpty(newpass) && isEmpty(confpass)) {
            // If both fields are empty, both labels get the empty message; later branches touch
            // only one label, so a label set earlier on the other field stays as it was.
            binding?.tvErrorNewpass?.visibility = View.VISIBLE
            binding?.tvErrorNewpass?.text = getString(R.string.empty_field)
            binding?.tvErrorConfpassword?.visibility = View.VISIBLE
            binding?.tvErrorConfpassword?.text = getString(R.string.empty_field)
        } else if (isEmpty(newpass)) {
            binding?.tvErrorNewpass?.visibility = View.VISIBLE
            binding?.tvErrorNewpass?.text = getString(R.string.empty_field)
        } else if (newpass.length < 6) {
            binding?.tvErrorNewpass?.visibility = View.VISIBLE
            binding?.tvErrorNewpass?.text = getString(R.string.empty_field_pass)
        } else if (isEmpty(confpass)) {
            binding?.tvErrorConfpassword?.visibility = View.VISIBLE
            binding?.tvErrorConfpassword?.text = getString(R.string.empty_field)
        } else if (confpass.length < 6) {
            binding?.tvErrorConfpassword?.text = getString(R.string.empty_field_pass)
        } else if (!newpass.equals(confpass, false)) {
            binding?.tvErrorConfpassword?.visibility = View.VISIBLE
            binding?.tvErrorConfpassword?.text = getString(R.string.same_password)
        }
    }

    /**
     * Same flow as create, but with a required old password of at least 6 characters; this method
     * does not compare the old password with the new one.
     */
    private fun validateAndChangePassword() {
        val oldpass = binding?.etOldpass?.text.toString()
        val newpass = binding?.etNewPass?.text.toString()
        val confpass = binding?.etConfpass?.text.toString()

        if ((!isEmpty(oldpass) && oldpass.length >= 6) && (!isEmpty(newpass) && newpass.length >= 6) && (!isEmpty(
                confpass
            ) && confpass.length >= 6) && (newpass.equals(confpass, false))
        ) {
            binding?.tvErrorOldpass?.visibility = View.INVISIBLE
            binding?.tvErrorNewpass?.visibility = View.INVISIBLE
            binding?.tvErrorConfpassword?.visibility = View.INVISIBLE

            if (isNetworkAvailable(mContext)) {
                showProgressDialog(mContext)
                // In this map "password" holds the old password, while in the create flow the same
                // key holds the new one.
                val jsObj = makeJsonRequest(oldpass, newpass, confpass)
                changePasswordViewModel.changePassword(jsObj)
            } else {
                CommonUtility.showSnackBar(
                    binding?.parent,
                    Constants.INTERNET_MESSAGE
                )
            }
        } else if (isEmpty(oldpass) && isEmpty(newpass) && isEmpty(confpass)) {
            // Only when all three fields are empty are all three labels set at once; otherwise the
            // first failing field in old, new, confirm order is reported.
            binding?.tvErrorOldpass?.visibility = View.VISIBLE
            binding?.tvErrorOldpass?.text = getString(R.string.empty_field)
            binding?.tvErrorNewpass?.visibility = View.VISIBLE
            binding?.tvErrorNewpass?.text = getString(R.string.empty_field)
            binding?.tvErrorConfpassword?.visibility = View.VISIBLE
            binding?.tvErrorConfpassword?.text = getString(R.string.empty_field)
        } else if (isEmpty(oldpass)) {
            binding?.tvErrorOldpass?.visibility = View.VISIBLE
            binding?.tvErrorOldpass?.text = getString(R.string.empty_field)
        } else if (oldpass.length < 6) {
            binding?.tvErrorOldpass?.visibility = View.VISIBLE
            binding?.tvErrorOldpass?.text = getString(R.string.empty_field_pass)
        } else if (isEmpty(newpass)) {
            binding?.tvErrorNewpass?.visibility = View.VISIBLE
            binding?.tvErrorNewpass?.text = getString(R.string.empty_field)
        } else if (newpass.length < 6) {
            binding?.tvErrorNewpass?.visibility = View.VISIBLE
            binding?.tvErrorNewpass?.text = getString(R.string.empty_field_pass)
        } else if (isEmpty(confpass)) {
            binding?.tvErrorConfpassword?.visibility = View.VISIBLE
            binding?.tvErrorConfpassword?.text = getString(R.string.empty_field)
        } else if (confpass.length < 6) {
            binding?.tvErrorConfpassword?.visibility = View.VISIBLE
            binding?.tvErrorConfpassword?.text = getString(R.string.empty_field_pass)
        } else if (!newpass.equals(confpass, false)) {
            binding?.tvErrorConfpassword?.visibility = View.VISIBLE
            binding?.tvErrorConfpassword?.text = getString(R.string.same_password)
        }
    }

    /**
     * Registration lasts only while the activity is started, so request results are handled only
     * during that window.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistering here balances the register in onStart for each start/stop cycle.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode delivers events on the main thread, so the handler can update views and
     * start activities directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventBean: EventBean) {
        // The dialog is dismissed for every event, including keys that none of the branches below
        // handle.
        dismissProgressDialog()
        when (eventBean.key) {
            // Keys 1139 and 113329 differ only in their success text; both show a snackbar and
            // then finish after DELAY.
            1139 -> {
                val title: String = getString(R.string.change_pass_success)
                showMessageOrRedirect(title)
            }
            113329 -> {
                val title: String = getString(R.string.create_pass_success)
                showMessageOrRedirect(title)
            }
            // The alert body is the event's response text, shown under a generic error title.
            114320 -> {
                showalert(
                    mContext,
                    getString(R.string.error), eventBean.response
                )
            }
            // Clears stored data with clearAllData, opens AuthHostActivity and closes this screen,
            // so the user starts over in the auth flow.
            40101013 -> {
                clearAllData(mContext)
                startActivity(Intent(mContext, AuthHostActivity::class.java))
                this.finish()
            }
            // The title is set only when tagFragment equals that fixed sentence, ignoring case;
            // otherwise it stays blank. With an empty response, tagFragment becomes the title and
            // a fixed details string becomes the body.
            1140 -> {
                var title = ""
                if (eventBean.tagFragment.equals(
                        "You have used this password with us previously. Please choose a new password",
                        true
                    )
                ) {
                    title = getString(R.string.incorrect_pass_title)
                }
                if (eventBean.response.length == 0) {
                    showalert(
                        mContext,
                        eventBean.tagFragment,
                        getString(R.string.incorrectpass_details)
                    )
                } else {
                    showalert(mContext, title, eventBean.response)
                }

            }
        }
    }

    /**
     * The finish is posted to the main looper with DELAY, so the snackbar is shown briefly before
     * the screen closes.
     */
    private fun showMessageOrRedirect(message: String) {
        CommonUtility.showSnackBar(binding?.parent, message)
        Handler(Looper.getMainLooper()).postDelayed({
            this.finish()
        }, DELAY)
    }

    /**
     * Builds the change-password body: the old password under "password", plus new_password and
     * confirm_password.
     */
    private fun makeJsonRequest(
        oldpass: String,
        newPAss: String,
        confPass: String
    ): HashMap<String, Any> = HashMap<String, Any>().apply {
        try {
            this["password"] = oldpass
            this["new_password"] = newPAss
            this["confirm_password"] = confPass
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Left empty because only afterTextChanged is used; the TextWatcher interface requires this
     * method.
     */
    override fun beforeTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {}

    override fun afterTextChanged(editable: Editable) {
        val value = editable.toString()
        // Work out which field changed by comparing its Editable with the one passed in
        var passtype = ""
        // Any Editable that is neither the old nor the new field's text is treated as the confirm
        // field, type "3".
        if (binding?.etOldpass?.text === editable) {
            passtype = "1"
        } else if (binding?.etNewPass?.text === editable) {
            passtype = "2"
        } else {
            passtype = "3"
        }

        // Runs on every edit, so error labels update live as the user types.
        checkValidate(passtype, value)
    }

    /**
     * Type "1" is the old password, "2" the new one and anything else the confirm field; each
     * field shows the empty message first, then the length message, then for confirm the mismatch
     * message.
     */
    private fun checkValidate(passtype: String, inputText: String) {
        if (passtype.equals("1", true)) {
            if (isEmpty(inputText) || inputText.length < 6) {
                if (isEmpty(inputText)) {
                    binding?.tvErrorOldpass?.visibility = View.VISIBLE
                    binding?.tvErrorOldpass?.text = getString(R.string.empty_field)

                } else if (inputText.length < 6) {
                    binding?.tvErrorOldpass?.visibility = View.VISIBLE
                    binding?.tvErrorOldpass?.text = getString(R.string.empty_field_pass)
                }
            } else {
                // Valid old-password input also hides the new-password error when the new password
                // is valid.
                binding?.tvErrorOldpass?.visibility = View.INVISIBLE
                val newText = binding?.etNewPass?.text.toString()
                if (!isEmpty(newText) && newText.length >= 6)
                    binding?.tvErrorNewpass?.visibility = View.INVISIBLE
            }
        } else if (passtype.equals("2", true)) {
            // Checks for the new-password field; unlike type "1", a valid entry here hides only
            // its own error label.
            if (isEmpty(inputText) || inputText.length < 6) {
                if (isEmpty(inputText)) {
                    binding?.tvErrorNewpass?.visibility = View.VISIBLE
                    binding?.tvErrorNewpass?.text = getString(R.string.empty_field)

                } else if (inputText.length < 6) {
                    binding?.tvErrorNewpass?.visibility = View.VISIBLE
                    binding?.tvErrorNewpass?.text = getString(R.string.empty_field_pass)
                }
            } else {
                // Reached once the new password is non-empty and at least 6 characters long.
                binding?.tvErrorNewpass?.visibility = View.INVISIBLE
            }
        } else {
            // The confirm text is compared with the current new-password text, case included.
            // Editing the new password later does not recheck the confirm field.
            if (isEmpty(inputText) || inputText.length < 6 || !inputText.equals(
                    binding?.etNewPass?.text.toString(),
                    false
                )
            ) {
                if (isEmpty(inputText)) {
                    binding?.tvErrorConfpassword?.visibility = View.VISIBLE
                    binding?.tvErrorConfpassword?.text = getString(R.string.empty_field)
                } else if (inputText.length < 6) {
                    binding?.tvErrorConfpassword?.visibility = View.VISIBLE
                    binding?.tvErrorConfpassword?.text = getString(R.string.empty_field_pass)
                } else if (!inputText.equals(binding?.etNewPass?.text.toString(), false)) {
                    binding?.tvErrorConfpassword?.visibility = View.VISIBLE
                    binding?.tvErrorConfpassword?.text = getString(R.string.same_password)
                }
            } else {
                // Hidden only when the confirm text has at least 6 characters and equals the new
                // password exactly.
                binding?.tvErrorConfpassword?.visibility = View.INVISIBLE
            }

        }
    }

    /**
     * Left empty because all checking happens in afterTextChanged, once the edit is complete.
     */
    override fun onTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {

    }
}
