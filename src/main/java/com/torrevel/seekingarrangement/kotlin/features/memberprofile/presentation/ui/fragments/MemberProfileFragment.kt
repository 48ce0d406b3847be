/*
 * Shows another member's profile in a full-screen list and routes each action a viewer takes on
 * it. On view creation it enters full-screen mode, wires its two buttons, attaches
 * MemberProfileAdapter, fetches the profile when online, starts collecting six view-model flows
 * and logs view events. The adapter calls back through MemberProfileClicked for favoriting,
 * hiding, blocking, reporting, photo requests, notes and messaging. Most state lives in
 * activity-scoped view models shared with other fragments, with MemberProfileViewModelNew holding
 * the viewed member's UID, the loaded data and pending favorite or hide changes. Every path that
 * leaves the screen clears the full-screen flag first. backPressButtonClicked hands pending
 * changes to the list screen named by the "from" argument, then resets state and pops.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentMemberProfileBinding
import com.torrevel.seekingarrangement.helpers.GetVysionSessionId
import com.torrevel.seekingarrangement.helpers.VysionEventConstruction
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.nagbars.NagBarViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.SeekingViewModel
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.HandleMemberProfileActionInterestState
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.InterestsViewModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.common.openSendMessageDialog
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfileAttributes
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter.MemberProfileAdapter
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.listener.MemberProfileClicked
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel.MemberProfileViewModelNew
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.showConfirmBlockAndHidePopup
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.listener.ShowConfirmBlockPopup
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageConversationMenuViewModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageConversationViewModel
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.common.isTOUViolationMessage
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog.messageSendTouModal
import com.torrevel.seekingarrangement.kotlin.features.mixpanel.presentation.TrackMixpanelEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets.RedirectType
import com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets.openAttractiveUserBottomDialog
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.MessageDialogButtonActionState
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.SearchViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.views.activities.MemberProfileNotes
import com.torrevel.seekingarrangement.views.activities.PaymentsActivity
import com.torrevel.seekingarrangement.views.fragments.AskUpgradePhotoRequestModal
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt-injected fragment that is both the click listener for its own buttons and the
 * MemberProfileClicked callback given to the adapter in setUpList.
 */
@AndroidEntryPoint(Fragment::class)
class MemberProfileFragment : Hilt_MemberProfileFragment(), View.OnClickListener, MemberProfileClicked {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentMemberProfileBinding
    /**
     * Created in setUpList during onViewCreated, which runs before onResume, so the
     * notifyDataSetChanged call in onResume always finds it set.
     */
    internal lateinit var profileAdapter: MemberProfileAdapter

