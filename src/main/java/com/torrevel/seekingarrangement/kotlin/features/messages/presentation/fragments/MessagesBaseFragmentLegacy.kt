/*
 * Runs the messages screen: a four-page ViewPager2 (Inbox, Sent, Archived, Filtered) bound to a
 * tab strip, with a filter button and a shield button in the header. Swiping is turned off, so the
 * page changes only through tab taps or the shared view model's setTab flow. Each change stores
 * the position in the view model, asks it to refresh that page, and shows the filter button only
 * on Inbox and Filtered. The filter button opens the filters screen for premium users and
 * otherwise a restriction screen or dialog. The shield button logs an event and opens a modal
 * whose choice leads to a web page, a help screen or a feedback screen.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments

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
import com.google.android.material.tabs.TabLayoutMediator
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentMessagesBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.activities.WebViewActivity
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.pageradapter.ViewPagerAdapter
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.getTabName
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog.BlueShieldAction
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog.blueShieldModal
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.LegacyMessagesViewModel
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.RefreshDataOnPageChange
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.ReportRedirectionState
import com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets.RedirectType
import com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets.openAttractiveUserBottomDialog
import com.torrevel.seekingarrangement.views.activities.RateAppSendFeedbackActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * One onClick serves both header buttons, told apart by view id, because the class itself is the
 * click listener set on each of them.
 */
@AndroidEntryPoint(Fragment::class)
class MessagesBaseFragmentLegacy : Hilt_MessagesBaseFragmentLegacy(), View.OnClickListener {

    /**
     * Set in onCreateView. Because it is lateinit, reading it before then throws.
     */
    lateinit var binding: FragmentMessagesBinding
    /**
     * activityViewModels scopes these to the host activity, so any fragment of that activity
     * asking for the same type gets the same instance.
     */
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()

