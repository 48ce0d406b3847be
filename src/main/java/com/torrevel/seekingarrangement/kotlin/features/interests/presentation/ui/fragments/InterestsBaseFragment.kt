/*
 * Runs the interests screen: a three-tab ViewPager2 for viewed me, favorited me and my favorites,
 * backed by view models scoped to the host activity, plus handlers for actions on interest
 * entries. initialize registers the fragment as InterestsViewModel's interestInteractionListener,
 * so interaction callbacks sent through that view model reach onMessageTapped, onFavoriteTapped
 * and onProfileRedirectionClicked. A message tap first passes an eligibility check on account
 * metadata, then opens a send-message bottom sheet whose send button goes through a terms-of-use
 * check before sendMessageAPI. A favorite tap calls InterestsViewModel and then the view model of
 * the tab named by interestSelectedFragment. A profile tap logs an analytics event built by
 * getEventName and navigates with a source from collisionSourceData.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentInterestsBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.openActivity
import com.torrevel.seekingarrangement.kotlin.common.pageradapter.ViewPagerAdapter
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.kotlin.features.interests.data.repository.common.openSendMessageDialog
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.model.InterestModel
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.adapter.InterestInteraction
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.FavoritedMeViewModel
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.InterestsViewModel
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.MyFavoritesViewModel
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.RefreshDataOnPageChange
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.ViewedMeViewModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel.MemberProfileViewModelNew
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageConversationViewModel
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.common.isTOUViolationMessage
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog.messageSendTouModal
import com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets.RedirectType
import com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets.openAttractiveUserBottomDialog
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.MessageDialogButtonActionState
import com.torrevel.seekingarrangement.views.activities.PaymentsActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt takes its injection from the superclass Hilt_InterestsBaseFragment, and the annotation
 * names Fragment as the base class that superclass stands in for.
 */
