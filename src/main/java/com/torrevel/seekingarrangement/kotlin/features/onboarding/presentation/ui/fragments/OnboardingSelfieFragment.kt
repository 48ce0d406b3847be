/*
 * Runs the onboarding selfie-verification step. The continue button either moves on to completion
 * when the selfie is already verified, or checks camera permission and then requests a
 * verification session. Three coroutines started in onViewCreated collect three states and react
 * to each change: the camera permission state, the session state and the retry-modal action state.
 * They react by requesting a session, showing or dismissing a progress dialog, showing an alert,
 * navigating, or routing to ID verification or payment. Most view models are shared with the host
 * activity, so their state outlives this fragment's view.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.CameraPermissionsDeniedModalBinding
import com.torrevel.seekingarrangement.databinding.OnboardingSelfieFragmentBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.common.permissions.AppPermissionsViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.OnboardingHostActivity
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
import com.torrevel.seekingarrangement.views.activities.PaymentsActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Extends the Hilt-generated Hilt_OnboardingSelfieFragment base, which injects dependencies for
 * this fragment.
 */
@AndroidEntryPoint(Fragment::class)
class OnboardingSelfieFragment : Hilt_OnboardingSelfieFragment(), View.OnClickListener {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to container, because the fragment manager
        // adds the returned root itself.
        binding = OnboardingSelfieFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; most accesses use safe calls and do nothing once it is null.
     */
    private var binding: OnboardingSelfieFragmentBinding? = null
    /**
     * Scoped to the activity, so this instance is shared with OnboardingHostActivity and its other
     * fragments. The Vysion view model below is scoped to this fragment alone.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by viewModels()
    private val appPermissionsViewModel: AppPermissionsViewModel by activityViewModels()
    internal val selfieVerificationViewModel: SelfieVerificationViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // resetState runs before collectUiState, so the permission collector starts from whatever
        // state resetCameraState leaves.
        initialize()
        resetState()
        collectUiState()
        // When liveness data exists, its skippable flag decides whether the host activity shows
        // the skip control. The cast requires the fragment to be hosted by OnboardingHostActivity
        // and throws ClassCastException otherwise.
        metaDataViewModel.getLivenessData()?.apply {
            (activity as OnboardingHostActivity).forceSkipGoneOrShow(skippable)
        }
        CommonUtility.addFirebaseAnalytics("Onboarding - Selfie Verification")
        selfieVerificationViewModel.getLivenessStatus(metaDataViewModel.getUserUID())
    }

    /**
     * Counts PermissionDenied states seen by this fragment instance. For example, a first denial
     * brings tryCount to 1 and nothing is shown; a second denial brings it to 2 and opens the
     * settings modal.
     */
    private var tryCount = 0

    private fun resetState() {
        onboardingViewModel.resetCameraState()
    }

