/*
 * Runs a one-to-one chat screen: it inflates the chat layout, routes header, composer, list and
 * menu callbacks back into this one instance, and starts one coroutine per view-model flow, each
 * handing its states to a collector object built around this fragment. Outgoing text passes
 * through length and terms-of-use checks before the conversation view model sends it. Photos go
 * from an image picker into an upload chain that advances on numbered EventBus events. Most state
 * sits in activity-scoped view models shared with other screens, while the binding, adapters,
 * bottom sheet and scroll job belong to this fragment's view. Any helper that touches views needs
 * to run between onCreateView and onDestroyView, which is why several of them check viewNotReady
 * first.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dinuscxj.refresh.RecyclerRefreshLayout
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.review.ReviewManagerFactory
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.RefreshView
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.DialogSelectionSheetBinding
import com.torrevel.seekingarrangement.databinding.FragmentChatBinding
import com.torrevel.seekingarrangement.utils.KeyboardVisibilityListener
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.setTextColorRes
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.nagbars.NagBarViewModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity
import com.torrevel.seekingarrangement.kotlin.features.common.unreadcounts.UnreadCountsViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.common.setVerifiedDrawableRightSideAndShowOnlineStates
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel.MemberProfileViewModelNew
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.photoActionModal
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.saveCurrentTimeInMillisAsFirstTimeInstall
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.showAlertPopUp
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.VIDEO_RULE_CODE_1
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.VIDEO_RULE_CODE_2
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.RedShieldModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.UserMessagesModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters.MenuOptionsClickListener
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters.MenuOptionsListAdapter
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters.MessageConversationAdapter
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters.MessageConversationClick
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.listener.ShowConfirmBlockPopup
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.ItemClickedState
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.LocalDbViewModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageConversationMenuViewModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageConversationViewModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessagesViewModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.RatingViewModel
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.getTabName
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.parseExtendedAttributeForShield
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.common.isTOUViolationMessage
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog.messageSendTouModal
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog.SendTouAction
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog.sensitiveContentModal
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog.SensitiveContentModalAction
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.ArchivedViewModel
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.FilteredOutViewModel
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.InboxViewModel
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.LegacyMessagesViewModel
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.SentViewModel
import com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets.openAttractiveUserBottomDialog
import com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets.RedirectType
import com.torrevel.seekingarrangement.kotlin.features.rateapp.RateAppNoFragment
import com.torrevel.seekingarrangement.kotlin.features.rateapp.RateAppPromptFragment
import com.torrevel.seekingarrangement.kotlin.features.rateapp.RateAppYesFragment
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.BottomSheetDialogManager
import com.torrevel.seekingarrangement.models.EventBean
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.utils.ImagePicker
import com.torrevel.seekingarrangement.utils.KeyboardUtils
import com.torrevel.seekingarrangement.utils.Utils
import com.torrevel.seekingarrangement.views.activities.PaymentsActivity
import com.torrevel.seekingarrangement.views.activities.RateAppSendFeedbackActivity
import com.torrevel.seekingarrangement.views.activities.UpgradeToUnlimitedMessageActivity
import com.torrevel.seekingarrangement.views.activities.VideoCallActivityTrickle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * One instance serves as click, refresh, adapter, text-watch, keyboard, menu-option and
 * rate-prompt listener, so every such callback lands in this class. The Hilt annotation lets the
 * view models below be injected. Members marked internal are visible across the module, which lets
 * the collector objects created in collectUiState call back into this fragment.
 */