    /**
     * Activity-scoped, so this instance outlives the fragment and is the same object any other
     * fragment of the activity gets from activityViewModels.
     */
    internal val messageConversationViewModel: MessageConversationViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    /**
     * Shared across the activity; supplies the member UID used by every request here and the
     * handleMemberProfileActions values read on back press.
     */
    internal val memberProfileViewModel: MemberProfileViewModelNew by activityViewModels()
    /**
     * Resolves to the same activity-scoped instance as interestsViewModel below; this name is used
     * only for the favorite add and remove calls.
     */
    private val viewModelInterests: InterestsViewModel by activityViewModels()
    private val mixpanelEventsViewModel: TrackMixpanelEventsViewModel by activityViewModels()
    /**
     * The only view model scoped to this fragment rather than the activity, so its hide, block and
     * permission states are not shared with other screens.
     */
    private val menuItemsViewModel: MessageConversationMenuViewModel by viewModels()
    private val searchViewModel: SearchViewModel by activityViewModels()
    /**
     * Same instance as viewModelInterests; used only to forward pending favorite or hide changes
     * in backPressButtonClicked.
     */
    private val interestsViewModel: InterestsViewModel by activityViewModels()
    private val seekingViewModel: SeekingViewModel by activityViewModels()
    private val nagBarViewModel: NagBarViewModel by activityViewModels()
    /**
     * Null until openSendMessageMemberProfileDialog first runs; the sheet's close callback
     * dismisses it through this field.
     */
    internal var dialogSendMessage: BottomSheetDialog? = null
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()


    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires
     * registration before the fragment is started. Every result first dismisses the progress
     * dialog. Only result code REQUEST_CODE_TEN with isReported set to true then removes the
     * member from search and leaves the profile.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        CommonUtility.dismissProgressDialog()
        when (result.resultCode) {
            REQUEST_CODE_TEN -> {
                val i = result.data
                // Comparing with == true treats a missing result intent the same as false.
                if (i?.getBooleanExtra("isReported", false) == true) {
                    memberProfileViewModel.removeUserFromSearch(true)
                    requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    backPressButtonClicked()
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMemberProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closes any keyboard still open from the previous screen before the profile is shown.
        CommonUtility.hideSoftKeyboard(requireActivity(), requireView())
        // The flag is set on the activity window, so it stays in effect after this fragment
        // leaves; each navigation and back path here clears it again.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Both the fetch started in initialize and the tracking call read
        // memberProfileUserMemberUID from the shared view model, so it must already be set before
        // this fragment is shown.
        initialize()
        handleOnBackPressed()
        handleTrackingEvents()
    }


    /**
     * Runs on every onViewCreated, including when the view is recreated after returning from
     * another destination, and logs one Vysion view and one Mixpanel profile view each time.
     */
    private fun handleTrackingEvents() {
        logVysionEvent(
            eventName = "profile",
            component = "",
            page = "Profile",
            action = "view",
            extraInfo = ""
        )
        val source = arguments?.getString("source") ?: ""
        mixpanelEventsViewModel.trackMixpanelProfileViewEvents(
            mixpanelEventsViewModel.getProfileViewProperties(
                metaDataViewModel.getUserUID(),
                memberProfileViewModel.memberProfileUserMemberUID,
                source
            )
        )
    }

    /**
     * Logs the favorites push event only when the arguments carry a non-null messageBody that does
     * not contain "viewed"; a body containing "viewed" logs nothing.
     */
    private fun trackEventFromPushNotification() {
        val hasData = (arguments != null && requireArguments().containsKey("messageBody"))
        if (hasData && (arguments?.getString("messageBody") != null)) {
            val title = arguments?.getString("messageBody")
            // isViewed is a nullable Boolean, so the == false check below also skips the null
            // case.
            val isViewed = title?.contains("viewed")
            if (isViewed == false) {
                logVysionEvent(
                    eventName = "addedToFavorites-view",
                    component = "Android-Push",
                    page = "Push",
                    action = "view",
                    extraInfo = "Push"
                )
            }
        }
    }

    /**
     * The adapter is attached before the fetch starts and before the collectors that update the
     * list are launched; the reported-member observer is attached last.
     */
    private fun initialize() {
        onClicks()
        setUpList()
        initialData()
        collectUiState()
        handleReportedMember()
    }

    /**
     * Reacts to an isReported flag written into this back-stack entry's SavedStateHandle by
     * another destination; a true value removes the member from search and leaves the profile.
     */
    private fun handleReportedMember() {
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed and
        // adds it again on recreation, and LiveData then redelivers the last stored value, so a
        // stored true fires again.
        savedStateHandle?.getLiveData<Boolean>("isReported")?.observe(viewLifecycleOwner) { value ->
            if (value == true) {
                memberProfileViewModel.removeUserFromSearch(true)
                backPressButtonClicked()
            }
        }
    }

    private fun setUpList() {
        profileAdapter = MemberProfileAdapter(this)
        // Tells RecyclerView that adapter content changes never resize the list view itself, so it
        // can skip re-laying out the RecyclerView on such changes.
        binding.rvMemberProfile.setHasFixedSize(true)
        binding.rvMemberProfile.adapter = profileAdapter
    }

    /**
     * Tracks the Mixpanel aha-moment event from the collisionType and collisionSource arguments,
     * with a missing argument becoming an empty string. It then fetches the profile only if a
     * connection is present. When offline, an error snackbar is shown and no retry is scheduled
     * here.
     */
    private fun initialData() {
        val collisionType = arguments?.getString("collisionType") ?: ""
        val collisionSource = arguments?.getString("collisionSource") ?: ""
        mixpanelEventsViewModel.trackMixpanelEvents(
            mixpanelEventsViewModel.getAhaMomentMixpanelProperties(
                metaDataViewModel.getUserUID(),
                collisionSource,
                collisionType
            )
        )
        if (CommonFunctions.isConnected(requireContext())) {
            fetchMemberData()
        } else {
            CommonFunctions.seekingSnackBar(
                requireView(),
                Constants.INTERNET_MESSAGE,
                BarType.ERROR
            )
        }
    }

    /**
     * Does nothing when offline, whereas the fetch path shows a snackbar.
     */
    internal fun registerMemberViewed() {
        if (CommonFunctions.isConnected(requireContext())) {
            memberProfileViewModel.registerMemberViewed(
                metaDataViewModel.getUserUID(), memberProfileViewModel.memberProfileUserMemberUID
            )
        }
    }

    /**
     * Both buttons share this fragment as their listener and are told apart by id in onClick.
     */
    private fun onClicks() {
        binding.btnMessage.setOnClickListener(this)
        binding.imageButtonBack.setOnClickListener(this)
    }

    /**
     * Ids other than the two buttons fall through with no action.
     */
    override fun onClick(v: View) {
        when (v.id) {
            binding.btnMessage.id -> {
                redirectToMessages()
            }
            binding.imageButtonBack.id -> {
                backPressButtonClicked()
            }
        }
    }

    /**
     * Decides how a Message tap proceeds, by account type. Generous accounts open chat if a
     * conversation exists. Without one, premium users have the profile UI data stored and then get
     * chat or the send sheet, and non-premium users go to payments. Attractive accounts pass
     * eligibility checks before messageLogic, or get the non-eligibility sheet. An account of
     * neither type gets no action.
     */
    private fun redirectToMessages() {
        // Clears the fragment-scoped menu state before each new attempt.
        menuItemsViewModel.reset()
        if (metaDataViewModel.isGenerousAccountType()) {
            if (memberProfileViewModel.isConversationsAvailable()) {//has conversations
                requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                findNavController().navigate(R.id.action_from_memberProfileFragment_to_chatFragment)
            } else {//has no conversations
                if (metaDataViewModel.isPremium()) {
                    messageConversationViewModel.setUserProfileUiData(memberProfileViewModel.chatFragmentRedirection())
                    // Repeats the first check; the result can only differ if
                    // chatFragmentRedirection or setUserProfileUiData changed what
                    // isConversationsAvailable reads.
                    if (memberProfileViewModel.isConversationsAvailable()) {//has conversations
                        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                        findNavController().navigate(R.id.action_from_memberProfileFragment_to_chatFragment)
                    } else (openSendMessageMemberProfileDialog())
                } else openPaymentActivity()
            }
        } else if (metaDataViewModel.isAttractiveAccountType()) {
            // When anyMemberCanUpgrade is true, a premium user, or an activated user whose
            // reqProfileCompletion is true, may message. Anyone else gets the eligibility sheet
            // with its title shown.
            if (metaDataViewModel.anyMemberCanUpgrade()) {
                if (metaDataViewModel.isPremium() || (metaDataViewModel.isProfileActivated()
                            && metaDataViewModel.reqProfileCompletion())
                ) messageLogic()
                else showAttractiveNonEligibilityDialog(RedirectType.MESSAGE, hideTitle = false)
            } else {
                // Without upgrade availability, messaging needs an approved and activated profile,
                // and premium alone is not enough; both branches lead to messageLogic. Example:
                // premium true, activated true, approved false fails both checks and shows the
                // sheet.
                val showTheMessageUpgradeSection = metaDataViewModel.isPremium()
                        && metaDataViewModel.isProfileActivated()
                        && metaDataViewModel.isApproved()
                if (showTheMessageUpgradeSection) {
                    messageLogic()
                } else if (metaDataViewModel.isApproved() && metaDataViewModel.isProfileActivated()) {
                    messageLogic()
                } else showAttractiveNonEligibilityDialog(RedirectType.MESSAGE, hideTitle = false)
            }
        }
    }

    /**
     * Stores the member's UI data for the chat flow, then opens chat if a conversation exists, or
     * the send sheet if not. Full-screen is cleared only on the chat path because the sheet is
     * shown over this profile.
     */
    private fun messageLogic() {
        messageConversationViewModel.setUserProfileUiData(memberProfileViewModel.chatFragmentRedirection())
        if (memberProfileViewModel.isConversationsAvailable()) {//has conversations
            requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            findNavController().navigate(R.id.action_from_memberProfileFragment_to_chatFragment)
        } else {//has no conversations
            openSendMessageMemberProfileDialog()
        }
    }

    /**
     * Opens payments with a fixed source tag naming this entry point.
     */
    private fun openPaymentActivity() {
        val i = Intent(requireContext(), PaymentsActivity::class.java)
        i.putExtra("source", "Send message - Profile");
        startActivity(i)
    }

    /**
     * Returns early when the fragment is detached, so requireActivity cannot throw. The male flag
     * is a case-insensitive match on the member's gender. The callback clears full-screen and
     * opens profile editing.
     */
    private fun showAttractiveNonEligibilityDialog(redirectType: RedirectType, hideTitle: Boolean = false) {
        if (isViewNotCreated()) return
        requireActivity().openAttractiveUserBottomDialog(
            requireActivity(),
            hideTitle,
            redirectType,
            memberProfileViewModel.memberGender.equals("male", true),
            metaDataViewModel.reqProfileCompletion(), {
                requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                findNavController().navigate(R.id.action_from_memberProfileFragment_to_editProfileBaseFragment)
            })
    }

    /**
     * Checks attachment and activity only, not whether the view exists.
     */
    private fun isViewNotCreated() = !isAdded || activity == null

    /**
     * Tells the view model whether the member etiquette was agreed, then opens the send sheet.
     * Only SendMessage button states are acted on, and any other state is ignored. The second
     * lambda dismisses the stored sheet.
     */
    private fun openSendMessageMemberProfileDialog() {
        if (isViewNotCreated()) return
        memberProfileViewModel.userAgreementPageRedirection(metaDataViewModel.isMemberEtiquetteAgreed())
        dialogSendMessage = openSendMessageDialog(requireActivity(), { btnState ->
            when (btnState) {
                is MessageDialogButtonActionState.SendMessage -> {
                    // Both actions are passed as functions: success runs just before a clean
                    // message is sent, and cancel is handed to TouChecksHandler only on the
                    // warning path.
                    touChecks(
                        inputString = btnState.message,
                        success = DisableSendMessageAction(btnState),
                        cancel = ResetSendMessageAction(btnState, this)
                    )
                }
                else -> {}
            }
        }, {
            dialogSendMessage?.dismiss()
        })
    }

    /**
     * Screens the text against the terms-of-use config from metadata. A match logs the
     * warning-popup view and shows the TOU modal with a handler that holds cancel, this fragment,
     * the text and success, and nothing is sent from here in that case. A clean message runs
     * success and then sends.
     */
    private fun touChecks(inputString: String, success: () -> Unit, cancel: () -> Unit) {
        val messageTouConfig = metaDataViewModel.getMessageTouConfig()
        //TOU violation comparison
        val isTOUViolation =
            isTOUViolationMessage(inputString, messageTouConfig, requireContext())
        if (isTOUViolation) {
            val components = "Warning Message"
            touVysionEvent(
                "messages-directmessage-sendmessage-warningpopup",
                "view",
                components,
                inputString
            )
            messageSendTouModal(requireContext(), TouChecksHandler(cancel, this, inputString, success))
        } else {
            success()
            sendMessage(inputString)
        }
    }

    /**
     * No member UID is passed, so the recipient comes from state already held in
     * messageConversationViewModel; the message is always sent as text, not a photo.
     */
    internal fun sendMessage(inputString: String) {
        messageConversationViewModel.sendMessageAPI(
            userUID = metaDataViewModel.getUserUID(),
            sendMessageText = inputString,
            isMessageTypePhoto = false,
            fromMemberProfile = false
        )
    }

    /**
     * Logs a terms-of-use event with the fixed page "member" and a fixed description, along with
     * the message text that triggered it.
     */
    internal fun touVysionEvent(
        eventNameMessageTouWarning: String,
        action: String,
        component: String,
        inputString: String
    ) {
        vysionEventsViewModel.logVysionEventTou(
            eventNameMessageTouWarning,
            component,
            "member",
            action,
            "In message pop-up after user clicks send with a message containing violating material.",
            inputString
        )
    }

    /**
     * Launches one coroutine per flow in the view lifecycle scope, so all six collectors are
     * cancelled when the view is destroyed and launched again on the next onViewCreated. Each
     * collector is given this fragment. Collection is not limited to the started state, so
     * emissions are also handled while the view exists but is stopped.
     */
    private fun collectUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            memberProfileViewModel.memberProfileState.collect(MemberProfileStateCollector(this@MemberProfileFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            memberProfileViewModel.requestPrivatePhotoSate.collect(
                RequestPrivatePhotoCollector(
                    this@MemberProfileFragment
                )
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            menuItemsViewModel.chatMenuPermissionMemberState.collect(
                ConversationMenuPhotoShareCollector(
                    this@MemberProfileFragment
                )
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            menuItemsViewModel.chatMenuBlockUnBlockMemberState.collect(
                ConversationMenuRemoveCollector(
                    this@MemberProfileFragment
                )
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            messageConversationViewModel.sendChatMessageStates.collect(
                SendChatMessageCollector(
                    this@MemberProfileFragment
                )
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            memberProfileViewModel.userAgreementPageRedirectionState.collect(
                UserAgreementCollector(
                    this@MemberProfileFragment
                )
            )
        }
    }

    /**
     * Requests the profile for the member UID already stored in the shared view model, passing the
     * weight-visibility setting from metadata.
     */
    internal fun fetchMemberData() {
        memberProfileViewModel.fetchMemberProfileData(
            metaDataViewModel.getUserUID(), memberProfileViewModel.memberProfileUserMemberUID,
            metaDataViewModel.isWeightVisible()
        )
    }

    /**
     * Hides the bottom navigation through the activity-scoped nag bar view model.
     */
    internal fun bottomBarVisibility() {
        nagBarViewModel.bottomNavVisibility(NagBarViewModel.HandleBottomNavigationUIState.Hide)
    }

    /**
     * If msg equals the unshare_permissions string, ignoring case, the result is the
     * unshare_my_private_photos text; any other input yields the share_my_private_photos text.
     */
    private fun getMemberPrivatePermissionMessage(msg: String): String {
        return if (msg.equals(ContextCompat.getString(requireContext(), R.string.unshare_permissions), true))
            ContextCompat.getString(requireContext(), R.string.unshare_my_private_photos)
        else ContextCompat.getString(requireContext(), R.string.share_my_private_photos)
    }

    /**
     * Wipes local data and starts the auth host. finishAffinity then closes this activity and
     * every activity below it in the task, so back cannot return to the profile.
     */
    internal fun clearDataAndLogout() {
        CommonUtility.clearAllData(requireContext())
        startActivity(Intent(requireActivity(), AuthHostActivity::class.java))
        requireActivity().finishAffinity()
    }

    /**
     * Labels the Message button "view conversation" when a conversation exists and plain "message"
     * otherwise.
     */
    private fun messageState() {
        if (memberProfileViewModel.isConversationsAvailable()) {
            binding.btnMessage.text = ContextCompat.getString(requireContext(), R.string.view_cov)
        } else {
            binding.btnMessage.text = ContextCompat.getString(requireContext(), R.string.message)
        }
    }

    /**
     * With isStart true, the shimmer shows and the list and message bar are hidden. With false,
     * the shimmer stops, the list shows, the message bar shows unless isErrorState is set, and the
     * button label is refreshed. Example: startStopShimmer(false, true) leaves the list visible
     * and the message bar gone.
     */
    internal fun startStopShimmer(isStart: Boolean, isErrorState: Boolean = false) {
        if (isStart) {
            binding.shimmerViewContainer.visible()
            binding.shimmerViewContainer.startShimmer()
            binding.rvMemberProfile.gone()
            binding.layMessage.gone()
        } else {
            binding.shimmerViewContainer.gone()
            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerViewContainer.clearAnimation()
            binding.rvMemberProfile.visible()
            if (isErrorState) {
                binding.layMessage.gone()
            } else binding.layMessage.visible()
            messageState()
        }
    }

    /**
     * Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. It is
     * enabled from the start, so system back always goes through backPressButtonClicked while the
     * view exists.
     */
    private fun handleOnBackPressed() {
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backPressButtonClicked()
                }
            })
    }

    /**
     * Shared exit path for the back button, system back and the reported or hidden outcomes. It
     * hides the Message button and clears full-screen. It then forwards the pending favorite or
     * hide change to the list screen named by the "from" argument, matched case-insensitively
     * against search, interests or seeking. Any other or missing value forwards nothing.
     */
    internal fun backPressButtonClicked() {
        binding.btnMessage?.gone()
        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val from = arguments?.getString("from") ?: ""
        if (from.equals("fromSearch", true)) {
            // Hide takes priority: a hidden profile is forwarded as hidden whatever its favorite
            // flag is.
            if (memberProfileViewModel.handleMemberProfileActions.isHideProfile) {
                searchViewModel.updateFavoriteAndHideProfile(
                    SearchViewModel.HandleMemberProfileActionState.HideProfile(
                        memberProfileViewModel.handleMemberProfileActions.memberId
                    )
                )
            } else {
                searchViewModel.updateFavoriteAndHideProfile(
                    SearchViewModel.HandleMemberProfileActionState.Favorite(
                        memberProfileViewModel.handleMemberProfileActions.memberId,
                        memberProfileViewModel.handleMemberProfileActions.isFavorite
                    )
                )
            }
        } else if (from.equals("fromInterests", true)) {
            if (memberProfileViewModel.handleMemberProfileActions.isHideProfile) {
                interestsViewModel.updateFavoriteAndHideProfile(
                    HandleMemberProfileActionInterestState.HideProfile(
                        memberProfileViewModel.handleMemberProfileActions.memberId
                    )
                )
            } else {
                interestsViewModel.updateFavoriteAndHideProfile(
                    HandleMemberProfileActionInterestState.Favorite(
                        memberProfileViewModel.handleMemberProfileActions.memberId,
                        memberProfileViewModel.handleMemberProfileActions.isFavorite
                    )
                )
            }
        } else if (from.equals("fromSeeking", true)) {
            if (memberProfileViewModel.handleMemberProfileActions.isHideProfile) {
                seekingViewModel.updateFavoriteAndHideProfile(
                    SeekingViewModel.HandleMemberProfileActionSeekingState.HideProfile(
                        memberProfileViewModel.handleMemberProfileActions.memberId
                    )
                )
            } else {
                seekingViewModel.updateFavoriteAndHideProfile(
                    SeekingViewModel.HandleMemberProfileActionSeekingState.Favorite(
                        memberProfileViewModel.handleMemberProfileActions.memberId,
                        memberProfileViewModel.handleMemberProfileActions.isFavorite
                    )
                )
            }
        }
        // Must come after the forwarding above, which still reads memberId and the flags from
        // handleMemberProfileActions.
        memberProfileViewModel.resetState()
        findNavController().popBackStack()
    }

    /**
     * Opens the pinch-zoom screen with the tapped image URL. The current-destination check keeps a
     * double tap from navigating twice, and any exception thrown during navigation is caught, so
     * the tap then has no effect.
     */
    override fun redirectToPhotoDetailsClicked(
        position: Int,
        profileAttributes: MemberProfileAttributes,
        imageUrl: String
    ) {

        try {
            Timber.e("pinchZoom=${imageUrl}")
            if (findNavController().currentDestination?.id != R.id.memberPhotosPinchZoomFragment) {
                val bundle = Bundle()
                bundle.putString("photoUrl",imageUrl)
                findNavController().navigate(
                    R.id.action_from_memberprofile_to_pinch_zoom_fragment,bundle
                )
            }
        }catch (e:Exception){

        }
    }

    override fun addToFavoriteClicked(memberID: String, memberAction: String) {


        // Favoriting is refused only when the member is both blocked and reported; either one
        // alone still allows it.
        if (memberProfileViewModel.isMemberBlockedAlready() && memberProfileViewModel.isMemberAlreadyReported()) {
            CommonUtility.showAlert(
                requireContext(),
                "${getString(R.string.restricted)}",
                "${getString(R.string.restricted_fav_msg)}"
            )
        } else {
            // Updates local favorite state, sends the add, and tracks it. It then opens the
            // favorite-sections dialog with memberAction, unless the current pager URL equals the
            // profile_notfound string, ignoring case.
            memberProfileViewModel.handleFavUnFavStates(true, memberID)
            viewModelInterests.addToFavorite(memberID)
            mixpanelEventsViewModel.trackMixpanelEvents(
                mixpanelEventsViewModel.getProfileFavPayload(
                    "Profile",
                    metaDataViewModel.getUserUID(),
                    memberID
                )
            )

            if (!memberProfileViewModel.viewPagerURL.equals(
                    ContextCompat.getString(
                        requireContext(),
                        R.string.profile_notfound
                    ), true
                )
            )
                findNavController().navigate(
                    R.id.action_from_memberProfileFragment_to_profileFavoriteSectionsDialog, bundleOf(
                        "memberAction" to memberAction
                    )
                )

        }
    }

    /**
     * Uses the same blocked-and-reported gate as adding; removal opens no dialog and tracks no
     * event.
     */
    override fun removeFavoriteClicked(memberID: String) {
        if (memberProfileViewModel.isMemberBlockedAlready() && memberProfileViewModel.isMemberAlreadyReported()) {
            CommonUtility.showAlert(
                requireContext(),
                "${getString(R.string.restricted)}",
                "${getString(R.string.restricted_fav_msg)}"
            )
        } else {
            memberProfileViewModel.handleFavUnFavStates(false, memberID)
            viewModelInterests.removeFavorite(memberID)
        }
    }

    /**
     * Does nothing when the label already reads request_has_been_sent, so a sent request is not
     * repeated. Otherwise it requests verification when online, or shows the offline snackbar.
     */
    override fun askToVerifyClicked(checkBackgroundLabel: String) {
        if (!checkBackgroundLabel.equals(
                ContextCompat.getString(requireContext(), R.string.request_has_been_sent),
                true
            )
        ) {
            if (CommonFunctions.isConnected(requireContext())) {
                memberProfileViewModel.fetchRequestAskVerify(
                    metaDataViewModel.getUserUID(),
                    memberProfileViewModel.memberProfileUserMemberUID
                )
            } else {
                CommonFunctions.seekingSnackBar(
                    requireView(),
                    Constants.INTERNET_MESSAGE,
                    BarType.ERROR
                )
            }
        }
    }

    override fun checkPremiumUpgradeClick() {
        isSetPremium()
    }

    /**
     * Forwards the logged-in user's private photo count from metadata to the profile view model.
     */
    override fun getUserPrivatePhotoCount() {
        memberProfileViewModel.getUserPrivatePhotoCount(metaDataViewModel.getMemberPrivatePhotoCount())
    }

    /**
     * Passes the current premium flag straight through to the profile view model.
     */
    private fun isSetPremium() {
        if (metaDataViewModel.isPremium()) {
            memberProfileViewModel.checkUserPremium(true)
        } else memberProfileViewModel.checkUserPremium(false)
    }


    /**
     * On each resume where the user is premium and the page data has loaded, premium state is
     * reapplied and the whole list is rebound. An upgrade made in another activity, such as after
     * returning from PaymentsActivity, then shows here.
     */
    override fun onResume() {
        super.onResume()
        if (metaDataViewModel.isPremium() && memberProfileViewModel.memberProfileData.pageData) {
            isSetPremium()
            profileAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Sends the user to payments when anyone can upgrade. Attractive accounts go only when
     * shouldShowMessagePremiumUpgrade is true, and otherwise see the eligibility sheet with its
     * title hidden. Every other account goes straight to payments.
     */
    override fun upgradeToPremium() {

        if (metaDataViewModel.anyMemberCanUpgrade()) {
            showPremiumMembership()
        } else if (metaDataViewModel.isAttractiveAccountType()) {
            if (metaDataViewModel.shouldShowMessagePremiumUpgrade()) showPremiumMembership()
            else showAttractiveNonEligibilityDialog(RedirectType.UPGRADE, hideTitle = true)
        } else showPremiumMembership()
    }

    /**
     * Uses the profile_notes string as the payment source, whichever upgrade path led here.
     */
    private fun showPremiumMembership() {
        val i = Intent(requireContext(), PaymentsActivity::class.java)
        i.putExtra("source", getString(R.string.profile_notes))
        startActivity(i)
    }

    /**
     * Notes open only for premium users, and non-premium taps do nothing here. The title is the
     * username, then "'s ", then the localized notes string.
     */
    override fun userNotesClick() {
        if (metaDataViewModel.isPremium()) {
            val i = Intent(requireContext(), MemberProfileNotes::class.java)
            i.putExtra("memberId", memberProfileViewModel.memberProfileUserMemberUID)
            i.putExtra(
                "name",
                "${memberProfileViewModel.profileAttributes.username}'s ${getString(R.string.notes)}"
            );
            startActivity(i)
        }
    }

    /**
     * Scrolls to the last item the adapter currently reports.
     */
    override fun scrollNotesPremiumView() {
        binding.rvMemberProfile.scrollToPosition(profileAdapter.itemCount - 1)
    }

    /**
     * Updates local hide state and, when online, sends the state in lowercase to the server. The
     * search removal, success snackbar and list refresh run whether or not the request was sent.
     * "hide", in any case, removes the member from search, and any other value restores them.
     */
    override fun hideUnHideMemberProfileClick(state: String) {
        memberProfileViewModel.setHideUnHide(state)
        if (CommonFunctions.isConnected(requireContext()))
            menuItemsViewModel.chatMenuHideUnHideMember(
                userUID = metaDataViewModel.getUserUID(),
                type = state.lowercase(Locale.ROOT),
                memberId = memberProfileViewModel.memberProfileUserMemberUID
            )
        else CommonFunctions.seekingSnackBar(
            requireView(),
            Constants.INTERNET_MESSAGE,
            BarType.ERROR
        )

        val message = if (state.equals("hide", true)) {
            memberProfileViewModel.removeUserFromSearch(true)
            ContextCompat.getString(requireContext(), R.string.mem_hidden_success)
        } else {
            memberProfileViewModel.removeUserFromSearch(false)
            ContextCompat.getString(requireContext(), R.string.mem_unhidden_success)
        }

        CommonFunctions.seekingSnackBar(
            requireView(),
            message,
            BarType.SUCCESS
        )

        profileAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the confirm popup, and its two choices act differently. Hide applies at once on the
     * device: search removal, toggled state, a success snackbar and a list refresh, after which
     * "hide" is sent if online. Block changes nothing on the device here: with a connection it
     * shows a progress dialog and sends the block request, and without one it shows the offline
     * snackbar.
     */
    override fun blockMemberProfileClick(isHidden: Boolean) {
        showConfirmBlockAndHidePopup(
            requireContext(),
            isHidden,
            object : ShowConfirmBlockPopup {
                override fun onClickHide() {
                    memberProfileViewModel.removeUserFromSearch(true)
                    // The local state gets the opposite of isHidden, while the server call below
                    // always sends "hide".
                    memberProfileViewModel.setHideUnHide(if (isHidden) "unhide" else "hide")
                    CommonFunctions.seekingSnackBar(
                        requireView(),
                        ContextCompat.getString(requireContext(), R.string.mem_hidden_success),
                        BarType.SUCCESS
                    )
                    profileAdapter.notifyDataSetChanged()

                    if (CommonFunctions.isConnected(requireContext()))
                        menuItemsViewModel.chatMenuHideUnHideMember(
                            userUID = metaDataViewModel.getUserUID(),
                            type = "hide",
                            memberId = memberProfileViewModel.memberProfileUserMemberUID
                        )
                    else CommonFunctions.seekingSnackBar(
                        requireView(),
                        Constants.INTERNET_MESSAGE, BarType.ERROR
                    )
                }

                override fun onClickBlock() {
                    if (CommonFunctions.isConnected(requireContext())) {
                        CommonUtility.showProgressDialog(requireContext())
                        menuItemsViewModel.chatMenuBlockUnBlockMember(
                            userUID = metaDataViewModel.getUserUID(),
                            type = "block",
                            memberId = memberProfileViewModel.memberProfileUserMemberUID
                        )
                    } else CommonFunctions.seekingSnackBar(
                        requireView(),
                        Constants.INTERNET_MESSAGE, BarType.ERROR
                    )
                }
            }
        )
    }

    /**
     * A member already reported gets an alert naming them instead of the report screen; otherwise
     * the report screen opens with the member UID.
     */
    override fun reportMemberProfileClick(
        isMemberAlreadyReported: Boolean,
        userName: String
    ) {
        if (isMemberAlreadyReported) {
            CommonUtility.showAlert(
                requireContext(),
                getString(R.string.report_member),
                "${getString(R.string.have_reported_ready)} ${userName}."
            )
        } else findNavController().navigate(
            R.id.action_from_memberProfileFragment_to_reportMemberFragment, bundleOf(
                "memberId" to memberProfileViewModel.memberProfileUserMemberUID
            )
        )
    }

    /**
     * Skips the request when the label already equals req_sent, ignoring case.
     */
    override fun requestToUploadMorePhotos(requestMorePhoto: String) {
        if (!requestMorePhoto.equals(ContextCompat.getString(requireContext(), R.string.req_sent), true)) {
            fetchMorePhotoUploadRequest()
        }
    }

    /**
     * Asks the server for more photos from this member when online, or shows the offline snackbar.
     */
    private fun fetchMorePhotoUploadRequest() {
        if (CommonFunctions.isConnected(requireContext()))
            memberProfileViewModel.fetchMorePhotoUploadRequest(
                metaDataViewModel.getUserUID(),
                memberProfileViewModel.memberProfileUserMemberUID
            )
        else CommonFunctions.seekingSnackBar(
            requireView(),
            Constants.INTERNET_MESSAGE,
            BarType.ERROR
        )
    }

    /**
     * Non-premium users need a complete and activated profile to request private photos, and if
     * either is missing the eligibility sheet shows with its title hidden. Premium users always
     * reach callApiToRequestPrivate.
     */
    override fun requestPrivatePhotoClick() {
        if (!(metaDataViewModel.isPremium()) &&
            (!metaDataViewModel.isCompleteProfile() || !metaDataViewModel.isProfileActivated())
        ) showAttractiveNonEligibilityDialog(RedirectType.PRIVATE_PHOTO_REQUEST, true)
        else {
            callApiToRequestPrivate()
        }
    }

    /**
     * Sends "permission" when the label equals share_my_private_photos, ignoring case, and
     * "revokepermission" for any other label.
     */
    override fun shareUnSharePrivatePhotoPermission(permissionStates: String) {
        if (permissionStates.equals(
                ContextCompat.getString(requireContext(), R.string.share_my_private_photos),
                true
            )
        ) {
            menuItemsViewModel.chatMenuPermissionMember(
                metaDataViewModel.getUserUID(), "permission",
                memberProfileViewModel.memberProfileUserMemberUID
            )
        } else menuItemsViewModel.chatMenuPermissionMember(
            metaDataViewModel.getUserUID(), "revokepermission",
            memberProfileViewModel.memberProfileUserMemberUID
        )

    }

    /**
     * Stores the pager position and tracks a content-swipe event on every page change.
     */
    override fun swipePager(currentItem: Int) {
        memberProfileViewModel.setViewPagerPosition(currentItem)
        mixpanelEventsViewModel.trackMixpanelEvents(
            mixpanelEventsViewModel.getContentSwipedPayload(
                metaDataViewModel.getUserUID(),
                "Profile"
            )
        )
    }

    override fun redirectToMessagesClick() {
        redirectToMessages()
    }

    override fun currentPhotoURL(url: String) {
        memberProfileViewModel.setViewPagerPhotoURL(url)
    }

    override fun isPrivatePhotoClick(isPrivate: Boolean) {
        memberProfileViewModel.setPrivatePhoto(isPrivate)
    }


    /**
     * Checks the request limit first. If isCanRequestPhoto is false, the upgrade modal shows and
     * nothing is sent. If that check throws, payments opens with the max-requests source. Only
     * when requests are allowed does the progress dialog appear and the private-photo request go
     * out.
     */
    fun callApiToRequestPrivate() {
        try {
            if (!(metaDataViewModel.isCanRequestPhoto())) {
                AskUpgradePhotoRequestModal(requireContext()).apply {
                    // Inside apply, tag resolves to the modal's own tag, not this fragment's.
                    show(requireActivity().supportFragmentManager, tag)
                }
                return
            }
        } catch (e: Exception) {
            startActivity(
                Intent(requireContext(), PaymentsActivity::class.java).apply {
                    putExtra("source", getString(R.string.profile_max_photo_requests))
                }
            )
            return
        }
        CommonUtility.showProgressDialog(requireContext())
        memberProfileViewModel.fetchRequestToPrivatePhotos(
            metaDataViewModel.getUserUID(), memberProfileViewModel.memberProfileUserMemberUID
        )
    }

    /**
     * Fetches the current Vysion session id for each event; the arguments passed to vysionEventLog
     * put page and action before component, unlike this method's parameter order.
     */
    private fun logVysionEvent(
        eventName: String,
        component: String,
        page: String,
        action: String,
        extraInfo: String
    ) {
        val sessionId = GetVysionSessionId.getVysionSessionId()
        VysionEventConstruction.getInstance().vysionEventLog(
            requireContext(),
            eventName,
            sessionId,
            page,
            action,
            component,
            extraInfo
        )
    }

    /**
     * REQUEST_CODE_TEN is the result code the activity result callback acts on.
     */
    companion object {
        const val MODE_WISHLIST = "wishlist"
        const val REQUEST_CODE_TEN = 10
        const val PURCHASED = "purchased"
    }


}