    /**
     * Because this is scoped to the activity, selectedTabPosition and the flows outlive this
     * fragment's view and are shared with the child pages.
     */
    internal val viewModel: LegacyMessagesViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMessagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        announcementNagBar()
    }

    private fun announcementNagBar() {
        (requireActivity() as SaHostActivity).nagBarDisplayCriteria()
    }

    private fun initialize() {
        binding.imageButtonFilter.setOnClickListener(this)
        binding.imageButtonShield.setOnClickListener(this)
        // The adapter is set before the collectors start, so the setCurrentItem call in the setTab
        // collector has pages to move to.
        setViewPagerAdapter()
        collectUiState()
        touChecks()
    }

    private fun touChecks() {
        if (metaDataViewModel.isTouEnabled()) {
            binding.imageButtonShield.visible()
        } else {
            binding.imageButtonShield.gone()
        }
    }

    private fun collectUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector runs until the view lifecycle scope is cancelled when the view is
            // destroyed. Only Inbox is acted on here, and every other value is ignored.
            viewModel.setTab.collect {
                if (it is RefreshDataOnPageChange.Inbox) {
                    // The position is stored before the pager moves. The page callback returns
                    // early when the new page equals viewModel.selectedTabPosition, so storing 0
                    // first keeps it from issuing a second Inbox refresh.
                    viewModel.updateSelectedTabPosition(0)
                    binding.viewpagerM.setCurrentItem(viewModel.selectedTabPosition)
                    showHideFilters(true)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.redirectToReport.collect {
                when (it) {
                    is ReportRedirectionState.None -> {
                    }

                    is ReportRedirectionState.Redirect -> {
                        // Passes the reported member's UID under the key memberId.
                        findNavController().navigate(
                            R.id.action_from_message_base_to_reportMemberFragment,
                            bundleOf("memberId" to it.memberUID)
                        )
                        // Clearing the state after navigating keeps a replayed Redirect from
                        // navigating again when this collector restarts on a recreated view.
                        viewModel.resetRedirectState()
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.openMessageFilterExplicitly.collect {
                if (it) {
                    messageFilterRedirection()
                    // Sets the request back to false once handled, so the filter is opened once
                    // per request.
                    viewModel.messageFilterState(false)
                }
            }
        }
    }

    /**
     * Registered in setViewPagerAdapter. This reacts to tab taps and to programmatic
     * setCurrentItem calls alike.
     */
    private var pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Re-selecting the stored position does nothing, which blocks duplicate refreshes.
            if (position == viewModel.selectedTabPosition) {
                return
            }
            viewModel.updateSelectedTabPosition(position)
            // For example, position 1 stores 1, refreshes Sent and hides the filter. Any position
            // above 3 is stored but triggers no refresh.
            when (position) {
                0 -> {
                    viewModel.refreshPage(RefreshDataOnPageChange.Inbox)
                    showHideFilters(true)
                }

                1 -> {
                    viewModel.refreshPage(RefreshDataOnPageChange.Sent)
                    showHideFilters(false)
                }

                2 -> {
                    viewModel.refreshPage(RefreshDataOnPageChange.Archived)
                    showHideFilters(false)
                }

                3 -> {
                    viewModel.refreshPage(RefreshDataOnPageChange.Filtered)
                    showHideFilters(true)
                }
            }
        }
    }

    private fun setViewPagerAdapter() {
        // The tab titles below assume provideMessagesTabs returns four pages in Inbox, Sent,
        // Archived, Filtered order.
        binding.viewpagerM.adapter = ViewPagerAdapter(this, viewModel.provideMessagesTabs())
        // Keeps one page on each side of the current one alive.
        binding.viewpagerM.offscreenPageLimit = 1
        // attach must come after the adapter is set, or TabLayoutMediator throws. It keeps tab
        // selection and pager position in sync.
        TabLayoutMediator(binding.tabsM, binding.viewpagerM) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = getString(R.string.inbox_tab)
                }

                1 -> {
                    tab.text = getString(R.string.sent_tab)
                }

                2 -> {
                    tab.text = getString(R.string.archive_tab)
                }

                3 -> {
                    tab.text = getString(R.string.filtered_tab)
                }
            }
        }.attach()
        binding.viewpagerM.registerOnPageChangeCallback(pageChangeCallback)

        // Filters are hidden on the Sent and Archived tabs
        if (binding.viewpagerM.currentItem != 1 && binding.viewpagerM.currentItem != 2) {
            showHideFilters(true)
        } else {
            showHideFilters(false)
        }
        // Swiping is blocked, but tab taps still change pages through the mediator.
        binding.viewpagerM.isUserInputEnabled = false
    }

    private fun showHideFilters(shouldShow: Boolean) {
        val filter = binding.imageButtonFilter
        if (shouldShow) {
            filter.visible(true)
        } else {
            filter.gone(true)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.image_button_filter -> {
                messageFilterRedirection()
            }

            R.id.image_button_shield -> {
                // The selected tab's name feeds both the event key and its description.
                val pageName = getTabName(viewModel.selectedTabPosition)
                vysionEventsViewModel.logVysionEvent(
                    "Messages-$pageName-message-blue-shield",
                    "Blue Shield",
                    "Messages",
                    "click",
                    "$pageName messages blue shield"
                )
                // The lambda gets the user's choice from the modal. Any action not matched below
                // is logged as an abandon event.
                blueShieldModal(requireContext()) { action ->
                    if (action == BlueShieldAction.Faq) {
                        // The FAQ opens in the in-app WebViewActivity, with the page given by the
                        // link extra. Tips, the anti-trafficking page and the blog open in a
                        // custom tab through openBrowser.
                        val intent = Intent(requireContext(), WebViewActivity::class.java)
                        intent.putExtra("from", "help")
                        intent.putExtra("link", "https://www.datingapp.example/help/mobile-faq/")
                        startActivity(intent)
                    } else if (action == BlueShieldAction.DatingTips) {
                        openBrowser("https://www.datingapp.example/safety/safe-dating-tips")
                    } else if (action == BlueShieldAction.AntiTrafficking) {
                        openBrowser("https://www.datingapp.example/advocacy/anti-sex-trafficking")
                    } else if (action == BlueShieldAction.ReadOurBlog) {
                        openBrowser("https://blog.datingapp.example")
                    } else if (action == BlueShieldAction.SubmitCustomerSupportTicket) {
                        // The support-ticket choice opens the feedback activity, tagged with the
                        // same from extra as the FAQ.
                        val intent = Intent(requireContext(), RateAppSendFeedbackActivity::class.java)
                        intent.putExtra("from", "help")
                        startActivity(intent)
                    } else {
                        vysionEventsViewModel.logVysionEvent(
                            "Messages-${getTabName(viewModel.selectedTabPosition)}-blue-shield-x-button",
                            "X Button",
                            "Messages",
                            "Abandon",
                            "${getTabName(viewModel.selectedTabPosition)} messages blue shield"
                        )
                    }
                }
            }
        }
    }

    private fun openBrowser(link: String) {
        CommonFunctions.openInCustomTab(requireActivity(), link, "Messaging")
    }

    internal fun messageFilterRedirection() {
        // Premium users go straight to the filters screen. All other users go through
        // messageFilterRestrictions.
        if (metaDataViewModel.isPremium()) {
            findNavController().navigate(R.id.action_from_messagesFragment_to_messageFiltersFragment)
        } else {
            messageFilterRestrictions()
        }
    }

    private fun messageFilterRestrictions() {
        // Decision table: a non-attractive account goes to the restriction info screen, and so
        // does an attractive account when shouldShowMessagePremiumUpgrade is true. An attractive
        // account where it is false gets the bottom dialog instead.
        if (metaDataViewModel.isAttractiveAccountType()) {
            if (metaDataViewModel.shouldShowMessagePremiumUpgrade()) {
                findNavController().navigate(R.id.action_from_messagesFragment_to_messageFilterRestrictionInfoFragment)
            } else {
                showAttractiveNonEligibilityDialog(metaDataViewModel.getGender())
            }
        } else {
            findNavController().navigate(R.id.action_from_messagesFragment_to_messageFilterRestrictionInfoFragment)
        }
    }

    private fun showAttractiveNonEligibilityDialog(sex: String) {
        // The gender string is compared to male case-insensitively to give the dialog a boolean.
        requireActivity().openAttractiveUserBottomDialog(
            requireActivity(),
            false, RedirectType.MESSAGE,
            sex.equals("male", true),
            metaDataViewModel.reqProfileCompletion()
        ) {
            // Runs when the dialog's action is taken. window is accessed with ?. so a missing
            // window skips the flag change.
            requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            findNavController().navigate(R.id.action_from_seekingFragment_to_editProfileBaseFragment)
        }
    }
}