@AndroidEntryPoint(Fragment::class)
class InterestsBaseFragment : Hilt_InterestsBaseFragment(),
    InterestInteraction {

    companion object {
        const val DEFAULT_FILTER = "viewed-me"
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentInterestsBinding

    /**
     * Overwritten by each openSendMessageDialog call, so it only ever refers to the latest sheet.
     */
    var dialogSendMessage: BottomSheetDialog? = null

    /**
     * Every view model below comes from the host activity, so the same instances are shared with
     * other fragments of that activity and outlive this fragment's view.
     */
    val viewModel: InterestsViewModel by activityViewModels()
    val messageConversationViewModel: MessageConversationViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val favoritedMeViewModel: FavoritedMeViewModel by activityViewModels()
    private val myFavoritesViewModel: MyFavoritesViewModel by activityViewModels()
    private val viewedMeViewModel: ViewedMeViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()
    private val memberProfileViewModel: MemberProfileViewModelNew by activityViewModels()

    /**
     * Refreshes only the tab the user moves to. Example: selectedTabPosition is 1 and the user
     * swipes to 2, so 2 is stored and MyFavorites is refreshed; a callback for page 1 while 1 is
     * stored returns at once; positions above 2 are stored but refresh nothing.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (position == viewModel.selectedTabPosition) {
                return
            }
            // The position is stored before the refresh, so any later callback for the same page
            // hits the early return above.
            viewModel.updateSelectedTabPosition(position)
            // The 0/1/2 order here matches the tab labels set in setViewPagerAdapter; changing one
            // order means changing the other.
            when (position) {
                0 -> {
                    viewModel.refreshPage(RefreshDataOnPageChange.ViewedMe)
                }

                1 -> {
                    viewModel.refreshPage(RefreshDataOnPageChange.FavoritedMe)
                }

                2 -> {
                    viewModel.refreshPage(RefreshDataOnPageChange.MyFavorites)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentInterestsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialize()
        announcementNagBar()

    }

    private fun initialize() {
        binding.tvUpgradenow.setOnClickListener {
            val intent = Intent(activity, PaymentsActivity::class.java)
            // The extra tells PaymentsActivity where it was opened from; openPaymentActivity sends
            // a different source for the message path.
            intent.putExtra("source", "Upgrade now' top banner")
            startActivity(intent)
        }
        setViewPagerAdapter()
        collectUiState()
        // Runs on every view creation, so the activity-scoped view model always points at the
        // current fragment instance.
        viewModel.interestInteractionListener = this
    }

    /**
     * The cast throws ClassCastException if the fragment is hosted by any activity other than
     * SaHostActivity.
     */
    private fun announcementNagBar() {
        (requireActivity() as SaHostActivity).nagBarDisplayCriteria()
    }

    override fun onResume() {
        super.onResume()
        Timber.e("OnResumeInterests")
        // Checked on each resume rather than once, so the expired-membership card follows the
        // metadata value at the time the screen returns.
        showMemExpired(metaDataViewModel.showMemberExpired())
    }

    private fun showMemExpired(showMemberExpiredCard: Boolean) {
         if (showMemberExpiredCard) binding.membox.visible() else binding.membox.gone()
    }

    private fun collectUiState() {
        // collect suspends until its flow ends, so each flow needs its own coroutine; the view's
        // lifecycle scope cancels all three when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            messageConversationViewModel.sendChatMessageStates.collect(
                ChatMessageStateCollector(this@InterestsBaseFragment)
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            messageConversationViewModel.userAgreementPageRedirectionState.collect(
                ResetAgreementCollector(this@InterestsBaseFragment)
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.handleMemberProfileActionInterestState.collect(
                FavoriteActionCollector(this@InterestsBaseFragment)
            )
        }
    }

    private fun setViewPagerAdapter() {
        binding.viewpagerInterests.adapter =
            ViewPagerAdapter(this, viewModel.provideInterestTabs())
        // With three pages, a limit of 2 keeps every page within reach of the current one, so no
        // tab's view is torn down while swiping.
        binding.viewpagerInterests.offscreenPageLimit = 2
        // The mediator syncs tab selection with the pager; a position outside 0..2 would get a tab
        // with no text.
        TabLayoutMediator(binding.tabsInterests, binding.viewpagerInterests) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = getString(R.string.viewed_me_tab)
                }

                1 -> {
                    tab.text = getString(R.string.favorited_me_tab)
                }

                2 -> {
                    tab.text = getString(R.string.my_fav_tab)
                }
            }
        }.attach()
        binding.viewpagerInterests.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Picks an action by account type. Generous: premium opens the message sheet, otherwise
     * payments open. Attractive: the rules depend on anyMemberCanUpgrade, and a failed rule shows
     * the non-eligibility sheet. An account of neither type gets no response. Example: attractive,
     * upgrades allowed, not premium, activated, reqProfileCompletion true, so the sheet opens.
     */
    override fun onMessageTapped(interestModel: InterestModel) {
        if (metaDataViewModel.isGenerousAccountType()) {
            if (metaDataViewModel.isPremium()) {
                openSendMessageDialog(interestModel)
            } else {
                // Non-premium generous members are sent to the payment page
                openPaymentActivity()
            }
        } else if (metaDataViewModel.isAttractiveAccountType()) {
            if (metaDataViewModel.anyMemberCanUpgrade()) {
                // && binds tighter than ||, so this reads as premium, or activated and
                // reqProfileCompletion together.
                if (metaDataViewModel.isPremium() || metaDataViewModel.isProfileActivated() && metaDataViewModel.reqProfileCompletion()) {
                    openSendMessageDialog(interestModel)
                } else {
                    showAttractiveNonEligibilityDialog(interestModel.sex)
                }

            } else {
                // Taken together, these two branches open the sheet whenever the profile is
                // approved and activated.
                if (metaDataViewModel.isPremium() && metaDataViewModel.isProfileActivated() && metaDataViewModel.isApproved()) {
                    openSendMessageDialog(interestModel)
                } else if (metaDataViewModel.isApproved() && metaDataViewModel.isProfileActivated()) {
                    openSendMessageDialog(interestModel)
                } else {
                    showAttractiveNonEligibilityDialog(interestModel.sex)
                }

            }
        }
    }

    /**
     * Kotlin's String?.equals returns false for a null sex, so a missing value is treated as not
     * male.
     */
    private fun showAttractiveNonEligibilityDialog(sex: String?) {
        requireActivity().openAttractiveUserBottomDialog(
            requireActivity(),
            false,
            RedirectType.MESSAGE,
            sex.equals("male", true),
            metaDataViewModel.reqProfileCompletion()
        ) {
            // Leave fullscreen before opening the profile editor
            requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // navigate throws IllegalArgumentException if the current destination has no such
            // action, for example when the interests fragment is no longer on top.
            findNavController().navigate(R.id.action_from_interestsFragment_to_editProfileBaseFragment)
        }
    }

    private fun openPaymentActivity() {
        requireActivity().openActivity(
            PaymentsActivity::class.java, bundleOf(
                "source" to "Send message - Interests"
            )
        )
    }

    /**
     * Primes the shared view models before showing the sheet: the member UID, the conversation
     * lookup and the etiquette-agreement redirection. A null memberUid becomes an empty string in
     * all three uses.
     */
    private fun openSendMessageDialog(
        interestModel: InterestModel
    ) {
        // The chat and profile navigations below pass no arguments, so the UID stored here in the
        // activity-scoped view models is the only member identity this fragment hands on.
        messageConversationViewModel.setMemberUID(interestModel.memberUid ?: "")
        memberProfileViewModel.profileMemberUID = interestModel.memberUid ?: ""

        messageConversationViewModel.fetchConversationID(
            metaDataViewModel.getUserUID(),
            interestModel.memberUid ?: ""
        )

        messageConversationViewModel.userAgreementPageRedirection(metaDataViewModel.isMemberEtiquetteAgreed())

        dialogSendMessage = requireActivity().openSendMessageDialog(
            interestsItem = interestModel,
            buttonClickListener = {
                when (it) {
                    is MessageDialogButtonActionState.SendMessage -> {
                        // Each lambda builds an action around the sheet's state and invokes it at
                        // once; touChecks decides which one runs, and when.
                        touChecks(
                            it.message,
                            {
                                SendMessageDisableAction(it)()
                            },
                            {
                                ClearEditBoxAction(it)()
                            }
                        )

                    }

                    is MessageDialogButtonActionState.ChatRedirection -> {
                        findNavController().navigate(
                            R.id.action_from_interestsFragment_to_chatFragment,
                        )
                    }

                    is MessageDialogButtonActionState.MemberProfileRedirection -> {
                        findNavController().navigate(
                            R.id.action_from_interestsFragment_to_memberProfileFragment
                        )
                    }
                }
            },
            bindingModifier = {
                viewLifecycleOwner.lifecycleScope.launch {

                    // Runs in the view's lifecycle scope, so this collection stops when the
                    // fragment's view is destroyed.
                    collectFetchConversation(it)
                }
            }
        )
    }


    /**
     * Example: a clean message runs success and then sendMessage straight away; a violating one
     * logs a view event and shows the warning modal, and nothing is sent unless the user picks
     * continue in that modal.
     */
    private fun touChecks(inputString: String, success: () -> Unit, cancel: () -> Unit) {
        val messageTouConfig = metaDataViewModel.getMessageTouConfig()
        if (isTOUViolationMessage(inputString, messageTouConfig, requireContext())) {
            touVysionEvent(
                "messages-directmessage-sendmessage-warningpopup",
                "view",
                "Warning Message",
                inputString
            )

            messageSendTouModal(
                requireContext(),
                InterestsBaseFragmentTouChecks1(cancel, this, inputString, success)
            )
        } else {
            success()
            sendMessage(inputString)
        }
    }

    /**
     * The page and description are fixed; a null messageContent is logged as an empty string.
     */
    fun touVysionEvent(
        eventNameMessageTouWarning: String,
        action: String,
        componentWarningTou: String,
        messageContent: String?
    ) {
        vysionEventsViewModel.logVysionEventTou(
            eventNameMessageTouWarning,
            componentWarningTou,
            "interests",
            action,
            "In message pop-up after user clicks send with a message containing violating material.",
            messageContent.orEmpty()
        )
    }

    /**
     * Uses the fragment's lifecycleScope rather than the view's, so a send started just before the
     * view is destroyed keeps running while the fragment exists.
     */
    fun sendMessage(inputString: String) {
        lifecycleScope.launch {
            messageConversationViewModel.sendMessageAPI(
                metaDataViewModel.getUserUID(),
                inputString,
                false,
                false
            )
        }
    }


    override fun onFavoriteTapped(
        interestModel: InterestModel
    ) {
        if (interestModel.myFavorite) {
            // A null memberUid skips the add or remove call, but the tab list below is still
            // updated.
            interestModel.memberUid?.let { viewModel.removeFavorite(it) }
        } else {
            interestModel.memberUid?.let { viewModel.addToFavorite(it) }
        }
        // isFavorite is the state before the tap: a favorite that was just removed is passed as
        // true.
        handleUserFavorite(interestModel, interestModel.myFavorite, false)
    }

    fun handleUserFavorite(
        interestModel: InterestModel,
        isFavorite: Boolean,
        isHideProfile: Boolean
    ) {
        // Any value other than the three listed leaves every tab unchanged; isHideProfile removes
        // the entry instead of updating it.
        when (viewModel.interestSelectedFragment) {
            "favoritedme" -> {
                if (isHideProfile)
                    favoritedMeViewModel.removeFavoriteMeProfile(interestModel)
                else favoritedMeViewModel.updateSelection(
                    interestModel,
                    isFavorite
                )
            }

            "viewed" -> {
                if (isHideProfile)
                    viewedMeViewModel.removeMyFavoriteProfile(interestModel)
                else viewedMeViewModel.updateSelection(
                    interestModel,
                    isFavorite
                )

            }

            "myfavorites" -> {
                if (isHideProfile)
                    myFavoritesViewModel.removeMyFavoriteProfile(interestModel)
                else myFavoritesViewModel.updateSelection(
                    interestModel,
                    isFavorite
                )

            }

        }
    }

    override fun onProfileRedirectionClicked(
        interestModel: InterestModel,
        source: String,
    ) {

        val eventName = getEventName(source)
        vysionEventsViewModel.logVysionEvent(
            eventName.eventName,
            eventName.component,
            eventName.page,
            eventName.action,
            eventName.extraInfo
        )
        // The reset runs before the new UID is set, so it cannot clear the UID this tap needs.
        memberProfileViewModel.resetState()
        memberProfileViewModel.profileMemberUID = interestModel.memberUid ?: ""
        // Example: source "Viewed Me" sends collisionSource "viewed_me_tab", "Favorited Me" keeps
        // its text, and any other source sends an empty string.
        findNavController().navigate(
            R.id.action_from_interestsFragment_to_memberProfileFragment,
            bundleOf(
                "source" to source,
                "collisionType" to "Profile View",
                "collisionSource" to collisionSourceData(
                    source
                ), "from" to "fromInterests"

            )
        )
    }
}

/** Maps an interests tab source to the analytics event sent when a profile is opened from it. */
fun getEventName(source: String): VysionEventModel {
    // Matching is exact and case-sensitive; any other source, including a misspelled one, gets the
    // favorites event.
    return when (source) {
        "Viewed Me" -> {
            VysionEventModel(
                eventName = "interests-viewedMe-viewProfile",
                component = "Viewed Me",
                page = "Viewed me",
                action = "click",
                extraInfo = "Viewed Me"
            )
        }
        "Favorited Me" -> {
            VysionEventModel(
                eventName = "interests-favoritedMe",
                component = "Favorited me",
                page = "Favorited me",
                action = "click",
                extraInfo = "Favorited Me"
            )
        }
        else -> VysionEventModel(
            eventName = "interests-favorites",
            component = "Favorites",
            page = "Favorites",
            action = "click",
            extraInfo = "My Favorites"
        )
    }
}

internal fun collisionSourceData(source: String?): String {
    // A null or unknown source maps to an empty string.
    return if (source == "Viewed Me") {
        "viewed_me_tab"
    } else if (source == "Favorited Me") {
        "Favorited Me"
    } else {
        ""
    }
}
