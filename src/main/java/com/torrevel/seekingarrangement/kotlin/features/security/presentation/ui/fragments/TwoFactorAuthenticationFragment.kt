/*
 * Shows and edits the user's two-factor authentication setting: a switch turns it on or off, and
 * two radio buttons pick text message or authenticator app as the method. When the view is
 * created, it logs a page view and wires the listeners. It then fetches the current settings if
 * the activity-scoped view model has none yet, and collects two of that view model's flows.
 * Fetched settings set the switch and radio buttons, and a saved switch change may bring up a
 * recovery-code dialog. While getInitialSetData() returns true, switch and radio changes neither
 * save nor navigate; setVisibility sets that flag to false. The back button and the system back
 * press both reset view model state and finish the hosting activity.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.presentation.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentTwoFactorAuthenticationBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.setStatusBarColorAndVisibility
import com.torrevel.seekingarrangement.kotlin.features.mixpanel.presentation.TrackMixpanelEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.security.data.common.SecurityTwoFactorAuthStates
import com.torrevel.seekingarrangement.kotlin.features.security.data.common.SettingGoogleAuthState
import com.torrevel.seekingarrangement.kotlin.features.security.data.common.createChangeSwitchInputBody
import com.torrevel.seekingarrangement.kotlin.features.security.domain.model.SecurityTwoFactorAuthModel
import com.torrevel.seekingarrangement.kotlin.features.security.presentation.viewmodel.TwoFactorAuthenticationViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class TwoFactorAuthenticationFragment : Hilt_TwoFactorAuthenticationFragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private lateinit var binding: FragmentTwoFactorAuthenticationBinding

    /**
     * Scoped to the activity, so fetched settings and save results outlive this fragment's view
     * and are shared with other fragments of the same activity.
     */
    private val viewModel: TwoFactorAuthenticationViewModel by activityViewModels()
    private val metadataViewModel: MetaDataViewModel by activityViewModels()
    /**
     * Scoped to this fragment alone, unlike the two view models above.
     */
    private val trackMixpanelEventsViewModel: TrackMixpanelEventsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTwoFactorAuthenticationBinding.inflate(inflater, container, false)
        setStatusBarColorAndVisibility()
        initialise()
        return binding.root
    }

    private fun initialise() {
        // Runs on every view creation, so returning to this screen logs another page view.
        trackMixpanelEventsViewModel.pageViewEvent("Security Info", metadataViewModel.getUserUID())
        onClicks()
        fetchSettingTwoFactorAuth()
        collectUiState()
        handleOnBackPressed()
    }

    private fun onClicks() {
        binding.buttonBack.setOnClickListener(this)
        binding.swEnableDisable.setOnCheckedChangeListener(this)
        binding.rbTextMsg.setOnCheckedChangeListener(this)
        binding.rbGoogleAuth.setOnCheckedChangeListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.buttonBack.id -> {
                viewModel.resetDataTwoState()
                requireActivity().finish()
            }
        }
    }

    private fun fetchSettingTwoFactorAuth() {
        // When offline, nothing is fetched and no progress dialog opens, so the controls keep
        // their layout defaults.
        if (CommonFunctions.isConnected(requireContext()).not()) return
        // Skips the request when the view model already holds page data, such as when the view is
        // rebuilt after navigating back here.
        if (viewModel.responseData.isPageData.not()) {
            CommonUtility.showProgressDialog(requireContext())
            viewModel.fetchSettingSecurityTwoFactorAuth(metadataViewModel.getUserUID())
        }
    }

    private fun collectUiState() {
        // Both collections are bound to the view lifecycle and stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.settingSecurityTwoFactorAuthState.collect { state ->
                when (state) {
                    is SecurityTwoFactorAuthStates.Loading -> {}
                    is SecurityTwoFactorAuthStates.Error -> {
                        CommonUtility.dismissProgressDialog()
                        CommonUtility.showAlert(requireContext(), ContextCompat.getString(requireContext(), R.string.error), state.message)
                    }
                    is SecurityTwoFactorAuthStates.Success -> {
                        CommonUtility.dismissProgressDialog()
                        uiUpdate(state.response)
                        // The response is applied to the controls before the state is reset.
                        viewModel.resetDataState()
                    }
                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.switch2faSettingsState.collect { state ->
                when (state) {
                    is SettingGoogleAuthState.Success -> {
                        CommonUtility.dismissProgressDialog()
                        // An empty recovery code shows no popup and leaves the state unreset; the
                        // progress dialog is still closed.
                        if (state.result.twoFactorRecoveryCode.isNotEmpty()) {
                            showRecoveryCodePopup(recCode = state.result.twoFactorRecoveryCode)
                            viewModel.resetSwitch2faSettingsState()
                        }
                    }
                    is SettingGoogleAuthState.Error -> {
                        CommonUtility.dismissProgressDialog()
                        CommonUtility.showAlert(requireContext(), ContextCompat.getString(requireContext(), R.string.error), state.message)
                        // Cleared so the failure is not told again when this view is made anew.
                        viewModel.resetSwitch2faSettingsState()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun uiUpdate(response: SecurityTwoFactorAuthModel) {
        // Setting isChecked from code fires onCheckedChanged, but isPressed is false then, so
        // nothing is saved or navigated. For example, enabled with type "GOOGLE" checks the switch
        // and rbGoogleAuth, and setVisibility makes both method rows visible.
        if (response.security2faEnabled) {
            binding.swEnableDisable.isChecked = true
            if (response.security2faType.equals("google", ignoreCase = true)) {
                binding.rbGoogleAuth.isChecked = true
            } else {
                binding.rbTextMsg.isChecked = true
            }
            CommonUtility.dismissProgressDialog()
        } else {
            // The flag is lowered before the switch is unchecked. If the switch is already off, no
            // change event fires, so setVisibility does not run and the rows keep their layout
            // visibility.
            viewModel.initialSetData(isChecked = false)
            binding.swEnableDisable.isChecked = false
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            binding.swEnableDisable.id -> {
                // isPressed tells a user tap apart from a change made in code, and only a tap
                // sends a save request.
                if (viewModel.getInitialSetData().not()) {
                    if (binding.swEnableDisable.isPressed) {
                        CommonUtility.showProgressDialog(requireContext())
                        callSwitchTo2faSettings(switchStatus = isChecked)
                    }
                }
                // Runs for every switch change, including changes made in code while the flag is
                // raised.
                setVisibility(isChecked)
            }

            binding.rbTextMsg.id -> {
                if (viewModel.getInitialSetData().not() && isChecked) {
                    // The two radio buttons are kept exclusive by hand; unchecking the other one
                    // fires its listener with isChecked false, which does nothing.
                    binding.rbGoogleAuth.isChecked = false
                    binding.rbGoogleAuth.isPressed = false
                    if (binding.rbTextMsg.isPressed) {
                        // Only a user press leads to the method's setup screen; a check made in
                        // code stays on this screen.
                        findNavController().navigate(R.id.action_from_twoFactorAuthenticationFragment_to_register2faUsingMobileFragment)
                    }
                }
            }

            binding.rbGoogleAuth.id -> {
                if (viewModel.getInitialSetData().not() && isChecked) {
                    binding.rbTextMsg.isChecked = false
                    binding.rbTextMsg.isPressed = false
                    if (binding.rbGoogleAuth.isPressed) {
                        findNavController().navigate(R.id.action_from_twoFactorAuthenticationFragment_to_googleAuthFragment)
                    }
                }
            }
        }
    }

    private fun setVisibility(checked: Boolean) {
        if (checked) {
            binding.tvEnabledDisabled.text = getString(R.string.enabled)
            binding.layGauth.visible()
            binding.layTextmsg.visible()
            binding.tvTypeauth.visible()
        } else {
            binding.tvEnabledDisabled.text = getString(R.string.disabled)
            binding.layGauth.invisible()
            binding.layTextmsg.invisible()
            binding.tvTypeauth.invisible()
        }
        // Every visibility update lowers the flag, so after the first switch change, later radio
        // changes count as user input when pressed.
        viewModel.initialSetData(isChecked = false)

        // calling HidePhoneNumber method
        hidePhoneNumber()
    }

    private fun callSwitchTo2faSettings(switchStatus: Boolean) {
        val updateSwitchValues = createChangeSwitchInputBody(securityEnabled = switchStatus)
        viewModel.saveSwitch2faSettings(userUid = metadataViewModel.getUserUID(), inputBody = updateSwitchValues)
        // Updates the layout at once, before any save result arrives; onCheckedChanged calls
        // setVisibility again after this returns.
        setVisibility(checked = switchStatus)
    }

    private fun hidePhoneNumber() {
        // Called after the rows are made visible, so gone() wins. The text-message row disappears
        // only when SMS verification is blocked and the phone mask is empty.
        if (metadataViewModel.isBlockSmsVerification().not()) return
        if (CommonFunctions.isEmpty(metadataViewModel.getPhoneNumberMask())) {
            binding.layTextmsg.gone()
        }
    }

    private fun handleOnBackPressed() {
        // Bound to the view lifecycle, so the callback is removed with the view and not stacked
        // when the view is rebuilt.
        activity?.onBackPressedDispatcher?.addCallback(owner = viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.resetDataTwoState()
                requireActivity().finish()
            }
        })
    }

    private fun showRecoveryCodePopup(recCode: String) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.recovery_code_show_popup)
        // Touching outside does not close the popup; closing it needs the OK button with a network
        // connection, or the back key.
        dialog.setCanceledOnTouchOutside(false)
        val btnOk: Button = dialog.findViewById(R.id.button_okay)
        val layout: RelativeLayout = dialog.findViewById(R.id.out_lay)
        val tvRecFreCode: TextView = dialog.findViewById(R.id.textViewRecoveryCode)
        tvRecFreCode.text = recCode
        btnOk.setOnClickListener {
            val inputSettingsDataRecCode: HashMap<String, Any> = HashMap()
            if (CommonUtility.isNetworkAvailable(context)) {
                // Refetches without the isPageData guard, so a later Success state runs uiUpdate
                // with the new settings.
                viewModel.fetchSettingSecurityTwoFactorAuth(metadataViewModel.getUserUID())
                viewModel.verifyRecoveryCodeSettings(metadataViewModel.getUserUID(), inputSettingsDataRecCode)
                dialog.dismiss()
            } else {
                // The snackbar is attached to the popup's layout and the popup stays open, so the
                // user can retry.
                CommonUtility.showSnackBar(layout, Constants.INTERNET_MESSAGE)
            }
        }
        // Set after the content view so the popup spans the screen width and wraps its height.
        dialog.window?.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    private fun showMessageAndFinish() {
        requireActivity().finish()
    }

}
