/*
 * Shows one section of another member's profile as already favorited, in a full-screen dialog with
 * a message box for sending that member a note. The "memberAction" argument picks the section:
 * attributes, about me, looking for, or photo. onViewCreated runs initialize, which wires the
 * listeners, builds the section and the header, and starts collecting the send and
 * etiquette-redirect flows. Tapping send goes through redirectToMessages for eligibility, then
 * sendMessage, touChecks and proceedWithSendingMessage. The result comes back through the
 * collected flow, and success ends in successfullySendMSG, which dismisses the dialog. All state
 * is shared through activity-scoped view models; each section builder sets messageSourceType, and
 * sendMessage later reads it.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.facebook.drawee.backends.pipeline.Fresco
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentProfileFavoriteSectionsDialogBinding
import com.torrevel.seekingarrangement.databinding.ItemAddSelectionPhotoBinding
import com.torrevel.seekingarrangement.databinding.ItemMemberAboutBinding
import com.torrevel.seekingarrangement.databinding.ItemMemberBasicInfoBinding
import com.torrevel.seekingarrangement.databinding.ItemMemberProfileLookingForBinding
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.disable
import com.torrevel.seekingarrangement.kotlin.common.disableClickable
import com.torrevel.seekingarrangement.kotlin.common.enableClickable
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.setTextColorRes
import com.torrevel.seekingarrangement.kotlin.common.startCustomAnimationVisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.common.setVerifiedDrawableRightSideAndShowOnlineStates
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.AboutMeModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.LookingForModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberBasicAttributeInfo
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.adapter.MemberProfileBasicInfoAdapter
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel.MemberProfileViewModelNew
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.MessageTypes
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.SendMessageMemberProfileModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.UserMessagesModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageConversationViewModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.SendChatMessageState
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.common.isTOUViolationMessage
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog.SendTouAction
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog.messageSendTouModal
import com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets.RedirectType
import com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets.UpgradeBottomSheetFragment
import com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets.openAttractiveUserBottomDialog
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import com.torrevel.seekingarrangement.views.activities.PaymentsActivity
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import eu.fiskur.chipcloud.ChipCloud
import eu.fiskur.chipcloud.ChipCloudConfig
import kotlinx.coroutines.launch

/**
 * The fragment is its own click listener, text watcher and upgrade-sheet callback, so every user
 * action on the dialog routes back into a method of this class.
 */
