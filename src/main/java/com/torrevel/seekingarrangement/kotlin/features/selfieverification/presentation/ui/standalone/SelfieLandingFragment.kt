/*
 * Shows the selfie-verification landing screen, asks for camera permission and starts a selfie
 * session, or records the selfie as skipped and closes the activity. onViewCreated sets the UI
 * variant from liveness metadata and starts three collectors on view models shared with the host
 * activity. A granted permission or a retry action asks for a session, and a generated session
 * navigates to the selfie flow. Retry-modal actions can hide this layout, retry, skip, pick an
 * ID-verification or payment screen, or finish the activity. Every session request shows a
 * progress dialog, and the session collector dismisses it on each state it handles.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.standalone

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.CameraPermissionsDeniedModalBinding
import com.torrevel.seekingarrangement.databinding.SelfieVerificationBottomSheetBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.common.permissions.AppPermissionsViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.CameraPermissionState
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.OnboardingViewModel
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.BottomSheetDialogManager
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel.RetryModalActionState
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel.SelfieVerificationSessionState
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel.SelfieVerificationViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder
import com.torrevel.seekingarrangement.views.activities.IDVerification
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.PaymentsHostActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class SelfieLandingFragment : Hilt_SelfieLandingFragment(), View.OnClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists;
     * most uses go through safe calls.
     */
    private var binding: SelfieVerificationBottomSheetBinding? = null

    private val onboardingViewModel by activityViewModels<OnboardingViewModel>()
    private val metaDataViewModel by activityViewModels<MetaDataViewModel>()
    private val appPermissionsViewModel by activityViewModels<AppPermissionsViewModel>()
    /**
     * All four models are scoped to the host activity, so their state is shared with other screens
     * in that activity and outlives this fragment's view.
     */
    private val selfieVerificationViewModel by activityViewModels<SelfieVerificationViewModel>()
    /**
     * Counts PermissionDenied emissions for this fragment instance and is never reset here. The
     * first denial moves it to 1 and shows nothing; the second moves it to 2 and opens the
     * settings modal, as does each denial after that.
     */
    var tryCount=0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SelfieVerificationBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before collectUiState launches the collectors, so they start from the camera state
        // left by this reset.
        resetState()
        collectUiState()
        uiVariantBasedOnSkipable()
        clickOnSpan()

        binding?.buttonContinue?.setOnClickListener(this)
        binding?.buttonMaybeLater?.setOnClickListener(this)
        binding?.closeSheet?.setOnClickListener(this)
    }

    private fun uiVariantBasedOnSkipable() {
        // Missing liveness data counts as not skippable, so the required layout is shown and every
        // skip control is hidden.
        val skippable = metaDataViewModel.getLivenessData()?.skippable ?: false
        if(skippable){
            binding?.closeSheet?.visible()
            binding?.buttonMaybeLater?.visible()
            binding?.requiredLayout?.gone()
            binding?.skipableLayout?.visible()

        }else{
            binding?.closeSheet?.gone()
            binding?.buttonMaybeLater?.gone()
            binding?.requiredLayout?.visible()
            binding?.skipableLayout?.gone()
        }
    }




    private fun clickOnSpan() {
        // Locale toString gives forms like "zh_TW" or "zh_TW_#Hant", which the contains checks
        // below match. A bare "zh" locale matches none of them and gets the default link.
        val lang = Locale.getDefault().toString()

        val i = ContextCompat.getColor(requireContext(), R.color.pattern_link_span_color)
        // Each pattern is compiled from a localized string and tinted with the same colour. A tap
        // opens the matching link in a custom tab, and both handlers pass the same "privacy"
        // label.
        PatternEditableBuilder()
            .addPattern(Pattern.compile(getString(R.string.terms)), i) {
                val url: String =
                    if (lang.contains("zh_CN") || lang.contains("zh_HK") || lang.contains("zh_TW")) {
                        "https://www.app.example/zh/terms/"
                    } else {
                        "https://www.app.example/terms/"

                    }
                CommonFunctions.openInCustomTab(
                    requireActivity(),
                    url, "privacy"
                )
            }
            .addPattern(Pattern.compile(getString(R.string.p_policy)), i) {
                val url: String =
                    if (lang.contains("zh_CN") || lang.contains("zh_HK") || lang.contains("zh_TW")) {
                        "https://www.app.example/zh/privacy/"
                    } else {
                        "https://www.app.example/privacy/"

                    }
                CommonFunctions.openInCustomTab(
                    requireActivity(),
                    url, "privacy"
                )
            }.into(binding?.textTermsPrivacy)
    }


    private fun resetState() {
        onboardingViewModel.resetCameraState()
    }

    private fun collectUiState() {

        // These collectors are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed, before onDestroyView clears binding. That is why the non-null assertion on
        // binding below can hold.
        viewLifecycleOwner.lifecycleScope.launch {
            onboardingViewModel.cameraPermissionState.collect { state ->

                when (state) {
                    is CameraPermissionState.PermissionGranted -> {
                        // Reached after a permission request ends in a grant, and it requests the
                        // session just as a continue tap does when permission is already held.
                        getSelfieVerificationSession()
                    }
                    is CameraPermissionState.PermissionDenied -> {
                        tryCount++
                        if (tryCount>1)
                        showDeniedSettingsModal()

                    }

                    is CameraPermissionState.PermissionCancelled -> {
                        // The tooltip anchors to the window's root view.
                        CommonFunctions.showToolTip(requireContext(),binding?.root?.rootView!!,getString(R.string.camera_perm_required))
                    }

                    else -> {}

                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each state handled here dismisses the progress dialog shown by
            // getSelfieVerificationSession, so the dialog closes on success, on error and on
            // reset.
            selfieVerificationViewModel.selfieVerificationSession.collect { state ->

                when (state) {
                    is SelfieVerificationSessionState.Generated -> {
                        CommonUtility.dismissProgressDialog()
                        navigateToSelfieProcess()
                    }
                    is SelfieVerificationSessionState.Error -> {
                        CommonUtility.dismissProgressDialog()
                        CommonUtility.showAlert(
                            requireContext(),
                            getString(R.string.error),
                            state.message
                        )
                    }
                    is SelfieVerificationSessionState.None -> {
                        CommonUtility.dismissProgressDialog()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            selfieVerificationViewModel.retryModalActionState.collect { state ->

                Timber.e("retryState=${state}")
                when (state) {
                    is RetryModalActionState.Displayed -> {
                        // Hides the landing content while a retry modal is on screen; nothing in
                        // this fragment shows it again.
                        binding?.landingMainLayout?.gone()
                    }
                    is RetryModalActionState.RetryAction -> {
                       getSelfieVerificationSession()
                    }
                    is RetryModalActionState.MaybeLaterOrClose -> {
                       markSelfieAsSkipped()
                    }
                    is RetryModalActionState.GetIDVAction -> {
                        getIDVDecision()
                    }
                    is RetryModalActionState.CloseSelfieComponent -> {
                        activity?.finish()
                    }
                    is RetryModalActionState.None -> {

                    }
                }
            }
        }

    }
    /**
     * Picks one target from the ID-verification metadata. A tristate isRequired means a null value
     * matches neither the true nor the false branches. Example: isRequired null, isPurchased false
     * and eligible true skips the payment branch and falls to the last else, which opens the
     * pending screen. Example: isRequired true, status "approved" and isPurchased true skips the
     * first two branches and reaches the isPurchased branch, which opens the redirect screen.
     */
    fun getIDVDecision() {
        /** Decides the next IDV step from four identifiers:
         * is_required, status, is_purchased and is_eligible_to_purchase.
         */

        val isRequired = metaDataViewModel.getIdvModel()?.isRequired
        val idvStatus = metaDataViewModel.getIdvModel()?.status
        val isPurchased = metaDataViewModel.getIdvModel()?.isPurchased ?: false
        val isEligibleToPurchase = metaDataViewModel.getIdvModel()?.isIs_eligible_to_purchase ?: false
        // Clears the retry action to None before any activity starts, so the collector moves off
        // GetIDVAction.
        selfieVerificationViewModel.updateRetryModalAction(RetryModalActionState.None)
        if (isRequired == true && idvStatus == "required") {
            val i = Intent(requireActivity(), IDVerification::class.java)
            i.putExtra("type", Constants.REDIRECT_STATUS)
            i.putExtra("from", "SELF")
            requireActivity().startActivity(i)
        } else if (isRequired == true && (idvStatus == "pending" || idvStatus == "denied")) {
            val i = Intent(requireActivity(), IDVerification::class.java)
            i.putExtra("type", Constants.PENDING_STATUS)
            i.putExtra("from", "SELF")
            requireActivity().startActivity(i)
        } else if (isRequired == false && isPurchased) {
            val i = Intent(requireActivity(), IDVerification::class.java)
            i.putExtra("type", Constants.REDIRECT_STATUS)
            i.putExtra("from", "SELF")
            requireActivity().startActivity(i)
        } else if (isRequired == false && isEligibleToPurchase) {
            startPayActivity()
        } else if (isPurchased) {
            val i = Intent(requireActivity(), IDVerification::class.java)
            i.putExtra("type", Constants.REDIRECT_STATUS)
            i.putExtra("from", "SELF")
            requireActivity().startActivity(i)
        } else {
            val i = Intent(requireActivity(), IDVerification::class.java)
            i.putExtra("type", Constants.PENDING_STATUS)
            i.putExtra("from", "SELF")
            requireActivity().startActivity(i)
        }
        // Resets the selfie view model after the new activity has been started.
        selfieVerificationViewModel.resetState()
    }

    private fun startPayActivity() {
        val i = Intent(activity, PaymentsHostActivity::class.java)
        // These extras tell the payments screen the purchase is for ID verification and where it
        // came from.
        i.putExtra("is_idv", true)
        i.putExtra("source", "'Purchase Idv' Menu")
        requireActivity().startActivity(i)
    }



    fun showDeniedSettingsModal(
    ) {
        // Each call builds a new dialog, so repeated denials can stack more than one modal.
        // Touching outside or pressing back closes it without opening settings.
        val bottomSheetDialog = BottomSheetDialogManager.createBottomSheetDialog(requireContext())

        val bottomSheetBinding = CameraPermissionsDeniedModalBinding.inflate(
            LayoutInflater.from(requireContext())
        )

        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setCanceledOnTouchOutside(true)

        bottomSheetDialog.setContentView(bottomSheetBinding.root)

        with(bottomSheetBinding) {


            goToSettings.setOnClickListener {
                // The dialog is dismissed before settings opens, so it is gone when the user comes
                // back.
                bottomSheetDialog.dismiss()
                goToSettings()
            }

        }
        bottomSheetDialog.show()
    }

    private fun goToSettings() {
        // Opens the system app-details page for a fixed package name, where the user can grant the
        // camera permission after repeated denials.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", "com.torrevel.seekingarrangement", null)
        )

        // The new-task flag starts settings as its own task, not on top of this activity's stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }



    override fun onDestroyView() {
        super.onDestroyView()
        binding=null
    }

    /**
     * The dialog shown here stays up until the session collector receives Generated, Error or
     * None.
     */
    fun getSelfieVerificationSession() {
        CommonUtility.showProgressDialog(requireContext(), true, "Preparing...")
        selfieVerificationViewModel.getSelfieVerificationSession(metaDataViewModel.getUserUID())
    }

    fun navigateToSelfieProcess(){
        // Moves to the selfie capture screen through the navigation graph action from this landing
        // destination.
        findNavController().navigate(R.id.landing_selfie_to_start_selfie_verification)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.buttonContinue -> {

                startSelfieProcess()

            }
            R.id.buttonMaybeLater -> {
                // Maybe-later and close act alike: both record a skip and then finish the
                // activity.
                markSelfieAsSkipped()
            }
            R.id.closeSheet -> {
               markSelfieAsSkipped()
            }
        }
    }

    private fun startSelfieProcess() {
        if (!appPermissionsViewModel.checkCameraPermission(requireActivity())) {
            // The state is set to None before the request, and the collector's else branch ignores
            // None. Only a new Granted, Denied or Cancelled value posted after this request
            // triggers a reaction.
            onboardingViewModel.updateCameraPermissions(CameraPermissionState.None)
            appPermissionsViewModel.askForCameraPermissions(requireActivity())
        } else {
            getSelfieVerificationSession()
        }
    }

    /**
     * Posts the skipped status, then holds a progress dialog for 2000 ms and finishes the
     * activity. The finish happens whatever the post returns, because nothing here waits on its
     * result. This runs in the fragment's lifecycleScope, not the view's, so it survives the view
     * being destroyed but is cancelled if the fragment itself is destroyed. In that case the
     * dialog stays up and the activity is not finished.
     */
    fun markSelfieAsSkipped(){
        selfieVerificationViewModel.postLivenessStatusAsSkipped(
            metaDataViewModel.getUserUID(), "skipped"
        )

        lifecycleScope.launch(Dispatchers.Main) {
            // requireContext runs right away, while the fragment is still attached.
            CommonFunctions.showProgressDialog(requireContext())
            delay(2000)
            CommonFunctions.dismissProgressDialog()

            activity?.finish()

        }

    }


}
