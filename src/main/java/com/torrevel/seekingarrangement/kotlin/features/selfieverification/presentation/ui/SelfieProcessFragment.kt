/*
 * Runs the selfie liveness step of onboarding: a Compose screen shows Amplify's
 * FaceLivenessDetector, then a progress view while the result is processed, or an error message if
 * the detector fails. When the detector completes, the session ID is registered, and three
 * collectors chain the next calls: any registration outcome triggers verification, any
 * verification outcome writes a "pending" liveness status, and the liveness status result goes to
 * postLivenessAction. That method routes the user to profile review, forced ID verification,
 * completion, or back to the start screen with a retry sheet. All flow state lives in
 * activity-scoped view models, so each exit path calls resetState, and back presses are redirected
 * to the start-selfie screen.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.amplifyframework.ui.liveness.ui.FaceLivenessDetector
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.compose.theme.selfieColorScheme
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.OnboardingHostActivity
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.DetectAccountTypeViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.OnboardingViewModel
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SelectedOption
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.models.LivenessStatusModel
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.sheets.RetrySelfieVerificationBottomSheet
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel.LivenessState
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel.RetryModalActionState
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel.SelfieRegistrationState
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel.SelfieVerificationState
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel.SelfieVerificationViewModel
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel.VerifySelfieState
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.views.activities.IDVerification
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt generates the Hilt_SelfieProcessFragment base class, and injection into this fragment
 * happens through it.
 */
@AndroidEntryPoint(Fragment::class)
class SelfieProcessFragment : Hilt_SelfieProcessFragment() {

    /**
     * Activity-scoped, so this fragment and the other fragments of the same activity share one
     * instance, and its state outlives this fragment's view.
     */
    internal val selfieVerificationViewModel by activityViewModels<SelfieVerificationViewModel>()
    private val metaDataViewModel by activityViewModels<MetaDataViewModel>()
    private val onboardingViewModel by activityViewModels<OnboardingViewModel>()
    private val detectAccountTypeViewModel by activityViewModels<DetectAccountTypeViewModel>()

