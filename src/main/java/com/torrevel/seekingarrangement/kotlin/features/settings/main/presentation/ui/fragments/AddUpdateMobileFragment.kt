/*
 * Shows a dialog where the user enters a phone number with a chosen country dial code, passes an
 * hCaptcha check and requests a verification code for phone setup. Each text edit and each captcha
 * result runs checkValidity, which turns the send button on or off. A click on that button builds
 * the request and hands it to TwoFactorAuthenticationViewModel. collectUiState watches the
 * resulting state and either moves on to the code-entry dialog or shows the server error. The
 * close button, a back press and cancelling the dialog each finish the host activity.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments

import androidx.fragment.app.DialogFragment
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentAddUpdateMobileHostBinding
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.disableButtonState
import com.torrevel.seekingarrangement.kotlin.common.enableButtonState
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.hcaptcha.HCaptchaViewModel
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.state.SendVerificationCodeState
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.setStatusBarColorAndVisibility
import com.torrevel.seekingarrangement.kotlin.features.security.presentation.viewmodel.TwoFactorAuthenticationViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import com.mukesh.countrypicker.fragments.CountryPicker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(DialogFragment::class)
class AddUpdateMobileFragment : Hilt_AddUpdateMobileFragment(), View.OnClickListener,
    HCaptchaViewModel.CaptchaCaseListener, TextWatcher {
    /**
     * Inflated in onCreateView, so it may only be touched from that call onward.
     */
    internal lateinit var binding: FragmentAddUpdateMobileHostBinding
    private val metadataViewModel: MetaDataViewModel by viewModels()
    private var countryPicker: CountryPicker? = null
    private val hCaptchaViewModel: HCaptchaViewModel by viewModels()
    /**
     * Holds the hCaptcha token from a successful callback and is sent as "h-captcha-response". It
     * stays empty until verification succeeds, and resetCaptcha empties it again.
     */
    private var reCaptchaToken = ""
    /**
     * Defaults to "+1" until the country picker supplies a dial code. The code is put directly in
     * front of the typed digits, so "+44" and "7700900123" become "+447700900123".
     */
    internal var countryCode = "+1"
    internal val viewModel: TwoFactorAuthenticationViewModel by viewModels()
    private var reAndHCaptchaToken: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddUpdateMobileHostBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Builds a dialog with no title and a transparent background, as wide as the screen and as
     * tall as its content. The empty RelativeLayout only fills the dialog until DialogFragment
     * places the view from onCreateView in it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val relativeLayout = RelativeLayout(requireActivity())
        relativeLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(relativeLayout)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColorAndVisibility(true)
        // Cancelling the dialog, by tapping outside it or pressing back, ends the whole host
        // activity rather than only closing the dialog.
        dialog?.setCancelable(true)
        dialog?.setOnCancelListener { requireActivity().finish() }
        initialise()
    }

    private fun initialise() {
        // The picker must exist before showCountryPicker runs. The listener is attached through a
        // null-safe call, so with no picker it would never be set.
        countryPicker = CountryPicker.newInstance("Select Country")
        showCountryPicker()
        onClicks()
        collectUiState()
        handleOnBackPressed()
        uiConditions()
    }

    private fun showCountryPicker() {
        // Only the dial code and flag are used. The flag becomes the background of the spinner
        // view, and the picker closes itself once a choice is made.
        countryPicker?.setListener { _, _, dialCode, flagDrawableResID ->
            countryCode = dialCode
            binding.layPhone.tvSpinner.setBackgroundResource(flagDrawableResID)
            countryPicker?.dismiss()
        }
    }

    // A stored phone number mask means the user already has a number
    private fun uiConditions() {
        if (CommonFunctions.isEmpty(metadataViewModel.getPhoneNumberMask())) {
            binding.title.text = getString(R.string.add_phone_title)
        } else
            binding.title.text = getString(R.string.update_phone_title)
    }

    private fun onClicks() {
        binding.buttonClose.setOnClickListener(this)
        binding.buttonSendotp.setOnClickListener(this)
        binding.layRecaptcha.root.setOnClickListener(this)
        binding.layPhone.layCountrypicker.setOnClickListener(this)
        binding.layRecaptcha.root.setOnClickListener(this)
        binding.layPhone.etMobile.addTextChangedListener(this)
    }

    /**
     * Routes clicks by view id to the captcha check, the country picker, the send request or
     * closing the activity.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.buttonClose.id -> requireActivity().finish()
            // Full alpha marks the button as enabled
            binding.buttonSendotp.id -> if (binding.buttonSendotp.alpha == 1f) sendVerificationCode()

            binding.layRecaptcha.root.id -> hCaptchaViewModel.verifyHCaptcha(
                requireActivity(),
                this
            )

            binding.layPhone.layCountrypicker.id -> countryPicker?.show(
                requireActivity().supportFragmentManager,
                "COUNTRY_PICKER"
            )
        }
    }

    /**
     * Stops before any network call when the number is empty. Otherwise it sends the request only
     * while a connection exists, and shows a snackbar when offline.
     */
    private fun sendVerificationCode() {
        val phone = binding.layPhone.etMobile.text.toString()
        if (CommonFunctions.isEmpty(phone)) {
            binding.tvErrorCaptcha.visible()
            return
        } else binding.tvErrorCaptcha.invisible()
        if (CommonFunctions.isConnected(requireContext())) {
            // This progress dialog is dismissed by collectUiState once a Success or Error state
            // arrives.
            CommonUtility.showProgressDialog(requireContext())
            val params = hashMapOf<String, String>()
            // For example, the default "+1" and "5551234567" give "+15551234567".
            params["mobile"] = countryCode.plus(phone)
            params["h-captcha-response"] = reCaptchaToken
            params["type"] = "phone_number_setup"
            viewModel.sendVerificationCode(params)
        } else {
            // No progress dialog was shown on this path, so there is nothing to dismiss.
            CommonFunctions.seekingSnackBar(requireView(), Constants.INTERNET_MESSAGE, BarType.ERROR)
        }
    }

    private fun handleOnBackPressed() {
        // Registered with viewLifecycleOwner, so the callback is removed when the fragment's view
        // is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            }
        )
    }

    private fun collectUiState() {
        // The collection is tied to the view lifecycle and is cancelled with it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sendVerificationCodeState.collect {
                if (it is SendVerificationCodeState.Success) {
                    // Clearing the captcha on both outcomes means every new send needs a fresh
                    // hCaptcha pass.
                    resetCaptcha()
                    // The full number is rebuilt from the current dial code and field text and is
                    // passed on to the verification dialog.
                    val phone = countryCode + binding.layPhone.etMobile.text
                    CommonUtility.dismissProgressDialog()
                    findNavController().navigate(
                        R.id.action_from_addUpdateMobileHostFragment_to_verifyPhoneNumberDialogFragment,
                        bundleOf(
                            PHONE to phone,
                            IS_LAST_ATTEMPT to it.isLastAttempt
                        )
                    )
                    // Resets the state after navigating, so the same Success is not acted on a
                    // second time.
                    viewModel.resetSendCodeState()
                    // Hiding the dialog instead of dismissing it keeps this fragment and its state
                    // alive behind the next dialog.
                    dialog?.hide()
                } else if (it is SendVerificationCodeState.Error) {
                    resetCaptcha()
                    // The button stays disabled until a new captcha pass calls checkValidity
                    // again.
                    enableButton(false)
                    CommonUtility.dismissProgressDialog()
                    binding.layPhone.tvError.visible()
                    binding.layPhone.layPhone.setBackgroundResource(R.drawable.edit_text_normal_red_error)
                    binding.layPhone.tvError.text = it.errorMessage
                }
            }
        }
    }

    /**
     * Clears both tokens and puts the checkbox back to its empty outline with no tick image.
     */
    internal fun resetCaptcha() {
        reAndHCaptchaToken = ""
        reCaptchaToken = ""
        binding.layRecaptcha.ivCheckbox.setBackground(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.captcha_outline
            )
        )
        binding.layRecaptcha.ivCheckbox.setImageResource(0)
    }

    /**
     * On success it shows the tick, clears the phone field's red error background, stores the
     * token and then revalidates. On failure it restores the empty checkbox and shows the captcha
     * error label.
     */
    override fun hCaptchaCallBack(isVerified: Boolean, token: String?, statusCode: Int) {
        if (isVerified) {
            binding.layPhone.layPhone.setBackgroundResource(R.drawable.edit_text_normal)
            binding.layRecaptcha.ivCheckbox.background = null
            binding.layRecaptcha.ivCheckbox.setImageResource(R.drawable.ic_captcha_tick)
            reCaptchaToken = token ?: ""
            binding.tvErrorCaptcha.visibility = View.INVISIBLE
            checkValidity()
        } else {
            binding.tvErrorCaptcha.visibility = View.VISIBLE
            binding.layRecaptcha.ivCheckbox.setBackground(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.captcha_outline
                )
            )
            binding.layRecaptcha.ivCheckbox.setImageResource(0)
            CommonUtility.showSnackBar(binding.root, getString(R.string.some_went_wrong) + "\n" + token)
        }
    }

    /**
     * The button is enabled only when enabling is asked for and the phone field is non-empty.
     * Every other case disables it.
     */
    internal fun enableButton(isEnable: Boolean) {
        val phone = binding.layPhone.etMobile.text.toString()

        if (isEnable && CommonFunctions.isEmpty(phone).not()) enableButtonState(
            requireContext(),
            binding.buttonSendotp
        )
        else disableButtonState(requireContext(), binding.buttonSendotp)
    }

    /**
     * Enables sending only when the number is non-empty, matches Android's Patterns.PHONE and a
     * captcha token is held. Otherwise it shows the phone error label for an empty or malformed
     * number.
     */
    private fun checkValidity() {
        val phone = binding.layPhone.etMobile.text.toString()
        if (CommonFunctions.isEmpty(phone).not() && android.util.Patterns.PHONE.matcher(phone)
                .matches() && CommonFunctions.isEmpty(reCaptchaToken).not()
        ) {
            binding.layPhone.tvError.invisible()
            binding.tvErrorCaptcha.invisible()
            enableButton(true)
            return
        }
        if (CommonUtility.isEmpty(phone)) {
            binding.layPhone.tvError.visible()
            enableButton(false)
        } else binding.layPhone.tvError.invisible()
        // A number made of letters, such as "abc", fails this match. It gets the invalid-number
        // message and the button is disabled.
        if (android.util.Patterns.PHONE.matcher(phone).matches().not()) {
            binding.layPhone.tvError.visible()
            binding.layPhone.tvError.text = getString(R.string.invalid_phone_number_error)
            enableButton(false)
        }
    }

    /**
     * Every edit to the number field runs the full validity check again.
     */
    override fun afterTextChanged(p0: Editable?) {
        checkValidity()
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    companion object {
        /**
         * These are the bundle keys used when navigating to the verification dialog.
         */
        const val PHONE = "phone"
        const val IS_LAST_ATTEMPT = "isLastAttempt"
    }

}