@AndroidEntryPoint(DialogFragment::class)
class ProfileFavoriteSectionsDialog : Hilt_ProfileFavoriteSectionsDialog(), View.OnClickListener,
    TextWatcher, UpgradeBottomSheetFragment.InteractionUpgrade {

    /**
     * activityViewModels returns the instances scoped to the host activity, so profile data, the
     * chosen photo URL and the send state are read from what the opening screen already holds.
     */
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val memberProfileViewModel: MemberProfileViewModelNew by activityViewModels()
    /**
     * Internal visibility makes this reachable from the rest of the module. It carries both the
     * send-result flow and the etiquette-redirect flow collected in collectUiState.
     */
    internal val messageConversationViewModel: MessageConversationViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentProfileFavoriteSectionsDialogBinding
    /**
     * The lytAdd container; setUpView clears it and inserts at most one section view at index 0.
     */
    private lateinit var parentViewBinding: ViewGroup
    /**
     * Created in initialize with this fragment as the callback, so redirectToMessages must not run
     * before initialize.
     */
    private lateinit var upgradeBottomSheetFragment: UpgradeBottomSheetFragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself; container only supplies layout params.
        binding = FragmentProfileFavoriteSectionsDialogBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root // The root of the inflated layout
    }

    /**
     * Builds a bare dialog whose RelativeLayout is placeholder content; the view from onCreateView
     * is set as the dialog's content when the fragment attaches it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        val view = RelativeLayout(requireActivity())
        val param = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        view.layoutParams = param
        // Must come before setContentView, since Android throws if a window feature is requested
        // after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        val window: Window? = dialog.window
        // The transparent background removes the default dialog frame, and the MATCH_PARENT layout
        // makes the window full-screen instead of wrap-content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the keyboard closed on open, so the section and prompt texts are visible until the
        // user taps the message box.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog?.setCancelable(true)
        initialize()
    }

    /**
     * setUpView sets messageSourceType, which sendMessage reads later. collectUiState uses
     * viewLifecycleOwner, so initialize must run from onViewCreated or later, as it does here.
     */
    private fun initialize() {
        upgradeBottomSheetFragment = UpgradeBottomSheetFragment(requireActivity(), this)
        onClicks()
        setUpView()
        memberBasicDetails()
        setViewToBottom()
        collectUiState()
    }

    /**
     * Clearing the container first means a repeated call never stacks two sections. A missing or
     * unknown "memberAction" leaves the container empty and messageSourceType unchanged.
     */
    private fun setUpView() {
        parentViewBinding = binding.lytAdd
        parentViewBinding.removeAllViews()
        when (arguments?.getString("memberAction")) {
            "MEMBER_ATTRIBUTE" -> setMemberAttributesView()
            "MEMBER_ABOUT_ME" -> setAboutMeView()
            "MEMBER_LOOKING" -> setMemberLookingView()
            "MEMBER_PROFILE_PHOTO" -> setProfilePhotoView()
        }
    }

    private fun setViewToBottom() {
        // While the message box has focus, the prompt and the continue link are gone; losing focus
        // brings them back and closes the keyboard.
        binding.sendMsgComponent.etMessage.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                showViews()
            } else {
                hideViews()
            }
        }
    }

    private fun hideViews() {
        binding.tvSaySomething.gone(true)
        binding.tvContinueWithoutMessage.gone(true)
    }

    /**
     * Called both from the focus listener and from a tap on nestLyt in onClick.
     */
    private fun showViews() {
        binding.tvSaySomething.visible(true)
        binding.tvContinueWithoutMessage.visible(true)
        // If the field still has focus, clearing it fires the focus listener from setViewToBottom,
        // which calls showViews once more.
        binding.sendMsgComponent.etMessage.clearFocus()
        CommonUtility.hideSoftKeyboard(
            requireActivity(),
            requireView()
        )
    }

    /**
     * The header text comes out as username, comma, age; for example, username "jo" and userAge 31
     * give "jo, 31".
     */
    private fun memberBasicDetails() {
        val mMemberBasic = memberProfileViewModel.profileAttributes
        binding.tvUsername.text = mMemberBasic.username + ", " + mMemberBasic.userAge
        binding.tvSaySomething.text = getString(R.string.say_something_nice_to) +
                memberProfileViewModel.profileAttributes.username
        // The photo button stays hidden, so only text can be composed here.
        binding.sendMsgComponent.ivSendPhoto.gone()
        // OR-ing the flag keeps the view's existing paint flags and only adds the underline.
        binding.tvContinueWithoutMessage.paintFlags =
            binding.tvContinueWithoutMessage.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvUsername.setVerifiedDrawableRightSideAndShowOnlineStates(
            mMemberBasic.isVerification,
            mMemberBasic.isOnline,
        )
    }

    /**
     * Both collectors are tied to the view lifecycle and stop when the view is destroyed. Each
     * flow gets its own launch because a collect that does not complete would block a second
     * collect placed after it in the same coroutine.
     */
    private fun collectUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            messageConversationViewModel.sendChatMessageStates.collect { state ->
                when (state) {
                    is SendChatMessageState.Error -> {
                        // Dismisses the progress dialog opened in proceedWithSendingMessage, shows
                        // the error, then resets the state so it no longer holds this error.
                        CommonUtility.dismissProgressDialog()
                        CommonFunctions.seekingSnackBar(requireView(), state.errorMessage, BarType.ERROR)
                        messageConversationViewModel.setDefaultChatMessageObserver()
                    }

                    is SendChatMessageState.SuccessAddSection -> {
                        // successfullySendMSG also calls setDefaultChatMessageObserver, so on this
                        // path the reset runs twice.
                        successfullySendMSG(state.response)
                        messageConversationViewModel.setDefaultChatMessageObserver()
                    }

                    else -> Unit
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Null means no pending redirect. redirectToMessages and messageLogic emit false only
            // when etiquette is not agreed. That false resets the flag first, so the navigation
            // does not repeat, and then opens the etiquette screen.
            messageConversationViewModel.userAgreementPageRedirectionState.collect { value ->
                value?.let {
                    if (!it) {
                        messageConversationViewModel.resetUserAgreementPageRedirection()
                        findNavController().navigate(R.id.action_from_profileFavoriteSectionsDialog_to_memberEtiquetteFragment)
                    }
                }
            }
        }
    }

    /**
     * The snackbar goes on the parent fragment's view because this dialog is dismissed right
     * after; requireParentFragment throws IllegalStateException when there is no parent fragment.
     * The response is then handed to the conversation view model, and the profile is refetched
     * with the current user's UID and weight-visibility flag.
     */
    internal fun successfullySendMSG(response: UserMessagesModel) {
        CommonUtility.dismissProgressDialog()
        CommonFunctions.seekingSnackBar(
            requireParentFragment().requireView(),
            getString(R.string.you_have_successfully_sent_a_message_and_favorited) +
                    memberProfileViewModel.profileAttributes.username + ".",
            BarType.SUCCESS
        )
        messageConversationViewModel.setDefaultChatMessageObserver()
        messageConversationViewModel.successSendMessage(response)
        memberProfileViewModel.resetState()
        memberProfileViewModel.fetchMemberProfileData(
            metaDataViewModel.getUserUID(),
            memberProfileViewModel.memberProfileUserMemberUID,
            metaDataViewModel.isWeightVisible()
        )
        dialog?.dismiss()
    }

    /**
     * Passing the view's current controller as the old one lets Fresco reuse it instead of
     * building a fresh controller. The favorite button is forced pressed and selected, so the
     * photo shows as favorited.
     */
    private fun setProfilePhotoView() {
        val itemView = ItemAddSelectionPhotoBinding.inflate(layoutInflater, parentViewBinding, false)
        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(memberProfileViewModel.viewPagerURL)
            .setAutoPlayAnimations(true)
            .setOldController(itemView.profileImageView.controller)
            .build()
        itemView.profileImageView.controller = controller
        itemView.tvAddFvtLabel.startCustomAnimationVisible()
        itemView.imageButtonFavorite.startCustomAnimationVisible(200, 300)
        itemView.imageButtonFavorite.isPressed = true
        itemView.imageButtonFavorite.isSelected = true
        // sendMessage copies this into the outgoing message data, tagging the message as coming
        // from the photo section.
        memberProfileViewModel.messageSourceType = MessageTypes.INDIVIDUAL_PHOTOS.value
        parentViewBinding.addView(
            itemView.root,
            0,
            ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT),
        )
    }

    /**
     * The bottom favorite card is made invisible, which keeps its space; the top card is shown but
     * disabled, so it displays the favorited state without reacting to taps.
     */
    private fun setMemberAttributesView() {
        val itemView =
            ItemMemberBasicInfoBinding.inflate(layoutInflater, parentViewBinding, false)
        itemView.cardFavoriteBottom.invisible()
        itemView.cardFavoriteTop.visible()
        itemView.ivAddSectionFavorite.isPressed = true
        itemView.ivAddSectionFavorite.isSelected = true
        itemView.cardFavoriteTop.disable()
        // getMemberBasicInfoData throws NoSuchElementException when the profile list has no
        // MemberBasicAttributeInfo, so this view needs that data loaded before the dialog opens.
        val adapter = MemberProfileBasicInfoAdapter(
            getMemberBasicInfoData().memberHeaderBasicInfo.memberHeaderList
        )
        itemView.rvBasicMemberProfile.adapter = adapter
        memberProfileViewModel.messageSourceType = MessageTypes.PROFILE_INFO.value
        parentViewBinding.addView(
            itemView.root,
            0,
            ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT),
        )
    }

    /**
     * Every getLookingForData call filters the profile list again. If no LookingForModel exists,
     * each call yields null, the texts are set to null and no chips are added.
     */
    private fun setMemberLookingView() {
        val itemView =
            ItemMemberProfileLookingForBinding.inflate(layoutInflater, parentViewBinding, false)
        itemView.tvLookingFor.text = getLookingForData()?.lookingFor
        itemView.tvGenderPreference.text = getLookingForData()?.showMaleWoman
        itemView.cardFavoriteBottom.invisible()
        itemView.cardFavoriteTop.visible()
        itemView.ivAddSectionFavorite.isPressed = true
        itemView.ivAddSectionFavorite.isSelected = true
        itemView.cardFavoriteTop.disable()
        // Checked and unchecked colors are identical, so selecting a chip never changes its look;
        // selection only opens the tooltip.
        val config = ChipCloudConfig()
            .checkedChipColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.selection_button_state_enabled_bg_color
                )
            )
            .checkedTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.primary_text_color
                )
            )
            .uncheckedChipColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.selection_button_state_enabled_bg_color
                )
            )
            .uncheckedTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.primary_text_color
                )
            )
        // Clearing the flexbox keeps its children exactly the chips added below, so child index i
        // is chip i.
        itemView.flexbox.removeAllViews()
        val chipCloud = ChipCloud(requireContext(), itemView.flexbox, config)
        // Chips are added in seekingTags order, so the listener's index maps back to the same tag.
        getLookingForData()?.profileAttributes?.seekingTags?.forEach {
            chipCloud.addChip(it.value)
        }
        chipCloud.setListener { index, _, selected ->
            if (selected) {
                // Falls back to an empty description when the data or the index is missing, so the
                // tooltip still opens.
                val seekingTags =
                    getLookingForData()?.profileAttributes?.seekingTags?.get(index)?.description
                        ?: ""
                CommonFunctions.showToolTip(
                    requireContext(),
                    itemView.flexbox.getChildAt(index),
                    seekingTags
                )
            }
        }
        memberProfileViewModel.messageSourceType = MessageTypes.WHAT_I_AM_SEEKING.value
        parentViewBinding.addView(
            itemView.root,
            0,
            ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT),
        )
    }

    /**
     * getAboutMeData throws when no AboutMeModel is present; the favorite cards are set the same
     * way as in the other sections.
     */
    private fun setAboutMeView() {
        val itemView =
            ItemMemberAboutBinding.inflate(layoutInflater, parentViewBinding, false)
        itemView.tvMemberAbout.text = getAboutMeData().aboutMe
        itemView.cardFavoriteBottom.invisible()
        itemView.cardFavoriteTop.visible()
        itemView.ivAddSectionFavorite.isPressed = true
        itemView.ivAddSectionFavorite.isSelected = true
        itemView.cardFavoriteTop.disable()
        memberProfileViewModel.messageSourceType = MessageTypes.ABOUT_ME.value
        parentViewBinding.addView(
            itemView.root,
            0,
            ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT),
        )
    }

    /**
     * The profile list holds mixed section models, and filterIsInstance picks the first element of
     * the wanted type. This getter and getMemberBasicInfoData throw when none is found, while
     * getLookingForData returns null.
     */
    private fun getAboutMeData() = memberProfileViewModel.memberProfileData.memberProfileData
        ?.filterIsInstance<AboutMeModel>()
        ?.firstOrNull() ?: throw NoSuchElementException("No AboutMe data found in member profile data")

    private fun getLookingForData() =
        memberProfileViewModel.memberProfileData.memberProfileData?.filterIsInstance<LookingForModel>()
            ?.firstOrNull()

    private fun getMemberBasicInfoData() =
        memberProfileViewModel.memberProfileData.memberProfileData?.filterIsInstance<MemberBasicAttributeInfo>()
            ?.firstOrNull() ?: throw NoSuchElementException("No MemberBasicAttributeInfo found in member profile data")

    /**
     * A single listener object serves all clicks; onClick tells the views apart by id.
     */
    private fun onClicks() {
        binding.ivClose.setOnClickListener(this)
        binding.tvContinueWithoutMessage.setOnClickListener(this)
        binding.nestLyt.setOnClickListener(this)
        binding.sendMsgComponent.etMessage.addTextChangedListener(this)
        binding.sendMsgComponent.ivSend.setOnClickListener(this)
    }

    /**
     * The close icon and the continue link both only dismiss the dialog.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.ivClose.id -> dialog?.dismiss()
            binding.tvContinueWithoutMessage.id -> dialog?.dismiss()
            // A tap on nestLyt re-shows the prompts only when the message box is empty; with text
            // present nothing changes.
            binding.nestLyt.id -> {
                val msg = binding.sendMsgComponent.etMessage.text
                if (msg.isEmpty()) {
                    binding.tvSaySomething.text =
                        getString(R.string.say_something_nice_to) +
                                memberProfileViewModel.profileAttributes.username
                    showViews()
                }
            }

            binding.sendMsgComponent.ivSend.id -> {
                redirectToMessages()
            }
        }
    }

    /**
     * For generous accounts, premium is required, otherwise the upgrade sheet opens. For
     * attractive accounts the when checks in order and the first match wins, so once
     * anyMemberCanUpgrade is true the later branches are skipped. Example: attractive,
     * anyMemberCanUpgrade false, not premium, approved and activated reaches the third branch and
     * messageLogic. An account of neither type does nothing.
     */
    private fun redirectToMessages() {
        if (metaDataViewModel.isGenerousAccountType()) {
            if (metaDataViewModel.isPremium()) {
                if (metaDataViewModel.isMemberEtiquetteAgreed()) {
                    sendMessage()
                } else {
                    // Reached only when isMemberEtiquetteAgreed returned false just above, so
                    // false is emitted and collectUiState navigates to the etiquette screen.
                    messageConversationViewModel.userAgreementPageRedirection(
                        metaDataViewModel.isMemberEtiquetteAgreed()
                    )
                }
            } else {
                upgradeBottomSheetFragment.showBottomSheetDialog()
            }
        } else if (metaDataViewModel.isAttractiveAccountType()) {
            when {
                metaDataViewModel.anyMemberCanUpgrade() -> {
                    if (metaDataViewModel.isPremium() || (metaDataViewModel.isProfileActivated() && metaDataViewModel.reqProfileCompletion())) {
                        messageLogic()
                    } else {
                        showAttractiveNonEligibilityDialog()
                    }
                }

                metaDataViewModel.isPremium() && metaDataViewModel.isProfileActivated() && metaDataViewModel.isApproved() -> {
                    messageLogic()
                }

                metaDataViewModel.isApproved() && metaDataViewModel.isProfileActivated() -> {
                    messageLogic()
                }

                else -> {
                    showAttractiveNonEligibilityDialog()
                }
            }
        }
    }

    /**
     * The same etiquette gate as the generous premium path: agreed sends right away, otherwise the
     * redirect flow receives the false value just checked.
     */
    private fun messageLogic() {
        if (metaDataViewModel.isMemberEtiquetteAgreed()) {
            sendMessage()
        } else {
            messageConversationViewModel.userAgreementPageRedirection(
                metaDataViewModel.isMemberEtiquetteAgreed()
            )
        }
    }

    /**
     * The sex check ignores case, so "Male" and "MALE" also count as male. getMemberBasicInfoData
     * throws when that data is missing.
     */
    private fun showAttractiveNonEligibilityDialog() {
        requireActivity().openAttractiveUserBottomDialog(
            requireActivity(),
            false,
            RedirectType.MESSAGE,
            getMemberBasicInfoData().profileAttributes.sex.equals("male", true),
            metaDataViewModel.reqProfileCompletion()
        ) {
            // The fullscreen window flag is cleared before navigating to edit profile.
            requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            findNavController().navigate(R.id.action_from_profileFavoriteSectionsDialog_to_editProfileBaseFragment)
        }
    }

    /**
     * Called by the upgrade sheet, which received this fragment as its callback in initialize.
     */
    override fun onUpgradeSheetItemClicked() {
        showPremiumMembership()
    }

    /**
     * *premium membership
     */
    private fun showPremiumMembership() {
        val iPayment = Intent(requireContext(), PaymentsActivity::class.java)
        // The "source" extra tells PaymentsActivity which entry point opened it.
        iPayment.putExtra("source", "Send message - Profile")
        startActivity(iPayment)
    }

    private fun sendMessage() {
        // Set before touChecks, because sendMessageAPI reads this section data when it builds the
        // message, either at once or after the warning modal's Continue Anyway.
        messageConversationViewModel.setMemberProfileSendData(
            SendMessageMemberProfileModel(
                fromMemberProfileMSGType = memberProfileViewModel.messageSourceType,
                fromMemberProfileImg = memberProfileViewModel.viewPagerURL,
                isFromMemberProfilePrivate = memberProfileViewModel.isPrivatePhoto
            )
        )
        // The trimmed text is used both for the TOU check and as the sent message.
        touChecks(binding.sendMsgComponent.etMessage.editableText.toString().trim())
    }

    /**
     * A violating message is logged and shows the warning modal; otherwise it is sent immediately.
     * The view event is logged before the modal appears.
     */
    private fun touChecks(messageInput : String) {
        if (isTOUViolationMessage(messageInput,
            metaDataViewModel.getMessageTouConfig(), requireContext())) {
            touVysionEvent(
                "messages-directmessage-sendmessage-warningpopup",
                "view",
                "Warning Message",
                messageInput
            )
            messageSendTouModal(requireContext()) {
                when (it) {
                    is SendTouAction.CancelSend -> {
                        // Cancel clears the box, which runs afterTextChanged with empty text and
                        // disables the send button.
                        binding.sendMsgComponent.etMessage.setText("")
                        touVysionEvent(
                            "messages-directmessage-sendmessage-warningpopup-cancel",
                            "click",
                            "Warning Message - Cancel Button",
                            messageInput
                        )
                    }
                    is SendTouAction.ContinueAnyway -> {
                        // Continue Anyway sends the captured messageInput first and logs the click
                        // afterwards.
                        proceedWithSendingMessage(messageInput)
                        touVysionEvent(
                            "messages-directmessage-sendmessage-warningpopup-continueanyway",
                            "click",
                            "Warning Message - Continue Anyway Button",
                            messageInput
                        )
                    }
                    else -> {}
                }
            }
        } else {
            proceedWithSendingMessage(messageInput)
        }
    }

    /**
     * Every TOU event shares the "member" page and the same extraInfo text; only the name, action,
     * component and content vary.
     */
    private fun touVysionEvent(eventNameMessageTouWarning : String, action : String,
                               componentWarningTou : String, messageContent : String) {
        vysionEventsViewModel.logVysionEventTou(
            eventName = eventNameMessageTouWarning,
            component = componentWarningTou,
            page = "member",
            action = action,
            extraInfo = "In message pop-up after user clicks send with a message containing violating material.",
            messageContent = messageContent)
    }

    /**
     * Without a connection only a snackbar shows and the typed text stays in the box.
     */
    private fun proceedWithSendingMessage(messageInput : String) {
        if (CommonFunctions.isConnected(requireActivity())) {
            // The progress dialog stays open until collectUiState handles an error or
            // successfullySendMSG dismisses it.
            CommonUtility.showProgressDialog(requireContext())
            messageConversationViewModel.sendMessageAPI(
                metaDataViewModel.getUserUID(),
                messageInput,
                false,
                true
            )
            // The box is cleared as soon as the request is issued, before any result arrives.
            binding.sendMsgComponent.etMessage.setText("")
        } else {
            CommonUtility.showSnackBar(requireView(), Constants.INTERNET_MESSAGE)
        }
    }

    /**
     * Both empty overrides are required by TextWatcher; only afterTextChanged does work.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Up to 5000 characters keeps send fully opaque and clickable with the counter hidden. For
     * example, 5001 characters shows the counter in the error color and dims and disables send.
     * Empty text disables and dims send and hides the counter.
     */
    override fun afterTextChanged(editableChar: Editable) {
        with(binding.sendMsgComponent) {
            if (editableChar.isNotEmpty()) {
                ivSend.visible()
                if (editableChar.length > 5000) {
                    tvCount.visible()
                    ivSend.alpha = 0.4f
                    ivSend.disableClickable()
                    tvCount.setTextColorRes(requireContext(), R.color.error_color)
                } else {
                    tvCount.gone()
                    ivSend.alpha = 1.0f
                    ivSend.enableClickable()
                    tvCount.setTextColorRes(requireContext(), R.color.disabled_button_text_color)
                }
            } else {
                ivSend.disableClickable()
                ivSend.alpha = 0.4f
                tvCount.gone()
            }
        }
    }
}