    /**
     * The host must be OnboardingHostActivity, or the cast throws ClassCastException before any
     * view is made; the top bar is hidden while the detector fills the screen.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        (activity as OnboardingHostActivity).topBarVisibility(false)
        return createComposableView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors start before the component state is reset below, and they are bound to the
        // view lifecycle, so they stop when the view is destroyed.
        collectUIState()
        overrideBackPress()
        CommonUtility.addFirebaseAnalytics("Onboarding - Process Selfie")
        // Resets the component state to None so the liveness detector is the first thing rendered
        // on first creation.
        if (savedInstanceState == null) {
            selfieVerificationViewModel.selfieVerificationState(SelfieVerificationState.None)
        }
        // Called on every view creation, including recreation after a configuration change, with
        // the UID held by the metadata view model.
        detectAccountTypes()
    }

    private fun detectAccountTypes() {
        detectAccountTypeViewModel.detectAccountType(metaDataViewModel.getUserUID())
    }

    private fun createComposableView(): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme(
                        colorScheme = selfieColorScheme,
                ) {
                    // collectAsState recomposes OpenLivenessComponent whenever
                    // selfieComponentState changes, so view model calls alone switch between the
                    // detector, progress and error screens.
                    val selfieState = selfieVerificationViewModel.selfieComponentState.collectAsState()
                    OpenLivenessComponent(selfieState)
                }
            }
        }
    }

    /**
     * Maps the component state to a screen: None shows the detector, Completed shows a spinner,
     * and Error shows a message. Any other state renders nothing.
     */
    @Composable
    fun OpenLivenessComponent(selfieState: State<SelfieVerificationState>) {
        when (selfieState.value) {
            is SelfieVerificationState.None -> {
                Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                ) {
                    // Uses the session ID held by the view model, and disableStartScreen skips the
                    // detector's intro screen. onComplete switches to the spinner before
                    // registering the session, so the spinner stays visible while the
                    // registration, verification and status chain runs. onError shows a blocking
                    // dialog whose OK button leaves for the start screen, and the Error text shows
                    // behind it.
                    FaceLivenessDetector(
                            sessionId = selfieVerificationViewModel.getSessionId(),
                            region = REGION,
                            disableStartScreen = true,
                            onComplete = {
                                Timber.e("SelfieVerificationCompleted")

                                selfieVerificationViewModel.selfieVerificationState(
                                        SelfieVerificationState.Completed
                                )
                                registerSelfieSessionID()
                            },
                            onError = {
                                showDialogForError(
                                        getString(R.string.error),
                                        getString(R.string.error_get_selfie_on_website)
                                )
                                selfieVerificationViewModel.selfieVerificationState(
                                        SelfieVerificationState.Error
                                )
                                Timber.e("SelfieVerificationFailed=>${it.recoverySuggestion} ${it.throwable?.cause}")
                            },
                    )
                    // Overlays the detector's top-right corner. The clickable with an empty
                    // handler takes taps there, so they never reach the detector. The 13dp padding
                    // leaves a 54dp square inside the 80dp box, and the image's 70dp size is held
                    // to that square.
                    Box(
                            modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .size(80.dp) //consumes empty space to intercept close events
                                    .padding(13.dp)
                                    .clickable(onClick = { }),
                            contentAlignment = Alignment.TopStart,
                    ) {
                        Image(
                                modifier = Modifier
                                        .size(70.dp),
                                painter = painterResource(id = R.drawable.rebrand_app_icon_squared),
                                contentDescription = "",
                        )
                    }

                }
            }

            is SelfieVerificationState.Completed -> {
                // Shown from detector completion until postLivenessAction navigates away and
                // resetState runs.
                Column(
                        modifier = Modifier
                                .fillMaxSize()
                                .background(color = Color.Black),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                ) {
                    CircularProgressIndicator(
                            modifier = Modifier
                                    .size(40.dp)
                                    .align(alignment = Alignment.CenterHorizontally),
                            color = colorResource(id = R.color.saRed),
                            strokeWidth = 3.dp,
                            strokeCap = StrokeCap.Round
                    )
                    Text(
                            text = "Verifying..",
                            modifier = Modifier
                                    .align(alignment = Alignment.CenterHorizontally)
                                    .padding(10.dp),
                            color = Color.White,
                            fontSize = 18.sp,
                            fontStyle = FontStyle.Normal,
                    )
                }
            }

            is SelfieVerificationState.Error -> {
                // Shown behind the error dialog; leaving happens only through the dialog's OK
                // button or a back press.
                Box(
                        modifier = Modifier
                                .fillMaxSize()
                                .background(color = Color.Black),
                        contentAlignment = Alignment.Center
                ) {
                    Text(
                            text = "Oops, Some error occurred. Please try again!",
                            modifier = Modifier
                                    .padding(horizontal = 20.dp),
                            color = Color.White,
                            fontSize = 18.sp,
                            fontStyle = FontStyle.Normal,
                    )
                }
            }

            else -> {
                //Do nothing
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so only OK closes it, and OK always navigates to the start
     * screen and resets state. If building or showing the dialog throws, for example when
     * requireContext fails on a detached fragment, the exception is swallowed and no navigation
     * happens.
     */
    private fun showDialogForError(headerTitle: String, message: String) {
        try {
            val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            builder.apply {
                setTitle(headerTitle)
                setMessage(message)
                setCancelable(false)
                setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                    navigateToBackOnError()
                }
            }
            builder.show()
        } catch (e: Exception) {
            //Do Nothing
        }
    }

    /**
     * Three independent collectors form the chain after the detector: registration result, then
     * verification, then status write, then liveness status read, then routing. Each collector
     * runs in the view lifecycle scope.
     */
    private fun collectUIState() {
        viewLifecycleOwner.lifecycleScope.launch {
            selfieVerificationViewModel.selfieSessionRegistrationState.collect { registerSessionState ->
                when (registerSessionState) {
                    is SelfieRegistrationState.None -> {
                    }

                    is SelfieRegistrationState.Error -> {
                        // A failed registration still moves on to verification, so both outcomes
                        // continue the chain in the same way.
                        verifySelfieWithDragyn()
                    }

                    is SelfieRegistrationState.Completed -> {
                        verifySelfieWithDragyn()
                    }

                    else -> {
                        //Do Nothing
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            selfieVerificationViewModel.verifySelfieState.collect { verifySelfieState ->
                when (verifySelfieState) {
                    is VerifySelfieState.Error -> {
                        // Both verification outcomes write the same "pending" status. The status
                        // read that follows is what decides the routing.
                        writeLivenessStatus()
                    }

                    is VerifySelfieState.Completed -> {
                        writeLivenessStatus()
                    }

                    is VerifySelfieState.None -> {}//Do Nothing
                    is VerifySelfieState.Loading -> {}//Do Nothing
                    else -> {}
                }

            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            selfieVerificationViewModel.getLivenessStatus.collect { livenessState ->
                when (livenessState) {
                    is LivenessState.Error -> {
                        // Passing null sends postLivenessAction down its fallback path: max
                        // attempts are treated as reached, and skippable comes from metadata.
                        postLivenessAction(null)
                    }

                    is LivenessState.Completed -> {
                        val livenessStatusData: LivenessStatusModel? =
                                livenessState.livenessStatusData
                        postLivenessAction(livenessStatusData)
                    }

                    is LivenessState.None -> {}//Do Nothing
                    else -> {}
                }
            }
        }

    }

    /**
     * Decides where the flow goes after a liveness status read. If the profile is under review,
     * ProfileInReviewActivity opens and this screen is popped. A null model, which is what the error
     * path passes, is treated as max attempts reached, with skippable taken from the metadata
     * liveness data.
     */
    internal fun postLivenessAction(livenessStatusData: LivenessStatusModel? = null) {
        // Any null along the response chain counts as not under review.
        val isProfileUnderReview =
                livenessStatusData?.response?.is_profile_under_review ?: false
        if (isProfileUnderReview) {
            val context = requireActivity()
            val intent = Intent(context, ProfileInReviewActivity::class.java)
            startActivity(intent)
            // Pops this screen and clears the selfie state after the review activity starts.
            navigateToBack()
        }
        else {
            var isMaxAttemptReached: Boolean = livenessStatusData?.response?.max_attempt
                    ?: false
            var skippable: Boolean = livenessStatusData?.response?.skippable ?: false
            // With no model, maxAttempt is forced to true, so only the metadata skippable flag
            // decides between forced IDV and the approval check.
            if (livenessStatusData == null) {
                isMaxAttemptReached = true
                skippable = metaDataViewModel.getLivenessData()?.skippable ?: false
            }

            // Examples: max_attempt true with skippable false starts IDV. max_attempt true with
            // skippable true goes to the approval check. A null model with null metadata gives
            // true && !false, which starts IDV.
            when (isMaxAttemptReached && !skippable) {
                //Initiate IDV
                true -> {
                    // The redirect action comes from the metadata IDV model and may be null. It is
                    // passed as the "type" extra either way.
                    val idvRedirectAction: String? =
                            CommonFunctions.getIDVRedirectAction(metaDataViewModel.getIdvModel())

                    // If starting from the activity throws, the launch is tried again from the
                    // context with FLAG_ACTIVITY_NEW_TASK. This branch neither pops the fragment
                    // nor resets state.
                    try {
                        val context = requireActivity()
                        val intent = Intent(context, IDVerification::class.java)
                        intent.putExtra("type", idvRedirectAction)
                        intent.putExtra("from", "FORCED")
                        requireActivity().startActivity(intent)
                    }
                    catch (e: Exception) {
                        val context = requireContext()
                        val intent = Intent(context, IDVerification::class.java)
                        intent.putExtra("type", idvRedirectAction)
                        intent.putExtra("from", "FORCED")
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // Add this flag if starting from outside an Activity context
                        startActivity(intent)
                    }
                }
                //Handle marking current attempt as rejected
                false -> {
                    // The approval status is read from the view model, not from the liveness
                    // response passed in.
                    when (selfieVerificationViewModel.getSelfieApprovalStatus()) {
                        true -> {
                            navigateToCompletion()
                        }
                        //Marked current attempt as rejected
                        false -> {
                            // Navigates to the start screen and resets state first. The sheet is
                            // then built on the activity, so it appears over the start screen
                            // rather than over this fragment.
                            navigateToBackOnError()
                            //Update the UI to show info
                            RetrySelfieVerificationBottomSheet(
                                    requireActivity(),
                                    skippable,
                                    isMaxAttemptReached,
                                    onRetryAction = {
                                        selfieVerificationViewModel.updateRetryModalAction(
                                                retryModalActionState = RetryModalActionState.RetryAction
                                        )
                                    },
                                    onMaybeLaterOrClose = {
                                        markSelfieAsSkipped()
                                        selfieVerificationViewModel.updateRetryModalAction(
                                                retryModalActionState = RetryModalActionState.MaybeLaterOrClose
                                        )
                                    },
                                    onGetIDVAction = {
                                        selfieVerificationViewModel.updateRetryModalAction(
                                                retryModalActionState = RetryModalActionState.GetIDVAction
                                        )
                                    }
                            ).showBottomSheetDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the status for the current user UID. It is called only from the retry sheet's
     * maybe-later or close action.
     */
    private fun markSelfieAsSkipped() {
        selfieVerificationViewModel.postLivenessStatus(
                userUID = metaDataViewModel.getUserUID(),
                status = "skipped"
        )
    }

    /**
     * SELFIE_VERIFICATION is both the key and the selectedId in mapOfSelectedOptions. PENDING is
     * the status written after verification, and REGION is the region passed to the liveness
     * detector.
     */
    companion object {
        const val SELFIE_VERIFICATION = "selfie"
        const val PENDING = "pending"
        const val REGION = "us-west-2"
    }


    /**
     * Registers the same session ID the detector used. The outcome arrives through
     * selfieSessionRegistrationState, not through a return value.
     */
    private fun registerSelfieSessionID() {
        selfieVerificationViewModel.registerSelfieSessionCompleted(sessionId = selfieVerificationViewModel.getSessionId())
    }

    /**
     * The outcome arrives through verifySelfieState, whose collector then calls
     * writeLivenessStatus.
     */
    internal fun verifySelfieWithDragyn() {
        selfieVerificationViewModel.verifySelfiePayloadOnDragyn(metaDataViewModel.getUserUID())
    }

    /**
     * The outcome arrives through getLivenessStatus, whose collector then calls
     * postLivenessAction.
     */
    internal fun writeLivenessStatus() {
        selfieVerificationViewModel.postLivenessStatus(
                metaDataViewModel.getUserUID(),
                status = PENDING
        )
    }

    /**
     * Records the session ID under the "selfie" key in the shared onboarding options before
     * popping. The map write and the pop both run on the main dispatcher.
     */
    private fun navigateToCompletion() {
        CoroutineScope(Dispatchers.Main).launch {
            onboardingViewModel.mapOfSelectedOptions[SELFIE_VERIFICATION] =
                    SelectedOption(selectedId = SELFIE_VERIFICATION, selectedValue = selfieVerificationViewModel.getSessionId())
            navigateToBack()
        }
    }

    /**
     * Pops first and then clears the shared selfie state, so the next visit starts from empty view
     * model state.
     */
    private fun navigateToBack() {
        findNavController().popBackStack()
        selfieVerificationViewModel.resetState()
    }

    /**
     * Navigates forward with an action to the start-selfie screen instead of popping, then clears
     * the shared selfie state.
     */
    private fun navigateToBackOnError() {
        findNavController().navigate(R.id.selfie_process_to_start_selfie_verification)
        selfieVerificationViewModel.resetState()
    }

    /**
     * The callback is enabled from the start and tied to the view lifecycle, so it replaces
     * default back handling only while this view exists.
     */
    private fun overrideBackPress() {
        activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        navigateToBackOnError()
                    }
                }
        )
    }
}
