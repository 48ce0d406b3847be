/*
 * Runs the authenticator-app setup against the shared TwoFactorAuthenticationViewModel.
 * onViewCreated wires the clicks, starts collecting both state flows and only then asks for the QR
 * code. The generate state fills the key text and loads the QR image. verifyCode checks the code's
 * length and sends it; the save state then either shows the recovery-code popup or finishes the
 * activity. Both save outcomes call resetSaveGoogleAuthCodeState before acting on the result.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.presentation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentGoogleAuthBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.security.data.common.SettingGoogleAuthState
import com.torrevel.seekingarrangement.kotlin.features.security.data.common.createInputSaveGoogleAuthBody
import com.torrevel.seekingarrangement.kotlin.features.security.presentation.viewmodel.TwoFactorAuthenticationViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Two-factor setup with an authenticator app: shows the QR code (or its key) that
 * generate-google-2fa-url returns and verifies the app's code. A recovery code that comes back is
 * shown before the screen closes, as in the text-message setup.
 */
@AndroidEntryPoint(Fragment::class)
class GoogleAuthFragment : Hilt_GoogleAuthFragment(), View.OnClickListener {

    private lateinit var binding: FragmentGoogleAuthBinding
    /**
     * Scoped to the activity, so its state outlives this fragment's view and is shared with other
     * fragments of that activity that ask for it.
     */
    private val viewModel: TwoFactorAuthenticationViewModel by activityViewModels()
    /**
     * Supplies the user uid for every request made from this screen.
     */
    private val metadataViewModel: MetaDataViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigned here and read by every later handler; because it is lateinit, touching it
        // before onCreateView throws.
        binding = FragmentGoogleAuthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonBack.setOnClickListener(this)
        binding.buttonVerifyCode.setOnClickListener(this)
        binding.tvChangeQrTOText.setOnClickListener(this)
        // Registered with viewLifecycleOwner, so the callback is removed together with the view.
        handleOnBackPressed()
        collectUiState()
        // When offline, no request is sent and the loader never shows; only the snackbar appears.
        if (CommonFunctions.isConnected(requireContext())) {
            binding.pbLoad.visible()
            viewModel.generateGoogleAuth(metadataViewModel.getUserUID())
        } else {
            CommonUtility.showSnackBar(binding.parent, Constants.INTERNET_MESSAGE)
        }
    }

    override fun onClick(v: View?) {
        // Matched by view id; a null view or any other id does nothing.
        when (v?.id) {
            binding.buttonBack.id -> findNavController().popBackStack()
            // Swaps the QR image for the card that holds the key text; nothing on this screen
            // swaps back.
            binding.tvChangeQrTOText.id -> {
                binding.cardRecoveryCode.visible()
                binding.ivQRCode.gone()
            }
            binding.buttonVerifyCode.id -> verifyCode()
        }
    }

    private fun verifyCode() {
        val code = binding.verifyCodeText.text.toString().trim()
        // Only the trimmed length is checked, not the characters: " 123456 " passes, while "12345"
        // sets the field error and sends nothing.
        if (code.length != 6) {
            binding.verifyCodeText.error = getString(R.string.enter_authenticator_code)
            return
        }
        if (CommonUtility.isNetworkAvailable(requireContext())) {
            // The progress dialog opened here is dismissed only by the save-state collector, on
            // Success or Error.
            CommonUtility.showProgressDialog(requireContext())
            viewModel.verifyGoogleAuth(
                metadataViewModel.getUserUID(),
                createInputSaveGoogleAuthBody(code, requireContext())
            )
        } else {
            CommonUtility.showSnackBar(binding.parent, Constants.INTERNET_MESSAGE)
        }
    }

    private fun collectUiState() {
        // Both collectors run in the view lifecycle's scope, so they stop when the view is
        // destroyed and start again when onViewCreated runs for a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.generateGoogleAuthState.collect { state ->
                when (state) {
                    is SettingGoogleAuthState.Success -> {
                        binding.pbLoad.gone()
                        // The secret key goes into the card that the QR-to-text toggle reveals.
                        binding.textViewRecoveryCode.text = state.result.secretKey
                        // The returned URL is loaded as an image into the QR view, with the load
                        // tied to this fragment's lifecycle.
                        Glide.with(this@GoogleAuthFragment).load(state.result.googleTwoFAUrl)
                            .into(binding.ivQRCode)
                    }
                    is SettingGoogleAuthState.Error -> {
                        binding.pbLoad.gone()
                        // A failed generate shows a generic alert; the state's own message is not
                        // shown.
                        CommonUtility.showAlert(
                            requireContext(),
                            ContextCompat.getString(requireContext(), R.string.error),
                            getString(R.string.some_went_wrong)
                        )
                    }
                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.saveGoogleAuthCodeState.collect { state ->
                when (state) {
                    is SettingGoogleAuthState.Success -> {
                        viewModel.resetSaveGoogleAuthCodeState()
                        CommonUtility.dismissProgressDialog()
                        // An empty recovery code skips the popup and closes the whole activity,
                        // not just this fragment.
                        if (state.result.twoFactorRecoveryCode.isNotEmpty()) {
                            showRecoveryCodePopup(state.result.twoFactorRecoveryCode)
                        } else {
                            requireActivity().finish()
                        }
                    }
                    is SettingGoogleAuthState.Error -> {
                        viewModel.resetSaveGoogleAuthCodeState()
                        CommonUtility.dismissProgressDialog()
                        // Falls back to the code prompt when the error message is empty.
                        binding.verifyCodeText.error = state.message.ifEmpty {
                            getString(R.string.enter_authenticator_code)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /** The same popup as the text-message setup: acknowledging it records the code as seen. */
    private fun showRecoveryCodePopup(recCode: String) {
        val dialog = android.app.Dialog(requireContext())
        dialog.setContentView(R.layout.recovery_code_show_popup)
        // Only outside touches are blocked. The back key can still cancel the popup, which leaves
        // without the recovery-settings call and without finishing.
        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<android.widget.TextView>(R.id.textViewRecoveryCode).text = recCode
        dialog.findViewById<android.widget.Button>(R.id.button_okay).setOnClickListener {
            dialog.dismiss()
            // Sent with an empty map, and the activity finishes right after without waiting for
            // this call's result.
            viewModel.verifyRecoveryCodeSettings(metadataViewModel.getUserUID(), HashMap())
            requireActivity().finish()
        }
        dialog.show()
    }

    private fun handleOnBackPressed() {
        // Back pops this fragment's destination; the callback is enabled from the start.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        })
    }
}
