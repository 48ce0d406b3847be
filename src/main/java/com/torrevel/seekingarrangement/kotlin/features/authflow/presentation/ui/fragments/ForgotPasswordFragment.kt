/*
 * Runs a password-reset request screen. It checks the typed email live as the user edits and again
 * on submit, and when the device is online it shows a progress dialog and asks the view model to
 * send a reset link. The fragment collects the view model's state flow. Success and Error both
 * dismiss the progress dialog and open the same confirmation dialog. Either of that dialog's two
 * buttons hands the typed email back to the calling activity with result code 2 and finishes it.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentForgotPasswordBinding
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.isValidEmail
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.ForgetPasswordViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.views.activities.SecQuestLookupActivity
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment(), View.OnClickListener,
    TextWatcher {

    private lateinit var binding: FragmentForgotPasswordBinding
    /**
     * Scoped to this fragment, so the state flow collected below survives while the fragment
     * lives.
     */
    private val viewModel: ForgetPasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Every handler below reads this binding; the root is not attached here because the
        // fragment manager attaches it.
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialise()
    }

    private fun initialise() {
        onClicks()
        collectUiState()
    }

    private fun collectUiState() {
        // Collection runs on the view's lifecycle scope, so it is cancelled when the view is
        // destroyed and never touches a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.forgotPasswordState.collect { state ->
                when (state) {
                    is ForgetPasswordViewModel.ForgotPasswordState.Loading -> {
                        // No UI change while loading
                    }

                    is ForgetPasswordViewModel.ForgotPasswordState.Success -> {
                        CommonUtility.dismissProgressDialog()
                        retrievePassword()
                    }

                    is ForgetPasswordViewModel.ForgotPasswordState.Error -> {
                        // Error takes the same path as Success, so the user sees the same
                        // confirmation either way.
                        CommonUtility.dismissProgressDialog()
                        retrievePassword()
                    }
                }
            }
        }
    }

    private fun onClicks() {
        // The fragment is its own TextWatcher, so each edit re-runs validation through
        // afterTextChanged.
        binding.editEmailAddress.addTextChangedListener(this)
        binding.buttonRetrievePassword.setOnClickListener(this)
        binding.headerLay.buttonBack.setOnClickListener(this)
        binding.tvCantaccess.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Dispatches on view id; a null view matches no branch and nothing happens.
        when (v?.id) {
            binding.headerLay.buttonBack.id -> {
                requireActivity().finish() // Go back to the previous screen
            }

            binding.tvCantaccess.id -> {
                startActivity(Intent(requireActivity(), SecQuestLookupActivity::class.java))
            }

            binding.buttonRetrievePassword.id -> {
                submitRetrievePassword()
            }
        }
    }

    private fun submitRetrievePassword() {
        val email = binding.editEmailAddress.editableText.toString().trim()

        if (isValidEmail(email)) {
            handleValidEmail(email)
        } else {
            handleInvalidEmail(email)
        }
    }

    private fun handleValidEmail(email: String) {
        binding.tvError.invisible()

        // When offline, no progress dialog opens and no request is sent, so the state flow does
        // not change and only a snackbar appears.
        if (CommonFunctions.isConnected(requireContext())) {
            CommonUtility.showProgressDialog(requireContext())
            viewModel.sendPasswordResetLink(email)
        } else {
            CommonFunctions.seekingSnackBar(binding.root, Constants.INTERNET_MESSAGE, BarType.ERROR)
        }
    }

    private fun handleInvalidEmail(email: String) {
        binding.tvError.visible()
        // Input that was only spaces is empty after trimming and gets the empty-field message
        // rather than the invalid-email one.
        binding.tvError.text = when {
            email.isEmpty() -> getString(R.string.empty_field)
            else -> getString(R.string.invalid_email)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(input: Editable?) {
        validateElseShowError(input.toString())
    }

    private fun validateElseShowError(email: String) {
        // The live check uses CommonUtility.isEmpty and Constants.EMAILPATTEREN rather than
        // isValidEmail, so keep both checks in step when changing email rules.
        if (CommonUtility.isEmpty(email)) {
            binding.tvError.visible()
            binding.tvError.text = getString(R.string.empty_field)
        } else if (!email.matches(Constants.EMAILPATTEREN.toRegex())) {
            binding.tvError.visible()
            binding.tvError.text = getString(R.string.invalid_email)
        } else {
            binding.tvError.invisible()
        }
    }

    private fun retrievePassword() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.layout_dialog_forgot_password)
        // Outside touches do not close the dialog, so the user must leave through one of the two
        // buttons, and each of them finishes the activity.
        dialog.setCanceledOnTouchOutside(false)
        val emailTextView = dialog.findViewById<TextView>(R.id.text_email_address)
        // Shows the untrimmed field text, which is not the trimmed value that was submitted.
        emailTextView.text = binding.editEmailAddress.text.toString()
        val buttonOkay = dialog.findViewById<Button>(R.id.button_okay)
        buttonOkay.setOnClickListener {
            dialog.dismiss()
            setBack()
        }
        val buttonClose = dialog.findViewById<RelativeLayout>(R.id.button_close)
        buttonClose.setOnClickListener {
            dialog.dismiss()
            setBack()
        }
        dialog.show()
    }

    private fun setBack() {
        val emailset = binding.editEmailAddress.editableText.toString()
        val activity = requireActivity()
        val intent = Intent()
        intent.putExtra("emailset", emailset)
        // Result code 2 and the "emailset" key are what the calling activity receives; changing
        // either changes what it gets back.
        activity.setResult(2, intent)
        activity.finish() // Close the current activity and go back to the previous screen
    }

}