@AndroidEntryPoint(Fragment::class)
class ChatFragment : Hilt_ChatFragment(), View.OnClickListener,
    RecyclerRefreshLayout.OnRefreshListener, MessageConversationClick,
    TextWatcher, KeyboardVisibilityListener, MenuOptionsClickListener,
    RateAppPromptFragment.RateAppPromptListener, RateAppNoFragment.RateAppNoListener {

    /**
     * Holds the binding from onCreateView until onDestroyView sets it back to null. Code that may
     * run after the view is gone checks this field directly instead of using binding, because
     * binding throws when the field is null.
     */
    private var _binding: FragmentChatBinding? = null
    /**
     * Set to this in onCreate and passed to KeyboardUtils, so keyboard show and hide events arrive
     * in onKeyboardVisibilityChanged.
     */
    private var keyboardVisibilityListener: KeyboardVisibilityListener? = null

    /**
     * Assigned only in onPopUpMenuClickAndShowDialog. onMenuItemClick dismisses it, so a menu
     * option can only be handled after the menu sheet has been opened at least once.
     */
    private lateinit var mBottomSheetDialog: BottomSheetDialog
    private lateinit var menuOptionsListAdapter: MenuOptionsListAdapter
    /**
     * Created in setUpList during initialize. Other code calls notifyItemChanged on it only after
     * that point.
     */
    lateinit var messageConversationAdapter: MessageConversationAdapter
    /**
     * At most one pending delayed scroll. A new keyboard change replaces it, and onDestroyView
     * cancels it.
     */
    private var scrollJob: Job? = null

    /**
     * Activity-scoped view models are shared with the other screens of the hosting activity, so
     * their state outlives this fragment. The ones declared with viewModels() are scoped to this
     * fragment and are cleared along with it.
     */
    internal val messageConversationViewModel: MessageConversationViewModel by activityViewModels()
    internal val messagesViewModel: MessagesViewModel by activityViewModels()
    private val menuItemsViewModel: MessageConversationMenuViewModel by viewModels()
    internal val metaDataViewModel: MetaDataViewModel by activityViewModels()
    internal val localDbViewModel: LocalDbViewModel by viewModels()
    private val ratingViewModel: RatingViewModel by viewModels()
    internal val memberProfileViewModel: MemberProfileViewModelNew by activityViewModels()
    internal val inboxViewModel: InboxViewModel by activityViewModels()
    internal val sentViewModel: SentViewModel by activityViewModels()
    internal val archivedViewModel: ArchivedViewModel by activityViewModels()
    internal val filteredOutViewModel: FilteredOutViewModel by activityViewModels()
    private val unreadCountsViewModel: UnreadCountsViewModel by activityViewModels()
    private val nagBarViewModel: NagBarViewModel by activityViewModels()
    private val legacyMessagesViewModel: LegacyMessagesViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()

    /**
     * Registered when the fragment is constructed, because the Activity Result API needs
     * registration before the fragment is started. RESULT_OK hands the returned URI, which may be
     * null, to processImage. Result code 64 shows a read-failure toast. Any other code, such as
     * the user backing out of the picker, is ignored.
     */
    private val imageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val originalUri = result.data?.data
            processImage(originalUri)
        } else if (result.resultCode == 64) {
            Toast.makeText(requireContext(), getString(R.string.failed_read_data), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shared by every payment-screen launch in this fragment. The progress dialog is dismissed
     * first, whatever the result. Result code 19 with premiumStatus 1 fetches the conversation UID
     * again, so the chat reloads. A missing extra reads as 0 and does nothing.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        CommonUtility.dismissProgressDialog()
        if (result.resultCode == 19) {
            val premiumStatus = result.data?.getIntExtra("premiumStatus", 0)
            if (premiumStatus == 1) {
                fetchConversationUid(messageConversationViewModel.getMemberUID())
            }
        } else if (result.resultCode == 3) {
            val reported = result.data?.getStringExtra("reported")
            // Kotlin's equals extension on a nullable String returns false for null, so a missing
            // extra skips this branch without throwing.
            if (reported.equals("1", ignoreCase = true)) {
                val archive = requireContext().getString(R.string.archive_cov)
                messageConversationViewModel.setMenuItem(archive)
                senderChatChecks(MemberInfoAndConversationUidModel(isBlocked = true))
            }
        }
    }

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    internal val binding get() = _binding!!

    companion object {
        /**
         * MAX_RETRY_COUNT caps the photo re-uploads that event 762661 triggers. REQUEST_CODE_TWO
         * is the request code passed when the video-call activity starts. The two public delays
         * are declared for callers outside this file.
         */
        private const val MAX_RETRY_COUNT = 3
        private const val REQUEST_CODE_TWO = 2
        const val CHECK_STATUS_S3_DELAY = 2000L
        const val DURATION_CALL_API_AND_CLEAR_TYPING_TEXT = 6000L
    }

    /**
     * Registers the keyboard listener once per fragment instance, before any view exists. The
     * callback still copes with having no view, because isVisible is false then and
     * viewLifecycleOwner is never read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keyboardVisibilityListener = this
        KeyboardUtils.setKeyboardVisibilityListener(requireActivity(), keyboardVisibilityListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Cancels the pending scroll before clearing the binding, so a delayed scroll cannot run
     * against a destroyed view.
     */
    override fun onDestroyView() {
        scrollJob?.cancel()
        scrollJob = null
        _binding = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    /**
     * Order matters: setUpList creates the adapters before collectUiState starts the collectors
     * that receive this fragment, and the header shimmer is turned on here until getDataAndSetData
     * turns it off.
     */
    private fun initialize() {
        onClicks()
        setUpList()
        shimmerProfileDetails(true)
        collectUiState()
        handleOnBackPressed()
        memberEtiquette()
        handleReportedMember()
    }

    /**
     * Watches the "isReported" flag on this destination's saved state, which a destination that
     * returns here can set. When the flag is true, the archive item is set, the composer is locked
     * as blocked, the chat is removed from the inbox or filtered-out list depending on the "from"
     * argument, and the screen closes. Any other "from" value removes nothing.
     */
    private fun handleReportedMember() {
        val navController = findNavController()
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("isReported")?.observe(viewLifecycleOwner) { isVal ->
            if (isVal == true) {
                val archive = requireContext().getString(R.string.archive_cov)
                messageConversationViewModel.setMenuItem(archive)
                senderChatChecks(MemberInfoAndConversationUidModel(isBlocked = true))

                val from = arguments?.getString("from") ?: ""
                if (from == "inbox") {
                    messagesViewModel.removeInboxChat(messageConversationViewModel.getMemberUID())
                } else if (from == "filterOut") {
                    messagesViewModel.removeFilterOutChat(messageConversationViewModel.getMemberUID())
                }
                backPressSavedData()
            }
        }
    }

    private fun memberEtiquette() {
        // userAgreementPageRedirection only ever receives false, because this branch runs only
        // when the etiquette has not been agreed to.
        if (!metaDataViewModel.isMemberEtiquetteAgreed()) {
            messageConversationViewModel.userAgreementPageRedirection(metaDataViewModel.isMemberEtiquetteAgreed())
        }
    }

    /**
     * The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
     * While it is active, system back goes through backPressSavedData and saves the draft.
     */
    private fun handleOnBackPressed() {
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backPressSavedData()
                }
            })
    }

    /**
     * The conversation adapter is told whether the user is standard and generous, and gets this
     * fragment for its row callbacks. The refresh indicator is sized at 60 by 60 pixels, because
     * LayoutParams values are in pixels.
     */
    private fun setUpList() {
        messageConversationAdapter = MessageConversationAdapter(
            requireContext(), metaDataViewModel.userIsStandardAndGenerous(), this
        )
        menuOptionsListAdapter = MenuOptionsListAdapter(this)

        with(binding.refreshLayout) {
            setOnRefreshListener(this@ChatFragment)
            setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.PINNED)
            setRefreshView(RefreshView(requireContext()), ViewGroup.LayoutParams(60, 60))
        }

        binding.rvMessagesConversation.apply {
            setHasFixedSize(true)
            adapter = messageConversationAdapter
        }
    }

    /**
     * Clears both the adapter rows and the view model's conversation data, so neither one keeps
     * entries the other has dropped.
     */
    internal fun resetDataAndInvalidate() {
        messageConversationAdapter.resetData()
        messageConversationViewModel.resetConversationData()
    }

    /**
     * Each flow gets its own coroutine, because collect suspends for as long as the flow emits and
     * would otherwise block the flows after it. All of them run in the view's lifecycle scope, so
     * they are cancelled together in onDestroyView and started again when a new view is created.
     */
    private fun collectUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            messageConversationViewModel.conversationState.collect(ConversationStateCollector(this@ChatFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            messageConversationViewModel.fetchConversationID.collect(FetchConversationIdCollector(this@ChatFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            messageConversationViewModel.userMessageConversation.collect(UserMessageConversationCollector(this@ChatFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            messageConversationViewModel.sendChatMessageStates.collect(SendChatMessageCollector(this@ChatFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            messageConversationViewModel.deletePhotoFromChatState.collect(DeletePhotoCollector(this@ChatFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            messagesViewModel.itemClickedState.collect(ItemClickedCollector(this@ChatFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            messageConversationViewModel.showTypingTextState.collect(ShowTypingTextCollector(this@ChatFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            menuItemsViewModel.chatMenuHideUnHideMemberState.collect(ChatMenuHideUnHideCollector(this@ChatFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            menuItemsViewModel.chatMenuBlockUnBlockMemberState.collect(ChatMenuBlockUnBlockCollector(this@ChatFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            menuItemsViewModel.chatMenuPermissionMemberState.collect(ChatMenuPermissionCollector(this@ChatFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            menuItemsViewModel.chatMenuArchiveAndInboxMessageState.collect(ChatMenuArchiveAndInboxCollector(this@ChatFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            localDbViewModel.localDbMessageState.collect(LocalDbMessageCollector(this@ChatFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            messageConversationViewModel.userAgreementPageRedirectionState.collect(UserAgreementPageRedirectionCollector(this@ChatFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            ratingViewModel.showRateAppState.collect(ShowRateAppCollector(this@ChatFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            messageConversationViewModel.hidePhotoFromChatState.collect(HidePhotoCollector(this@ChatFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            messagesViewModel.userDeleteConversation.collect(UserDeleteConversationCollector(this@ChatFragment))
        }
    }

    /**
     * Pushes the stored message and interest counts into the shared unread-counts view model. It
     * then hides the bottom navigation.
     */
    internal fun updateUnreadCounts() {
        val messageCount = SAPreferences.readInt(requireContext(), "messageCount")
        val interestCount = SAPreferences.readInt(requireContext(), "interestCount")
        unreadCountsViewModel.updateCounts(messageCount, interestCount)
        bottomBarVisibility()
    }

    /**
     * Despite its name, this only ever requests Hide; it never shows the bottom navigation.
     */
    private fun bottomBarVisibility() {
        nagBarViewModel.bottomNavVisibility(NagBarViewModel.HandleBottomNavigationUIState.Hide)
    }

    /**
     * Replaces the composer with the deactivated notice and removes the video and menu buttons, so
     * nothing in the header or footer can start an action.
     */
    internal fun showUserIsDeactivated() {
        binding.apply {
            viewBottom.visible()
            sendMsgComponent.layMessage.gone()
            tvUserDeactivated.visible()
            itemChatHeader.imageButtonVid.gone()
            itemChatHeader.imageButtonMenu.gone()
        }
    }

    /**
     * Points the typing-indicator image at the member's profile picture. Auto-play makes an
     * animated picture move without a tap.
     */
    internal fun setMemberPhotoForTypingIndicatorUi() {
        binding.ivTypingIndicatorPhoto.apply {
            controller = Fresco.newDraweeControllerBuilder().setUri(messageConversationViewModel.userProfileDetails.profilePic)
                .setAutoPlayAnimations(true)
                .build()
        }
    }

    /**
     * Starts the auth screen before finishAffinity closes this activity and the ones below it in
     * the task, so the app is left showing the auth screen.
     */
    internal fun clearDataAndLogout() {
        CommonUtility.clearAllData(requireContext())
        startActivity(Intent(requireActivity(), AuthHostActivity::class.java))
        requireActivity().finishAffinity()
    }

    internal fun showAlertLocal(errorMessage: String, errorMessageDetails: String) {
        // The check is case-sensitive. Details containing exactly "limit reached" open the upgrade
        // screen instead of showing an alert.
        if (errorMessageDetails.contains("limit reached")) {
            startActivity(Intent(requireActivity(), UpgradeToUnlimitedMessageActivity::class.java))
        } else {
            CommonUtility.showAlert(requireContext(), errorMessage, errorMessageDetails)
        }
    }

    /**
     * Null data changes nothing. Otherwise sending style and pagination are reset first, the
     * purged banner follows its own flag, and the when picks the first true flag in the order
     * deleted, blocked, interact denied, compose denied. For example, the report flows pass only
     * isBlocked = true, which hides the composer and shows the disabled block button. If no flag
     * is set, the composer is left as it was.
     */
    internal fun senderChatChecks(data: MemberInfoAndConversationUidModel?) {
        data?.run {
            sendingStyle(false)
            resetPaginationState()
            binding.apply {
                if (isMessagePurged) tvPurgedmessage.visible() else tvPurgedmessage.gone()
                when {
                    isDeleted -> {
                        sendMsgComponent.layMessage.gone()
                        itemChatHeader.imageButtonVid.gone()
                        btUnblock.gone()
                        tvGdprBlock.visible()
                        CommonUtility.hideSoftKeyboard(requireActivity(), parent)
                    }

                    isBlocked -> {
                        sendMsgComponent.layMessage.gone()
                        btUnblock.visible()
                        btUnblock.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.deactivated_button_color))
                        btUnblock.text = requireContext().getString(R.string.perm_block)
                        itemChatHeader.imageButtonVid.invisible()
                        CommonUtility.hideSoftKeyboard(requireActivity(), parent)
                    }

                    isInteractDeniedReason -> {
                        sendMsgComponent.layMessage.gone()
                        btUnblock.visible()
                        btUnblock.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.deactivated_button_color))
                        btUnblock.text = interactDeniedReason
                        tvGdprBlock.gone()
                        itemChatHeader.imageButtonVid.invisible()
                        CommonUtility.hideSoftKeyboard(requireActivity(), parent)
                    }

                    // A denied reason that matches the upgrade string (ignoring case) shows a
                    // button with that text. onClick then opens payments from it, and onResume
                    // brings the composer back once the user is premium. Any other reason is shown
                    // as a plain notice, and the menu button is removed.
                    isComposeMessageDeniedReason -> {
                        CommonUtility.hideSoftKeyboard(requireActivity(), parent)
                        if (composeMessageDeniedReason.equals(getString(R.string.upgrade_now_to_msg), ignoreCase = true)) {
                            sendMsgComponent.layMessage.gone()
                            btUnblock.visible()
                            btUnblock.text = getString(R.string.upgrade_now_to_msg)
                            tvGdprBlock.gone()
                        } else {
                            sendMsgComponent.layMessage.gone()
                            btUnblock.gone()
                            itemChatHeader.imageButtonMenu.gone()
                            tvGdprBlock.visible()
                            tvGdprBlock.text = composeMessageDeniedReason
                            itemChatHeader.imageButtonVid.invisible()
                        }
                    }
                }
            }
        }
    }


    /**
     * post defers the scroll until after the pending layout pass, so a just-added row is counted.
     * The binding is checked again inside post because the view may have been destroyed by then.
     * An empty list gives position -1, which is skipped.
     */
    internal fun scrollToLastMessage() {
        if (viewNotReady()) return
        binding.rvMessagesConversation.apply {
            post {
                if (_binding == null) return@post
                val position = adapter?.itemCount?.minus(1) ?: return@post
                if (position >= 0) smoothScrollToPosition(position)
            }
        }
    }

    /**
     * Same as scrollToLastMessage but sizes the list from the adapter field. Any exception raised
     * while posting is swallowed.
     */
    internal fun smoothScrollToLastMessage() {
        if (viewNotReady()) return
        try {
            binding.rvMessagesConversation.apply {
                post {
                    if (_binding == null) return@post
                    val position = messageConversationAdapter.itemCount - 1
                    if (position >= 0) smoothScrollToPosition(position)
                }
            }
        } catch (_: Exception) {
        }
    }


    /**
     * Acts only while a pull-to-refresh page load is flagged. It clears both the flag and the
     * spinner so the next refresh can start.
     */
    internal fun resetPaginationState() {
        if (messageConversationViewModel.isLoadingState()) {
            messageConversationViewModel.setLoading(false)
            binding.refreshLayout.setRefreshing(false)
        }
    }

    /**
     * All clicks are routed to onClick. Menu and video stay unclickable here until
     * onClickEnableDisable(true) is called.
     */
    private fun onClicks() {
        binding.apply {
            itemChatHeader.run {
                imageButtonBack.setOnClickListener(this@ChatFragment)
                imageButtonMenu.setOnClickListener(this@ChatFragment)
                imageButtonVid.setOnClickListener(this@ChatFragment)
                viewMiddle.setOnClickListener(this@ChatFragment)
            }
            btUnblock.setOnClickListener(this@ChatFragment)
            sendMsgComponent.apply {
                etMessage.addTextChangedListener(this@ChatFragment)
                ivSend.setOnClickListener(this@ChatFragment)
                ivSendPhoto.setOnClickListener(this@ChatFragment)
            }
            tipSb.setOnClickListener(this@ChatFragment)
        }
        onClickEnableDisable(false)
    }

    internal fun onClickEnableDisable(isEnable: Boolean) {
        binding.itemChatHeader.apply {
            imageButtonMenu.isClickable = isEnable
            imageButtonVid.isClickable = isEnable
        }
    }

    /**
     * Views are told apart by id, so any view registered with this listener must have an id that
     * appears here. Tapping the header middle sets the member UID to its current value and signals
     * ClickedOnProfile through the shared messages view model.
     */
    override fun onClick(v: View) {
        when (v.id) {
            binding.itemChatHeader.imageButtonBack.id -> backPressSavedData()
            binding.itemChatHeader.viewMiddle.id -> {
                messageConversationViewModel.setMemberUID(messageConversationViewModel.getMemberUID())
                messagesViewModel.setItemClickedState(ItemClickedState.ClickedOnProfile)
            }

            binding.itemChatHeader.imageButtonMenu.id -> onPopUpMenuClickAndShowDialog()
            binding.itemChatHeader.imageButtonVid.id -> videoCallRedirectionAndRules()
            // The button reacts only while it shows the upgrade text. When it shows the block text
            // or a denial reason, tapping does nothing.
            binding.btUnblock.id -> {
                if (binding.btUnblock.text.toString().equals(getString(R.string.upgrade_now_to_msg), ignoreCase = true)) {
                    activityResultLauncher.launch(Intent(requireActivity(), PaymentsActivity::class.java))
                }
            }

            // The text is trimmed before both checks, so whitespace alone counts as empty. For
            // example, 5001 non-blank characters exceed the 5000 limit and only show a snackbar.
            // Valid text first lets the rating view model decide on the rate prompt, then goes
            // through touChecks.
            binding.sendMsgComponent.ivSend.id -> {
                val messageText = binding.sendMsgComponent.etMessage.editableText.toString().trim()
                when {
                    messageText.isEmpty() -> CommonUtility.showSnackBar(requireView(), getString(R.string.type_message))
                    messageText.length > 5000 -> CommonUtility.showSnackBar(requireView(), getString(R.string.error_long_chars))
                    else -> {
                        ratingViewModel.checkToShowRateApp()
                        touChecks(messageText)
                    }
                }
            }

            // isPhotoSendEligible is cleared in processImage while an upload is in progress and
            // set again by event 98454. This stops a second photo from being picked before the
            // first one has been sent.
            binding.sendMsgComponent.ivSendPhoto.id -> {
                if (messageConversationViewModel.chatMessageModel.isPhotoSendEligible) {
                    ImagePicker.selectImage(requireActivity(), imageLauncher, false)
                } else {
                    CommonFunctions.seekingSnackBar(requireView(), getString(R.string.exiting_piq), BarType.ERROR)
                }
            }
        }
    }

    /**
     * The draft is read before popBackStack. It is saved trimmed under the member UID, even when
     * empty, so getDataAndSetData can restore it the next time this chat opens.
     */
    internal fun backPressSavedData() {
        messageConversationViewModel.resetState()
        CommonUtility.hideSoftKeyboard(requireActivity(), requireView())
        val messageText = binding.sendMsgComponent.etMessage.editableText.toString().trim()
        viewLifecycleOwner.lifecycleScope.launch {
            localDbViewModel.createAndUpdateLocalDbMessageText(messageText, messageConversationViewModel.getMemberUID())
        }
        findNavController().popBackStack()
    }

    /**
     * A message flagged by the terms-of-use config is held behind a warning modal, and a view
     * event is logged with its content. Cancel clears the composer and restores normal style.
     * Continue Anyway sends the message unchanged. Any other action sends nothing. Messages that
     * are not flagged are sent straight away.
     */
    private fun touChecks(inputString: String) {
        if (viewNotReady()) return
        if (isTOUViolationMessage(inputString, metaDataViewModel.getMessageTouConfig(), requireContext())) {
            touVysionEvent("messages-directmessage-sendmessage-warningpopup", "view", "Warning Message", inputString)
            messageSendTouModal(requireContext()) { action ->
                when (action) {
                    is SendTouAction.CancelSend -> {
                        sendingStyle(false)
                        binding.sendMsgComponent.etMessage.setText("")
                        touVysionEvent("messages-directmessage-sendmessage-warningpopup-cancel", "click", "Warning Message - Cancel Button", inputString)
                    }

                    is SendTouAction.ContinueAnyway -> {
                        proceedWithSendingMessage(inputString)
                        touVysionEvent("messages-directmessage-sendmessage-warningpopup-continueanyway", "click", "Warning Message - Continue Anyway Button", inputString)
                    }

                    else -> {}
                }
            }
        } else {
            proceedWithSendingMessage(inputString)
        }
    }

    /**
     * The category "messages" and the description text are fixed. Only the event name, action,
     * component and message content differ between calls.
     */
    private fun touVysionEvent(
        eventNameMessageTouWarning: String, action: String, componentWarningTou: String, messageContent: String
    ) {
        vysionEventsViewModel.logVysionEventTou(
            eventNameMessageTouWarning,
            componentWarningTou,
            "messages",
            action,
            "In message pop-up after user clicks send with a message containing violating material.",
            messageContent
        )
    }

    /**
     * sendMessageAPI shows the offline snackbar by itself. The early return then keeps the typed
     * text so it can be sent again. When online, the composer switches to the sending state and
     * the text is cleared.
     */
    private fun proceedWithSendingMessage(inputString: String) {
        sendMessageAPI(inputString)
        if (!CommonFunctions.isConnected(requireActivity())) return
        sendingStyle(true)
        binding.sendMsgComponent.etMessage.setText("")
    }

    /**
     * True when the fragment is no longer attached or its view is gone. Callers check it so they
     * don't touch a null binding.
     */
    private fun viewNotReady(): Boolean = !isAdded || isDetached || _binding == null

    /**
     * Asks the in-app review API for a review flow. A failed request, a null review info, a failed
     * launch or any thrown exception all fall back to askExplicitly. If the fragment is detached
     * by the time the request finishes, nothing is launched.
     */
    internal fun playApiReviewBox() {
        activity?.let { activity ->
            try {
                val manager = ReviewManagerFactory.create(activity)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val reviewInfo = task.result
                        reviewInfo?.let {
                            if (isAdded) {
                                val flow = manager.launchReviewFlow(activity, reviewInfo)
                                flow.addOnCompleteListener { flowTask ->
                                    if (!flowTask.isSuccessful) {
                                        askExplicitly()
                                    }
                                }
                            }
                        } ?: askExplicitly()
                    } else {
                        askExplicitly()
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to launch review flow")
                askExplicitly()
            }
        } ?: Timber.w("ReviewBox", "Fragment not attached to activity")
    }

    /**
     * Shows the app's own rate prompt with this fragment as its listener. It then records that the
     * prompt was shown and saves the current time through
     * saveCurrentTimeInMillisAsFirstTimeInstall.
     */
    private fun askExplicitly() {
        if (!isAdded) return
        RateAppPromptFragment().apply {
            addListener(this@ChatFragment)
            show(this@ChatFragment.requireActivity().supportFragmentManager, RateAppPromptFragment::class.java.name)
        }
        Utils.saveBooleanForKey(requireContext(), true, "isShowedRateApp")
        saveCurrentTimeInMillisAsFirstTimeInstall(requireContext())
    }

    /**
     * The URI string is stored before the null check, so the model always holds the latest result.
     * For a usable URI, photo sending is locked, the local photo row is added and scrolled to, and
     * an upload UID and URL are requested. The event handled under key 98453 then fills in the
     * photo UID and upload URL and starts the upload.
     */
    private fun processImage(uri: Uri?) {
        messageConversationViewModel.chatMessageModel.photoFileURI = uri.toString()
        if (uri != null && uri.toString().isNotEmpty()) {
            messageConversationViewModel.chatMessageModel.isPhotoSendEligible = false
            messageConversationViewModel.sendPhoto(uri.toString())
            scrollToLastMessage()
            messageConversationViewModel.getUuidAndUploadUrl(metaDataViewModel.getUserUID())
        } else {
            CommonUtility.showSnackBar(requireView(), getString(R.string.failed_read_data))
        }
    }

    private fun onPopUpMenuClickAndShowDialog() {
        // The menu is copied from the values of the option map. A third entry equal to the
        // reported label is shown as "report member" instead, so tapping it still reaches the
        // report branch. That branch checks the map's key 2 to tell the two cases apart. For
        // example, [block, archive, reported] is shown as [block, archive, report member].
        val menu = messageConversationViewModel.menuOptionState.value.values.toMutableList()
        if (menu.size > 2 && menu[2] == getString(R.string.reported)) {
            menu[2] = getString(R.string.report_member)
        }
        // A new sheet and binding are made on every open, while the options adapter is reused. The
        // heading text is set and then hidden.
        mBottomSheetDialog = BottomSheetDialogManager.createBottomSheetDialog(requireContext())
        val dialogBinding = DialogSelectionSheetBinding.inflate(requireActivity().layoutInflater)
        mBottomSheetDialog.setContentView(dialogBinding.root)
        dialogBinding.tvTopheading.text = requireActivity().getString(R.string.select_option)
        dialogBinding.tvTopheading.gone()

        dialogBinding.lvSelectionChoice.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            adapter = menuOptionsListAdapter
        }
        menuOptionsListAdapter.setMenuOptionsListAdapter(requireContext(), menu)
        mBottomSheetDialog.show()
    }

    /**
     * Options are matched against localized strings, so the text shown in the menu must be exactly
     * these resource strings. The sheet is dismissed after any option, including one that matches
     * no branch.
     */
    override fun onMenuItemClick(option: String) {
        when (option) {
            getString(R.string.block_user) -> showConfirmBlockAndHidePopup()
            getString(R.string.report_member) -> {
                // Key 2 of the map still holds the original label. If it reads reported, an
                // "already reported" alert naming the member is shown instead of opening the
                // report screen again.
                if (messageConversationViewModel.menuOptionState.value[2] == getString(R.string.reported)) {
                    CommonUtility.showAlert(
                        requireContext(), getString(R.string.report), "${getString(R.string.have_reported_ready)} ${messageConversationViewModel.userProfileDetails.username}."
                    )
                } else {
                    val bundle = Bundle().apply {
                        putString("memberId", messageConversationViewModel.getMemberUID())
                    }
                    findNavController().navigate(R.id.action_from_chatFragment_to_reportMemberFragment, bundle)
                }
            }

            // The permission and archive actions show the progress dialog before making the
            // request, and this method does not dismiss it. The permission actions pass the member
            // UID, while archive, inbox and delete pass the conversation UID.
            getString(R.string.share_permissions) -> {
                CommonUtility.showProgressDialog(requireContext())
                menuItemsViewModel.chatMenuPermissionMember(metaDataViewModel.getUserUID(), "permission", messageConversationViewModel.getMemberUID())
            }

            getString(R.string.unshare_permissions) -> {
                CommonUtility.showProgressDialog(requireContext())
                menuItemsViewModel.chatMenuPermissionMember(metaDataViewModel.getUserUID(), "revokepermission", messageConversationViewModel.getMemberUID())
            }

            getString(R.string.move_inbox) -> {
                CommonUtility.showProgressDialog(requireContext())
                menuItemsViewModel.chatMenuArchiveAndInboxMessage(metaDataViewModel.getUserUID(), "unsave", messageConversationViewModel.getConversationUID())
            }

            getString(R.string.archive_cov) -> {
                CommonUtility.showProgressDialog(requireContext())
                menuItemsViewModel.chatMenuArchiveAndInboxMessage(metaDataViewModel.getUserUID(), "save", messageConversationViewModel.getConversationUID())
            }

            getString(R.string.delete_conversation) -> {
                CommonUtility.showProgressDialog(requireContext())
                messagesViewModel.deleteUserConversation(metaDataViewModel.getUserUID(), messageConversationViewModel.getConversationUID())
            }
        }
        mBottomSheetDialog.dismiss()
    }


    /**
     * The package-qualified call reaches the top-level function with this name rather than this
     * method. Hide and block each check connectivity before showing progress and sending their
     * request.
     */
    private fun showConfirmBlockAndHidePopup() {
        com.torrevel.seekingarrangement.kotlin.features.message.data.common.showConfirmBlockAndHidePopup(
            requireContext(), messageConversationViewModel.userProfileDetails.isHidden, object : ShowConfirmBlockPopup {
            override fun onClickHide() {
                if (CommonFunctions.isConnected(requireContext())) {
                    CommonUtility.showProgressDialog(requireContext())
                    menuItemsViewModel.chatMenuHideUnHideMember(metaDataViewModel.getUserUID(), "hide", messageConversationViewModel.getMemberUID())
                } else {
                    CommonFunctions.seekingSnackBar(requireView(), Constants.INTERNET_MESSAGE, BarType.ERROR)
                }
            }

            override fun onClickBlock() {
                if (CommonFunctions.isConnected(requireContext())) {
                    CommonUtility.showProgressDialog(requireContext())
                    menuItemsViewModel.chatMenuBlockUnBlockMember(metaDataViewModel.getUserUID(), "block", messageConversationViewModel.getMemberUID())
                } else {
                    CommonFunctions.seekingSnackBar(requireView(), Constants.INTERNET_MESSAGE, BarType.ERROR)
                }
            }
        })
    }

    /**
     * If video calling is disabled for one of the two rule codes, the payments screen opens with
     * source "Messages Call" and the call is not started. Other disabled reasons continue, and the
     * call screen receives enabled = false.
     */
    private fun videoCallRedirectionAndRules() {
        CommonUtility.hideSoftKeyboard(requireActivity(), requireView())
        if (!metaDataViewModel.isVideoCallEnable()) {
            val reasonCode = metaDataViewModel.videoCallUnableReasonCode()
            if (reasonCode == VIDEO_RULE_CODE_1 || reasonCode == VIDEO_RULE_CODE_2) {
                val intent = Intent(requireActivity(), PaymentsActivity::class.java)
                intent.putExtra("source", "Messages Call")
                startActivity(intent)
                return
            }
        }

        val getUserProfileDetails = messageConversationViewModel.getUserProfileUiData()

        // An attractive account that has not been activated gets the eligibility sheet instead of
        // a call. Other account types skip this check.
        if (metaDataViewModel.isAttractiveAccountType()) {
            if (!metaDataViewModel.isProfileActivated()) {
                // Show dialog for non-activated attractive account
                showAttractiveNonEligibilityDialog()
                return
            }
        }

        // The call screen starts as initiator, with the conversation and member UIDs and the
        // member's display details, using request code 2.
        val intent = Intent(requireContext(), VideoCallActivityTrickle::class.java).apply {
            putExtra("cov_id", messageConversationViewModel.getConversationUID())
            putExtra("mem_id", messageConversationViewModel.getMemberUID())
            putExtra("username", getUserProfileDetails.username)
            putExtra("profile_pic", getUserProfileDetails.profilePic)
            putExtra("is_initiator", true)
            putExtra("enabled", metaDataViewModel.isVideoCallEnable())
        }
        startActivityForResult(intent, REQUEST_CODE_TWO)
    }

    /**
     * Choosing the sheet's action first clears the fullscreen window flag, then opens profile
     * editing.
     */
    private fun showAttractiveNonEligibilityDialog() {
        requireActivity().openAttractiveUserBottomDialog(requireActivity(), false, RedirectType.VIDEO_CALL, metaDataViewModel.isMale(), metaDataViewModel.reqProfileCompletion()) {
            requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            findNavController().navigate(R.id.action_from_chat_to_editProfileBaseFragment)
        }
    }


    /**
     * Stops the header shimmer and fills in the header. It then records which page the chat was
     * opened from and asks the local store for a saved draft; the answer comes back through
     * localDbMessageState.
     */
    internal fun getDataAndSetData(conversation: MemberInfoAndConversationUidModel) {
        shimmerProfileDetails(false)
        with(binding.itemChatHeader) {
            setUserName(conversation.username, conversation.age)
            textUsername.setVerifiedDrawableRightSideAndShowOnlineStates(conversation.isVerified, conversation.isOnline)
        }
        messageConversationViewModel.chatMessageModel.fromPage = conversation.fromPage
        viewLifecycleOwner.lifecycleScope.launch {
            localDbViewModel.fetchLocalDbMessageTextData(messageConversationViewModel.getMemberUID())
        }
        CommonFunctions.logVysionEvent(requireContext(), "newMessage-view", "Android-Push", "Push", "view", "Push")
    }

    private fun shimmerProfileDetails(show: Boolean) {
        if (show) {
            binding.shimmerProfileDetails.startShimmer()
            binding.shimmerProfileDetails.visible()
        } else {
            binding.shimmerProfileDetails.stopShimmer()
            binding.shimmerProfileDetails.gone()
        }
    }

    /**
     * The header reads "name, age". An empty username becomes the no-username string, so username
     * "" with age "29" reads as that string followed by ", 29".
     */
    private fun setUserName(username: String, age: String) {
        binding.itemChatHeader.textUsername.text = if (username.isEmpty()) {
            "${requireContext().getString(R.string.no_username)}, $age"
        } else {
            "${CommonFunctions.transformUsername(requireContext(), username)}, $age"
        }
    }

    /**
     * isRefreshBtn true keeps the header's middle section visible while the list reloads;
     * fetchConversation always passes true. Both branches end by focusing the composer.
     */
    internal fun shimmerStartStop(isStart: Boolean, isRefreshBtn: Boolean) {
        if (isStart) {
            // Hide UI components and show shimmer effect
            if (!isRefreshBtn) {
                binding.itemChatHeader.viewMiddle.gone()
            }
            binding.viewBottom.gone()
            binding.refreshLayout.gone()
            binding.shimmerViewContainer.visible()
            binding.shimmerViewContainer.startShimmer()
            binding.tipSb.gone()
            binding.tvPurgedmessage.gone()
        } else {
            // Show UI components and hide shimmer effect
            binding.itemChatHeader.viewMiddle.visible()
            binding.viewDivider.visible()
            binding.refreshLayout.visible()
            binding.viewBottom.visible()
            binding.shimmerViewContainer.gone()
            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerViewContainer.clearAnimation()

            // Set visibility of tipSb based on account type
            if (metaDataViewModel.isAttractiveAccountType()) {
                binding.tipSb.visible()
            } else {
                binding.tipSb.gone()
            }
        }
        binding.sendMsgComponent.etMessage.requestFocus()
    }

    /**
     * For photos, the text argument is the photo UID and the flag is true. When offline, the only
     * result is a snackbar.
     */
    private fun sendMessageAPI(sendMessageText: String, isMessageTypePhoto: Boolean = false) {
        if (CommonFunctions.isConnected(requireActivity())) {
            messageConversationViewModel.sendMessageAPI(metaDataViewModel.getUserUID(), sendMessageText, isMessageTypePhoto, false)
        } else {
            CommonUtility.showSnackBar(requireView(), Constants.INTERNET_MESSAGE)
        }
    }

    /**
     * Offline shows an error bar and leaves the view model's state unchanged.
     */
    internal fun fetchConversationUid(memberUID: String) {
        if (CommonFunctions.isConnected(requireActivity())) {
            messageConversationViewModel.fetchConversationID(metaDataViewModel.getUserUID(), memberUID)
        } else {
            CommonFunctions.seekingSnackBar(requireView(), Constants.INTERNET_MESSAGE, BarType.ERROR)
        }
    }

    /**
     * The full-screen shimmer appears only when this is not a pull-to-refresh load, because
     * onRefresh sets the loading flag before calling in. That way the refresh spinner is not
     * covered.
     */
    internal fun fetchConversation() {
        if (CommonFunctions.isConnected(requireActivity())) {
            if (!messageConversationViewModel.isLoadingState()) {
                shimmerStartStop(true, true)
            }
            messageConversationViewModel.fetchUserMessageConversationList(metaDataViewModel.getUserUID(), messageConversationViewModel.getConversationUID())
        } else {
            CommonFunctions.seekingSnackBar(requireView(), Constants.INTERNET_MESSAGE, BarType.ERROR)
        }
    }

    /**
     * Pulling to refresh moves to the next page number and loads it. Without a conversation UID
     * there is nothing to page, so the loading flag and spinner are reset straight away.
     */
    override fun onRefresh() {
        messageConversationViewModel.setLoading(true)
        if (messageConversationViewModel.getConversationUID().isNotEmpty()) {
            messageConversationViewModel.updateConversationPageNumber()
            fetchConversation()
        } else resetPaginationState()
    }

    /**
     * Attractive accounts go to payments only when shouldShowMessagePremiumUpgrade allows it, and
     * otherwise see an explanatory alert. All other accounts go straight to payments, and the
     * result comes back through activityResultLauncher.
     */
    override fun redirectToPremiumUpgradeTapped() {
        if (metaDataViewModel.isAttractiveAccountType()) {
            if (metaDataViewModel.shouldShowMessagePremiumUpgrade()) {
                activityResultLauncher.launch(Intent(requireActivity(), PaymentsActivity::class.java))
            } else {
                CommonUtility.showAlert(
                    requireContext(), requireContext().getString(R.string.upgrade), requireContext().getString(R.string.sb_before_upgrademessage)
                )
            }
        } else {
            activityResultLauncher.launch(Intent(requireActivity(), PaymentsActivity::class.java))
        }
    }

    /**
     * The row position is stored before the modal opens, so a later hide or delete can find the
     * row. Reporting opens the report screen with the photo selection. Choosing hide sends "HIDE";
     * any other title sends "DELETE".
     */
    override fun onPhotoAction(view: View, model: UserMessagesModel, position: Int, isFromSender: Boolean) {
        messageConversationViewModel.chatMessageModel.isHideDeletePosition = position
        photoActionModal(requireContext(), view, isFromSender) { actionItemTitle ->
            if (actionItemTitle.title.equals(getString(R.string.report_photo), ignoreCase = true)) {
                navigateToReportPage()
            } else {
                val (message, action) = if (actionItemTitle.title == getString(R.string.hide_photo)) {
                    getString(R.string.are_you_sure_hide) to "HIDE"
                } else {
                    getString(R.string.are_you_sure_delete) to "DELETE"
                }
                showPopUp(action, message, messageConversationViewModel.getConversationUID(), model.messageUID)
            }
        }
    }

    /**
     * Only the local model flag changes, and the single row is redrawn unblurred. No request is
     * made.
     */
    override fun onReceivedPhotoTapped(model: UserMessagesModel, position: Int) {
        model.isBlurReceived = false
        messageConversationAdapter.notifyItemChanged(position)
    }

    /**
     * Bodies are matched against localized strings. The upgrade text opens payments. The
     * access-granted text opens the author's profile, unless the chat came from the "VIDEO" page
     * (compared ignoring case), which shows a toast. Other bodies do nothing.
     */
    override fun onReceivedTextTapped(model: UserMessagesModel, position: Int) {
        when (model.messageBody) {
            requireContext().getString(R.string.upgrade_toread) -> activityResultLauncher.launch(Intent(requireActivity(), PaymentsActivity::class.java))
            requireContext().getString(R.string.access_given) -> {
                if (!model.fromPage.equals("VIDEO", true)) {
                    messageConversationViewModel.setMemberUID(model.messageAuthorUID)
                    messagesViewModel.setItemClickedState(ItemClickedState.ClickedOnProfile)
                } else {
                    Toast.makeText(requireContext(), requireContext().getString(R.string.can_not_perform), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Shares photo permission with the chat partner through the same request as the menu's share
     * option.
     */
    override fun shareMemberProfilePhoto() {
        CommonUtility.showProgressDialog(requireContext())
        menuItemsViewModel.chatMenuPermissionMember(metaDataViewModel.getUserUID(), "permission", messageConversationViewModel.getMemberUID())
    }

    /**
     * Sets the member UID to the message author, then signals ClickedOnProfile for the shared
     * item-click flow.
     */
    override fun openMemberProfile(model: UserMessagesModel) {
        messageConversationViewModel.setMemberUID(model.messageAuthorUID)
        messagesViewModel.setItemClickedState(ItemClickedState.ClickedOnProfile)
    }

    /**
     * The tab name comes from the legacy view model's selected tab and is placed in every event
     * name. For example, a tab named inbox produces "Messages-inbox-message-red-shield".
     */
    override fun redShieldClicked(model: UserMessagesModel, position: Int) {
        val current = getTabName(legacyMessagesViewModel.selectedTabPosition)

        vysionEventsViewModel.logVysionEvent(
            "Messages-$current-message-red-shield",
            "Red Shield",
            "Messages",
            "click",
            "$current messages red shield")

        sensitiveContentModal(requireActivity()) {
            when (it) {
                SensitiveContentModalAction.Report -> {
                    vysionEventsViewModel.logVysionEvent(
                        "Messages-$current-redshield-report-user",
                        "Report User",
                        "Messages",
                        "click",
                        "$current messages red shield report user")
                    navigateToReportPage()
                }
                SensitiveContentModalAction.Acknowledge -> {
                    vysionEventsViewModel.logVysionEvent(
                        "Messages-$current-redshield-Acknowledge-button",
                        "Acknowledge Button",
                        "Messages",
                        "Abandon",
                        "$current messages red shield")

                    // The acknowledgment is sent to the server, and the row is updated locally
                    // straight away with a new shield model and a redraw, without waiting for a
                    // reply.
                    legacyMessagesViewModel.acknowledgeRedShield(metaDataViewModel.getUserUID(), messageConversationViewModel.getConversationUID(), model.messageUID)
                    model.redShieldModel = RedShieldModel(false, true)
                    messageConversationAdapter.notifyItemChanged(position)
                }
                SensitiveContentModalAction.CloseX -> {
                    vysionEventsViewModel.logVysionEvent(
                        "Messages-$current-red-shield-x-button",
                        "X Button",
                        "Messages",
                        "Abandon",
                        "$current messages red shield")
                }
            }
        }
    }

    /**
     * The "photo" selection is sent both from a photo report and from the red shield's report
     * action.
     */
    private fun navigateToReportPage() {
        val bundle = Bundle().apply {
            putString("memberId", messageConversationViewModel.getMemberUID())
            putString("selection", "photo")
        }
        findNavController().navigate(R.id.action_from_chatFragment_to_reportMemberFragment, bundle)
    }

    /**
     * The confirmation action receives the type string ("HIDE" or "DELETE"), this fragment and
     * both IDs, so it can carry out the request once confirmed.
     */
    private fun showPopUp(type: String, message: String, conversationUID: String, msgId: String) {
        showAlertPopUp(requireContext(), message, ShowPopUpAction(type, this, conversationUID, msgId))
    }


    /**
     * Any non-empty change sends a typing event. Any limiting of how often these go out is left to
     * the view model.
     */
    override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
        if ((input?.isNotEmpty() == true)) messageConversationViewModel.sendPusherTypingEventToOther(requireContext())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Non-empty text swaps the photo button for the send button. Above 5000 characters the counter
     * turns red and send is dimmed, matching the limit in onClick, so 5001 characters looks
     * disabled. Empty text dims send and shows the photo button again.
     */
    override fun afterTextChanged(editableChar: Editable) {
        binding.sendMsgComponent.apply {
            if (editableChar.isNotEmpty()) {
                ivSend.visible()
                ivSendPhoto.gone()
                if (editableChar.length > 5000) {
                    tvCount.visible()
                    ivSend.alpha = 0.4f
                    tvCount.setTextColorRes(requireContext(), R.color.red_uname)
                } else {
                    tvCount.gone()
                    ivSend.alpha = 1.0f
                    tvCount.setTextColorRes(requireContext(), R.color.background42)
                }
            } else {
                ivSend.alpha = 0.4f
                tvCount.gone()
                ivSendPhoto.visible(true)
            }
        }
    }

    /**
     * Each change cancels the previous job, so a burst of changes leads to a single scroll 300 ms
     * after the last one. No job is started while the fragment is not visible.
     */
    override fun onKeyboardVisibilityChanged(keyboardVisible: Boolean) {
        scrollJob?.cancel()
        if (isVisible) {
            scrollJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(300)
                if (!viewNotReady()) {
                    scrollToLastMessage()
                }
            }
        }
    }

    /**
     * True swaps the text field for the sending label. False restores the field and the photo
     * button but leaves the send button's alpha as it is; afterTextChanged sets it from the text.
     */
    internal fun sendingStyle(isActivate: Boolean) {
        binding.sendMsgComponent.apply {
            if (isActivate) {
                ivSend.alpha = 0.4f
                tvSending.visible()
                etMessage.invisible()
                ivSendPhoto.invisible()
                tvCount.gone()
            } else {
                tvSending.gone()
                etMessage.visible()
                ivSendPhoto.visible(true)
            }
        }
    }

    /**
     * Unregistering on pause means events posted while this screen is in the background are not
     * delivered to it.
     */
    override fun onPause() {
        super.onPause()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Registers for events again and sets the window to resize for the keyboard, so the composer
     * stays above it. If the upgrade button is still showing and the user is now premium, the
     * composer comes back and the conversation is loaded again.
     */
    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val isPremium = metaDataViewModel.isPremium()

        if (binding.btUnblock.text.toString().equals(getString(R.string.upgrade_now_to_msg), ignoreCase = true) && isPremium) {
            binding.btUnblock.gone()
            binding.sendMsgComponent.layMessage.visible()
            fetchConversationUid(messageConversationViewModel.getMemberUID())
        }
    }


    /**
     * Runs on the main thread because several branches update the adapter. Each key's payload
     * arrives in the bean's generic fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: EventBean) {
        val chatMessageModel = messageConversationViewModel.chatMessageModel
        when (bean.key) {
            7007 -> messageConversationViewModel.setPusherText()
            7009 -> messageConversationViewModel.setReadMarkStatus()
            // Stores the photo UID, upload URL and status URL from the event in the chat model,
            // then starts uploading the picked file to that URL.
            98453 -> {
                with(chatMessageModel) {
                    sendPhotoUID = bean.response
                    uploadUrlS3 = bean.additionalMessage
                    checkPhotoStatusUrl = bean.tagFragment
                    messageConversationViewModel.uploadImageToApi(uploadUrlS3, photoFileURI)
                }
            }

            // Unlocks photo picking and sends a message referencing the stored photo UID.
            98454 -> {
                chatMessageModel.isPhotoSendEligible = true
                sendMessageAPI(chatMessageModel.sendPhotoUID, true)
            }

            // These three keys all lead to the same status check against the stored URL.
            98458, 762621, 984524 ->
                messageConversationViewModel.checkStatusS3(chatMessageModel.checkPhotoStatusUrl)

            // Uploads again while fewer than MAX_RETRY_COUNT attempts have been made and a file is
            // still stored. Counts 0, 1 and 2 each retry, after which the count is 3 and later
            // events are ignored. The counter is not reset here.
            762661 -> {
                if (chatMessageModel.retryCountPhoto < MAX_RETRY_COUNT && !chatMessageModel.photoFileURI.isNullOrEmpty()) {
                    messageConversationViewModel.uploadImageToApi(chatMessageModel.uploadUrlS3, chatMessageModel.photoFileURI)
                    chatMessageModel.retryCountPhoto++
                }
            }

            // Marks the conversation read using the user's UID. A shield model is parsed only when
            // the raw message contains "is_tou_flagged"; otherwise a default one is used. The
            // message is then added, scrolled to, and the whole list is redrawn.
            9765601 -> {
                val memberUid = bean.response
                val chatMessage = bean.additionalMessage
                val chatUUID = bean.tagFragment
                val unsavedMessageObject = bean.newTagMessage

                val markAsReadConversationConfig = metaDataViewModel.getUserUID()
                messageConversationViewModel.fetchMarkAsReadConversation(markAsReadConversationConfig, chatMessage)

                val redShieldModel = RedShieldModel()
                val updatedRedShieldModel = if (unsavedMessageObject.contains("is_tou_flagged")) {
                    parseExtendedAttributeForShield(false, unsavedMessageObject)
                } else redShieldModel

                messageConversationViewModel.addNewMessageConversationReceiver(memberUid, chatMessage, chatUUID, unsavedMessageObject, updatedRedShieldModel)
                smoothScrollToLastMessage()
                messageConversationAdapter.notifyDataSetChanged()
            }

            // Removes the received photo through the view model, then redraws the row at the
            // position the view model reports for that message UID.
            9787601 -> {
                val memberUid = bean.response
                val messageUID = bean.tagFragment
                messageConversationViewModel.removeReceiverPhoto(memberUid, messageUID)
                messageConversationAdapter.notifyItemChanged(messageConversationViewModel.getPositionDeleteReceiverPhoto(messageUID))
            }
        }
    }

    /**
     * Declining the rate prompt shows the follow-up fragment with this as its listener, so its
     * send-feedback choice comes back here.
     */
    override fun rateAppPromptTouchNo() {
        RateAppNoFragment().apply {
            addListener(this@ChatFragment)
            show(this@ChatFragment.requireActivity().supportFragmentManager, RateAppNoFragment::class.java.name)
        }
    }

    override fun rateAppPromptTouchYes() {
        RateAppYesFragment().show(requireActivity().supportFragmentManager, RateAppYesFragment::class.java.name)
    }

    /**
     * The feedback screen is started with "from" set to "alert".
     */
    override fun rateAppNoTouchSendFeedback() {
        startActivity(Intent(requireActivity(), RateAppSendFeedbackActivity::class.java).apply {
            putExtra("from", "alert")
        })
    }
}
