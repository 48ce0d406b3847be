/*
 * Runs a face liveness check and carries its result through a chain of view model calls to the
 * screen the user lands on next. The Compose UI follows the view model's selfie component state:
 * while it is None it shows the liveness detector, and on completion it shows a spinner while the
 * session id is registered. Three collectors then drive the chain in order: registration leads to
 * verifySelfieWithDragyn, verification leads to writeLivenessStatus, and the liveness status reply
 * leads to postLivenessAction. postLivenessAction picks the profile-review screen, forced ID
 * verification, a success sheet or a retry sheet. Every exit resets the shared state before
 * leaving.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.standalone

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
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.models.LivenessStatusModel
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.ProfileInReviewActivity
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.sheets.RetrySelfieVerificationBottomSheet
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.sheets.SelfieSuccessBottomSheet
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel.LivenessState
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel.RetryModalActionState
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel.SelfieRegistrationState
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel.SelfieVerificationState
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel.SelfieVerificationViewModel
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel.VerifySelfieState
import com.torrevel.seekingarrangement.views.activities.IDVerification
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt generates the Hilt_SelfieVerificationFragment base class, and this fragment extends it so
 * the view models below can be injected.
 */
@AndroidEntryPoint(Fragment::class)
class SelfieVerificationFragment: Hilt_SelfieVerificationFragment() {
    /**
     * Both view models are scoped to the activity, so their state outlives this fragment and is
     * shared with whatever screen pops back to it.
     */
    private val selfieVerificationViewModel: SelfieVerificationViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()

    companion object{
        // REGION is passed to the liveness detector as its service region, and PENDING is the
        // status that writeLivenessStatus posts.
        const val REGION = "us-west-2"
        const val PENDING = "pending"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
            // The whole view is Compose, so there is no XML layout to inflate.
            return createComposableView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collectors must be running before the detector can finish, or the registration
        // result that starts the verification chain would go unhandled.
        collectUIState()
        overrideBackPress()
        // The shared view model may still hold Completed or Error from an earlier run, so it is
        // reset to None on first creation, which shows the detector again.
        if (savedInstanceState == null) {
            selfieVerificationViewModel.selfieVerificationState(SelfieVerificationState.None)
        }
    }

    /**
     * collectAsState makes the content recompose each time selfieComponentState emits a new value.
     */
    private fun createComposableView() = ComposeView(requireContext()).apply {
        setContent {
            MaterialTheme(
                colorScheme = selfieColorScheme
            ) {
                OpenLivenessComponent(selfieVerificationViewModel.selfieComponentState.collectAsState())
            }
        }
    }