    private fun collectUiState() {

        // Each collector uses the view lifecycle scope, so collection stops when the view is
        // destroyed and no handler runs after binding is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            onboardingViewModel.cameraPermissionState.collect {
                when (it) {
                    is CameraPermissionState.PermissionGranted -> {
                        getSelfieVerificationSession()
                    }

                    is CameraPermissionState.PermissionDenied -> {
                        // From the second denial on, point the user to the app settings
                        tryCount += 1
                        if (tryCount >= 2) {
                            showDeniedSettingsModal()
                        }
                    }

                    is CameraPermissionState.PermissionCancelled -> {
                        // The tooltip is anchored to the root view's rootView, so this branch
                        // needs binding to be non-null.
                        CommonFunctions.showToolTip(
                            requireContext(),
                            binding?.root?.rootView!!,
                            getString(R.string.camera_perm_required)
                        )
                    }

                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Every handled terminal state dismisses the progress dialog that
            // getSelfieVerificationSession showed before making its request.
            selfieVerificationViewModel.selfieVerificationSession.collect {
                when (it) {
                    is SelfieVerificationSessionState.Generated -> {
                        CommonUtility.dismissProgressDialog()
                        navigateToSelfieProcess()
                    }

                    is SelfieVerificationSessionState.Error -> {
                        CommonUtility.dismissProgressDialog()
                        CommonUtility.showAlert(
                            requireContext(),
                            getString(R.string.error),
                            it.message
                        )
                        // The session ID state is reset after the alert, so the error is cleared
                        // before the user tries again.
                        selfieVerificationViewModel.resetSessionIDState()
                    }

                    is SelfieVerificationSessionState.None -> {
                        CommonUtility.dismissProgressDialog()
                    }

                    else -> {

                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The retry modal's Retry action requests a fresh session, and Maybe Later or Close
            // skips to completion. Get-IDV routes through getIDVDecision. None, Displayed and
            // CloseSelfieComponent need no action here.
            selfieVerificationViewModel.retryModalActionState.collect {
                when (it) {
                    is RetryModalActionState.None -> {

                    }

                    is RetryModalActionState.Displayed -> {
                    }

                    is RetryModalActionState.RetryAction -> {
                        getSelfieVerificationSession()
                    }

                    is RetryModalActionState.MaybeLaterOrClose -> {
                        navigateToCompletion()
                    }

                    is RetryModalActionState.GetIDVAction -> {
                        getIDVDecision()
                    }

                    is RetryModalActionState.CloseSelfieComponent -> {
                    }
                }
            }
        }
    }

    /**
     * Picks the ID-verification screen mode, or the payment screen, from the IDV model held in the
     * metadata view model. For example, isRequired false, not purchased and eligible leads to
     * PaymentsActivity. A null model makes every value null, so control falls through to the last
     * branch and opens IDVerification with PENDING_STATUS.
     */
    internal fun getIDVDecision() {

        val idvModel = metaDataViewModel.getIdvModel()
        val status = idvModel?.isRequired()
        val idvStatus = idvModel?.status
        val isValue = idvModel?.isValue
        val purchased = idvModel?.isPurchased
        val eligible = idvModel?.isIs_eligible_to_purchase

        // The values are nullable, so comparing with == true or == false also treats null as not
        // matching.
        if (status == true && idvStatus == "required") {
            val intent = Intent(requireActivity(), IDVerification::class.java)
            intent.putExtra("type", Constants.REDIRECT_STATUS)
            intent.putExtra("from", "SELF")
            requireActivity().startActivity(intent)
        } else if (status == true && (idvStatus == "pending" || idvStatus == "denied")) {
            val intent = Intent(requireActivity(), IDVerification::class.java)
            intent.putExtra("type", Constants.PENDING_STATUS)
            intent.putExtra("from", "SELF")
            requireActivity().startActivity(intent)
        } else if (status == false && (purchased == true)) {
            val intent = Intent(requireActivity(), IDVerification::class.java)
            intent.putExtra("type", Constants.REDIRECT_STATUS)
            intent.putExtra("from", "SELF")
            requireActivity().startActivity(intent)
        } else if (status == false && (eligible == true)) {
            startPayActivity()
        } else if (purchased == true) {
            val intent = Intent(requireActivity(), IDVerification::class.java)
            intent.putExtra("type", Constants.REDIRECT_STATUS)
            intent.putExtra("from", "SELF")
            requireActivity().startActivity(intent)
        } else {
            val intent = Intent(requireActivity(), IDVerification::class.java)
            intent.putExtra("type", Constants.PENDING_STATUS)
            intent.putExtra("from", "SELF")
            requireActivity().startActivity(intent)
        }
        // The selfie state is reset after the branch's activity starts, whichever branch ran.
        selfieVerificationViewModel.resetState()

    }

    private fun startPayActivity() {
        val intent = Intent(activity, PaymentsActivity::class.java)
        // The is_idv flag and source label go to PaymentsActivity as extras.
        intent.putExtra("is_idv", true)
        intent.putExtra("source", "'Purchase Idv' Menu")
        requireActivity().startActivity(intent)
    }


    /**
     * Builds a bottom sheet that can be dismissed with back or an outside touch. Its button closes
     * the sheet first and then opens the app's permission settings.
     */
    internal fun showDeniedSettingsModal() {
        val dialog =
            BottomSheetDialogManager.createBottomSheetDialog(requireContext())
        val bindingModal =
            CameraPermissionsDeniedModalBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(bindingModal.root)

        bindingModal.goToSettings.setOnClickListener {
            dialog.dismiss()
            CommonFunctions.goToPermissionSettings(requireActivity())
        }
        dialog.show()
    }

    private fun initialize() {
        (activity as OnboardingHostActivity).topBarVisibility(true)
        onboardingViewModel.updateProgressStep(16)
        // The fragment is its own click listener; onClick dispatches on the view ID.
        binding?.buttonContinue?.setOnClickListener(this)
        ifSelfieAlreadyVerifiedUI()
        clickOnSpan()
    }

    /**
     * An already verified selfie hides the benefits section and swaps the title and description to
     * thank-you text. Otherwise the benefits section is shown.
     */
    private fun ifSelfieAlreadyVerifiedUI() {
        val ifSelfieAlreadyVerified = onboardingViewModel.ifSelfieAlreadyVerified()
        if (ifSelfieAlreadyVerified) {
            binding?.selfieBenefits?.gone()
            binding?.labelTitle?.text = getString(R.string.thanks_for_verifying)
            binding?.LabelDescription?.text = getString(R.string.thanks_for_verifying_desc)
        } else {
            binding?.selfieBenefits?.visible()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the view
        // hierarchy.
        binding = null
    }

    /**
     * The continue button goes straight to completion when the selfie is already verified.
     * Otherwise it requests a session if camera permission is held, or asks for permission first.
     * The permission result reaches collectUiState through cameraPermissionState.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.buttonContinue ->

                if (onboardingViewModel.ifSelfieAlreadyVerified()) {
                    navigateToCompletion()
                } else {
                    val hasCameraPermission = appPermissionsViewModel.checkCameraPermission(requireActivity())
                    if (!hasCameraPermission) {
                        // The state is set to None before the request, so the permission result
                        // arrives after a cleared state.
                        onboardingViewModel.updateCameraPermissions(CameraPermissionState.None)
                        appPermissionsViewModel.askForCameraPermissions(requireActivity())
                    } else {
                        getSelfieVerificationSession()
                    }
                }
        }
    }

    internal fun navigateToCompletion() {
        findNavController().navigate(R.id.verify_selfie_to_start_seeking_fragment)
    }

    /**
     * Shows the progress dialog, then asks the selfie view model for a session for the current
     * user. The session collector dismisses the dialog on Generated, Error or None.
     */
    internal fun getSelfieVerificationSession() {
        CommonUtility.showProgressDialog(
            requireContext(),
            true,
            getString(R.string.preparing_message)
        )
        selfieVerificationViewModel.getSelfieVerificationSession(
            metaDataViewModel.getUserUID()
        )
    }

    internal fun navigateToSelfieProcess() {
        // Navigation runs on the main dispatcher, and the selfie state is reset only after the
        // navigate call.
        CoroutineScope(Dispatchers.Main).launch {
            findNavController().navigate(R.id.selfie_to_start_selfie_verification)
            selfieVerificationViewModel.resetState()
        }
    }

    /**
     * Turns the parts of textTermsPrivacy that match the terms and policy string resources into
     * colored tappable spans that open a custom tab. The resource strings are compiled as regular
     * expressions, so any regex metacharacters in their text act as regex syntax.
     */
    private fun clickOnSpan() {
        // Locale.toString gives values like "zh_TW" or "zh_TW_#Hant", and both contain zh_TW and
        // pick the Chinese page. A bare "zh" matches none of the three checks and keeps the
        // default page.
        val language = Locale.getDefault().toString()
        val color = ContextCompat.getColor(requireContext(), R.color.pattern_link_span_color)
        val termsPattern = Pattern.compile(getString(R.string.terms))
        val policyPattern = Pattern.compile(getString(R.string.p_policy))
        PatternEditableBuilder()
            .addPattern(termsPattern, color
            ) { _ ->
                var url: String? = "https://www.app.example/terms/"
                if (language.contains("zh_CN") || language.contains("zh_HK") || language.contains("zh_TW")) {
                    url = "https://www.app.example/zh/terms/"
                }
                CommonFunctions.openInCustomTab(requireActivity(), url, "privacy")
            }
            .addPattern(policyPattern, color
            ) { _ ->
                var url: String? = "https://www.app.example/privacy/"
                if (language.contains("zh_CN") || language.contains("zh_HK") || language.contains("zh_TW")) {
                    url = "https://www.app.example/zh/privacy/"
                }
                CommonFunctions.openInCustomTab(requireActivity(), url, "privacy")
            }
            .into(binding?.textTermsPrivacy)
    }

    /**
     * Logs a Vysion event with the category fixed to "Onboarding" and the section fixed to
     * "aboutMe"; only the screen, event and parameter vary.
     */
    private fun callVysionEvent(screen: String, event: String, eventParam: String){
        vysionEventsViewModel.logVysionEvent(screen, event, "Onboarding", eventParam, "aboutMe")
    }

    companion object {
        const val SELFIE_VERIFICATION = "selfie"
    }
}