    @Composable
    fun OpenLivenessComponent(selfieState: State<SelfieVerificationState>) {
        // Only None, Completed and Error render anything. Any other state leaves the screen empty.
        when(selfieState.value) {
            is SelfieVerificationState.None -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // disableStartView = true makes the detector skip its intro screen. onError
                    // shows a dialog that cannot be cancelled, sets the Error state and logs the
                    // recovery suggestion and cause. onComplete sets Completed, which swaps the
                    // detector for the spinner, and then registers the session id.
                    FaceLivenessDetector(
                    sessionId = selfieVerificationViewModel.getSessionId(),
                    region = REGION,
                    disableStartView = true,
                    onComplete = {
                        Timber.e("SelfieVerificationCompleted")
                        selfieVerificationViewModel.selfieVerificationState(SelfieVerificationState.Completed)
                        registerSelfieSessionID()
                    },
                    onError = {
                            error -> showDialogForError("Error","Something went wrong. Please try again or use our website!")
                        selfieVerificationViewModel.selfieVerificationState(SelfieVerificationState.Error)
                        Timber.e("SelfieVerificationFailed=>"+error.recoverySuggestion + " " + error.throwable?.cause)
                    }
                )

                    // This Box is declared after the detector inside the same Box, so the logo is
                    // drawn on top of it in the top-end corner.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(80.dp)
                            .padding(13.dp)
                            .clickable(
                                onClick = { },
                            )
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.sa_logo_squared),
                            contentDescription = "",
                            modifier = Modifier.size(70.dp)
                        )
                    }
                }
            } is SelfieVerificationState.Completed -> {
                // This is shown while the registration, verification and status calls run. It
                // stays up until postLivenessAction pops the fragment.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(40.dp).align(Alignment.CenterHorizontally),
                        color = colorResource(id = R.color.saRed),
                        strokeWidth = 3.dp,
                        strokeCap = StrokeCap.Round,
                    )
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(10.dp),
                        text = "Verifying..",
                        color = Color.White,
                        fontSize = 18.sp,
                        fontStyle = FontStyle.Normal
                    )
                }
            } is SelfieVerificationState.Error -> {
                // This is the fallback screen behind the error dialog. Dismissing the dialog pops
                // the fragment.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        modifier = Modifier
                            .padding(horizontal = 20.dp),
                        text = "Oops, Some error occurred. Please try again!",
                        color = Color.White,
                        fontSize = 18.sp,
                        fontStyle = FontStyle.Normal
                    )
                }
            } else -> {}
        }
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out, and it resets state and pops. Any
     * exception while building or showing the dialog, such as requireContext failing once the
     * fragment is detached, is swallowed and no dialog appears.
     */
    private fun showDialogForError(headerTitle: String, message: String) {
        try {
            AlertDialog.Builder(requireContext()).apply {
                setTitle(headerTitle)
                setMessage(message)
                setCancelable(false)
                setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                    navigateBackOnError()
                }
                show()
            }
        } catch (_: Exception) {

        }
    }


    private fun collectUIState() {
        // Each collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed. A Completed or Error value already held by the shared view model could fire
        // again once collection resumes.
        viewLifecycleOwner.lifecycleScope.launch {
            // Registration moves on to verification whether it succeeded or failed.
            selfieVerificationViewModel.selfieSessionRegistrationState.collect { state ->
                when(state) {
                    is SelfieRegistrationState.None -> {

                    } is SelfieRegistrationState.Completed -> {
                        //Verify Selfie
                        verifySelfieWithDragyn()
                    } is SelfieRegistrationState.Error -> {
                        //Verify Selfie
                        verifySelfieWithDragyn()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Verification moves on to writing the liveness status on both outcomes. Loading and
            // None do nothing.
            selfieVerificationViewModel.verifySelfieState.collect { state ->
                when (state) {
                    is VerifySelfieState.None -> {

                    } is VerifySelfieState.Loading -> {

                    } is VerifySelfieState.Error -> {
                        //Write Liveness
                        writeLivenessStatus()
                    } is VerifySelfieState.Completed -> {
                        //Write Liveness
                        writeLivenessStatus()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // An Error calls postLivenessAction with null, which that method treats as a failed
            // request.
            selfieVerificationViewModel.getLivenessStatus.collect { state ->
                when (state) {
                    is LivenessState.None -> {

                    } is LivenessState.Error -> {
                        //Post Liveness Possible actions
                        postLivenessAction()
                    } is LivenessState.Completed -> {
                        //Post Liveness Possible actions
                        postLivenessAction(liveness = state.livenessStatusData)
                    }
                }
            }
        }
    }

    /**
     * Takes the liveness reply, or null when the request failed, and picks one exit. A failed
     * request counts as max attempts reached, and skippable then comes from the metadata,
     * defaulting to false. For example, null liveness with no metadata gives maxAttempts true and
     * skippable false, which forces ID verification. max_attempt false with skippable false falls
     * through to the approval check instead.
     */
    fun postLivenessAction(liveness: LivenessStatusModel? = null) {

        var maxAttempts : Boolean = false
        val skippable : Boolean

        // Profile under review takes precedence over the attempt checks; state is reset and this
        // fragment is popped on this path.
        if(liveness?.response?.is_profile_under_review == true) {
            //Move to Profile in Review Flow
            startActivity(Intent(requireActivity(),ProfileInReviewActivity::class.java))
            // Although this is not an error, this call is used here because it resets state and
            // pops back.
            navigateBackOnError()
            return
        }

        if (liveness != null) {
            // Missing response fields count as false.
            maxAttempts = liveness.response?.max_attempt ?: false
            skippable = liveness.response?.skippable ?: false
        } else {
          //Request got failed.
            maxAttempts = true
            skippable = metaDataViewModel.getLivenessData()?.skippable ?: false
        }

        // Forced ID verification happens only when attempts are used up and the check cannot be
        // skipped. In every other case the user either passes or gets the retry sheet.
        if(maxAttempts && !skippable) {
            //MaxAttempt is True and skippable false
            val idvRedirectAction = CommonFunctions.getIDVRedirectAction(metaDataViewModel.getIdvModel())
            //IDV REDIRECTION
            try
            {
                // The "type" extra carries the redirect action worked out from the metadata's IDV
                // model, and "from" marks the entry as forced. The hosting activity is finished,
                // so back does not return here.
                startActivity(Intent(requireContext(),IDVerification::class.java).apply {
                    putExtra("type", idvRedirectAction)
                    putExtra("from", "FORCED")
                })
                activity?.finish()
            }
            catch(_: Exception)
            {
                // If the first start throws, the same intent is retried with
                // FLAG_ACTIVITY_NEW_TASK.
                startActivity(Intent(requireContext(),IDVerification::class.java).apply {
                    putExtra("type", idvRedirectAction)
                    putExtra("from", "FORCED")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
                activity?.finish()
            }
        } else {
            //MaxAttempt is False or true and skippable is true
            if(selfieVerificationViewModel.getSelfieApprovalStatus()) {
                //Navigate back
                navigateBackOnCompletion()
            } else {
                //Dialog to Move to IDV flow or Retake Liveness
                selfieVerificationViewModel.resetState()

                // The modal action becomes Displayed first, and each sheet button then replaces it
                // with the choice the user made, for another observer of the shared view model to
                // act on.
                selfieVerificationViewModel.updateRetryModalAction(RetryModalActionState.Displayed)

                // The sheet is given the activity, not this fragment, and the fragment is popped
                // right after it is shown.
                RetrySelfieVerificationBottomSheet(requireActivity(),
                    isSkippable = skippable,
                    isMaxAttempt = maxAttempts,
                    onRetryAction = {
                            //Retry the Selfie Verification
                        selfieVerificationViewModel.updateRetryModalAction(RetryModalActionState.RetryAction) },
                    onMaybeLaterOrClose = {
                        selfieVerificationViewModel.updateRetryModalAction(RetryModalActionState.MaybeLaterOrClose) },
                    onGetIDVAction = { selfieVerificationViewModel.updateRetryModalAction(RetryModalActionState.GetIDVAction) }
                ).showBottomSheetDialog()
                findNavController().popBackStack()
            }
        }
    }

    private fun registerSelfieSessionID() {
        // The session id is read the same way it was read for the detector, so the id being
        // registered matches the session that just ran.
        val sessionID = selfieVerificationViewModel.getSessionId()
        selfieVerificationViewModel.registerSelfieSessionCompleted(sessionId = sessionID)
    }

    fun verifySelfieWithDragyn() {
        // The user id comes from the shared metadata view model. The result arrives through
        // verifySelfieState, not as a return value.
        val userUID = metaDataViewModel.getUserUID()
        selfieVerificationViewModel.verifySelfiePayloadOnDragyn(userId = userUID)
    }

    fun writeLivenessStatus() {
        val userUID = metaDataViewModel.getUserUID()
        // The status is always written as PENDING, and the reply comes back through
        // getLivenessStatus into postLivenessAction.
        selfieVerificationViewModel.postLivenessStatus(userUID = userUID, status = PENDING)
    }

    private fun navigateBackOnCompletion() {
        //Show selfie completion sheet to user
        selfieVerificationViewModel.resetState()
        selfieVerificationViewModel.updateRetryModalAction(RetryModalActionState.Displayed)
        SelfieSuccessBottomSheet(requireActivity(),
            onDismissAction =  {
            selfieVerificationViewModel.updateRetryModalAction(RetryModalActionState.CloseSelfieComponent)
        }
        ).showBottomSheetDialog()
        findNavController().popBackStack()
    }

    private fun navigateBackOnError() {
        // The reset happens before the pop, so a later visit starts from clean state instead of
        // replaying old results.
        selfieVerificationViewModel.resetState()
        findNavController().popBackStack()
    }

    private fun overrideBackPress() {
        // The callback is bound to the view lifecycle and enabled from the start, so every back
        // press while the view exists resets state and pops, instead of the default back handling.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //Navigate back
                navigateBackOnError()
            }
        })
    }
}
