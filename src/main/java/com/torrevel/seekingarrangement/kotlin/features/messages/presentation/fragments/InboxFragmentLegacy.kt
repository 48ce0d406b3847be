package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentMessagesChildBinding
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.CustomSwipeHelper
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.ProfileStatusViewModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel.MemberProfileViewModelNew
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.openConversationDeleteDialog
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.RedShieldModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.FilterModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.listener.DeleteConversationDialog
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.ItemClickedState
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageConversationViewModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageFiltersViewModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessagesViewModel
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.adapters.MessagesAdapterLegacy
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.adapters.MessagesListInteraction
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog.sensitiveContentModal
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog.SensitiveContentModalAction
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.InboxViewModel
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.LegacyMessagesViewModel
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.MessageListUiState
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.RefreshDataOnPageChange
import com.torrevel.seekingarrangement.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class InboxFragmentLegacy : Hilt_InboxFragmentLegacy(), MessagesListInteraction, View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener, CompoundButton.OnCheckedChangeListener,
    TextView.OnEditorActionListener {

    /**
     * All view models are scoped to the activity, so other fragments in it share their state and
     * it outlives this fragment's view.
     */
    internal val inboxViewModel: InboxViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val messageConversationViewModel: MessageConversationViewModel by activityViewModels()
    private val messagesViewModel: MessagesViewModel by activityViewModels()
    private val memberProfileViewModel: MemberProfileViewModelNew by activityViewModels()
    internal val legacyMessagesViewModel: LegacyMessagesViewModel by activityViewModels()
    internal val messageFiltersViewModel: MessageFiltersViewModel by activityViewModels()
    private val profileStatusViewModel: ProfileStatusViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()

    private lateinit var customSwipeHelper: CustomSwipeHelper

    lateinit var binding: FragmentMessagesChildBinding
    private var lLayout: LinearLayoutManager? = null

    internal var messagesAdapterLegacy: MessagesAdapterLegacy? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached here because the fragment attaches it to the container itself.
        binding = FragmentMessagesChildBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    private fun initialize() {
        binding.btBrowsemembers.setOnClickListener(this)
        binding.layNoconnection.buttonRetry.setOnClickListener(this)
        binding.swipeContainer.setOnRefreshListener(this)
        binding.switchShowUnreadOnly.setOnCheckedChangeListener(this)
        binding.editTextSearch.setOnEditorActionListener(this)
        setUpList()
        paginationListener()
        noNetworkUi()
        fetchData()
        collectUiState()
        enableSwipeToDelete()
    }

    private fun noNetworkUi(){
        // The empty-conversations layout is hidden so it does not appear together with the offline
        // layout.
        if (!CommonFunctions.isConnected(requireContext())){
            binding.layNoconnection.root.visible()
            binding.layNoConversations.gone()
        }
    }

    private fun collectUiState() {
        // Each collect suspends, so every flow gets its own coroutine. Both are tied to the view
        // lifecycle and stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            inboxViewModel.inboxUiState.collect(inboxUiStateCollector())
        }
        viewLifecycleOwner.lifecycleScope.launch {
            legacyMessagesViewModel.refreshDataState.collect(refreshDataStateCollector())
        }
    }

    private fun inboxUiStateCollector() = InboxFragmentLegacyUiStateCollector(this)

    private fun refreshDataStateCollector() = InboxFragmentLegacyRefreshCollector(this)

    private fun filterModelCollector() = InboxFragmentLegacyFiltersCollector(this)

    internal fun observeMessageFiltersData() {
        viewLifecycleOwner.lifecycleScope.launch {
            inboxViewModel.lastPersistedFiltersState.collect(filterModelCollector())
        }
    }

    internal fun fetchUserProfile() {
        profileStatusViewModel.getUserProfileStatus(metaDataViewModel.getUserUID())
    }

    internal fun noDataUiState() {
        binding.swipeContainer.isRefreshing = false
        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.clearAnimation()
        binding.shimmerViewContainer.gone()
        binding.rvListMessages.gone()
        binding.layNoConversations.visible()
        // With search text entered, the empty state names the search term and the button clears
        // the search. Without it, the button opens member search.
        if (isTextSearchApplied()) {
            val searchedText = binding.editTextSearch.editableText.toString()
            binding.tvNoconvDesc.visible()
            binding.tvNoconv.text = getString(R.string.no_msg_no_search_title)
            // The search term is added after the description text with a single space.
            binding.tvNoconvDesc.text = getString(R.string.no_msg_no_search_desc) + " " + searchedText
            binding.btBrowsemembers.setText(R.string.no_msg_no_search_btn)
        } else {
            binding.tvNoconvDesc.gone()
            binding.tvNoconv.text = getString(R.string.no_msg_inbox_title)
            binding.btBrowsemembers.setText(R.string.no_msg_inbox_btn)
        }
    }

    private fun isTextSearchApplied(): Boolean {
        return binding.editTextSearch.editableText.toString().isNotEmpty()
    }

    internal fun displayDataUiState() {
        try {
            binding.swipeContainer.isRefreshing = false
            binding.swipeContainer.visible()
            binding.rvListMessages.visible()
            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerViewContainer.clearAnimation()
            binding.shimmerViewContainer.gone()
            binding.layNoConversations.gone()
        } catch (e: Exception) {
            // Exceptions are ignored here
        }
    }

    internal fun fetchData() {
        if (CommonFunctions.isConnected(requireContext())) {
            binding.layNoconnection.root.gone()
            inboxViewModel.fetchInboxData(
                metaDataViewModel.getUserUID(),
                binding.switchShowUnreadOnly.isChecked, binding.editTextSearch.editableText.toString()
            ) { messageFiltersViewModel.updateIsFiltersRefreshed(true) }
        } else {
            // Offline, no request is sent and the no-connection layout is shown instead.
            binding.swipeContainer.isRefreshing = false
            noNetworkUi()
        }
    }

    internal fun resetPaginationState() {
        inboxViewModel.setPaginating(false)
        binding.pbPaginate.gone()
    }

    internal fun showHideShimmer(show: Boolean) {
        if (show) {
            binding.shimmerViewContainer.visible()
            binding.shimmerViewContainer.startShimmer()
            binding.layNoConversations.gone()
            showHideDataList(false)
        } else {
            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerViewContainer.gone()
        }
    }

    private fun showHideDataList(show: Boolean) {
        if (show) {
            binding.swipeContainer.visible()
            binding.rvListMessages.visible()
        } else {
            binding.swipeContainer.gone()
            binding.rvListMessages.gone()
        }
    }

    private fun setUpList() {
        binding.swipeContainer.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.primary_color),
            ContextCompat.getColor(requireContext(), R.color.diamond),
            ContextCompat.getColor(requireContext(), R.color.green_uname)
        )
        lLayout = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        messagesAdapterLegacy = MessagesAdapterLegacy(
            mContext = requireContext(),
            isStandardGenerous = metaDataViewModel.userIsStandardAndGenerous(),
            interaction = this

        )

        with(binding.rvListMessages) {
            layoutManager = lLayout
            setHasFixedSize(true)
            adapter = messagesAdapterLegacy
        }
    }

    private fun paginationListener() {
        binding.rvListMessages.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // childCount is the number of rows on screen. itemCount is the number of rows in
                // the adapter.
                val totalItemCount = lLayout?.childCount ?: 0
                val totalItemCounter = lLayout?.itemCount ?: 0
                val firstVisibleItemPosition = lLayout?.findFirstVisibleItemPosition() ?: 0

                // Load the next page once the end of the list is reached
                if (dy > 0 && !inboxViewModel.state.paginating &&
                    totalItemCount + firstVisibleItemPosition >= totalItemCounter
                ) {
                    // fetch data
                    if (CommonFunctions.isConnected(requireContext())) {
                        // The progress bar is shown and the page number advanced before the fetch,
                        // so the request asks for the next page.
                        setPaginationData()
                        // The flag is set before fetchData so the Loading state that follows
                        // leaves the shimmer off and keeps the rows already shown.
                        inboxViewModel.setPaginating(true)
                        fetchData()
                    } else {
                        CommonFunctions.seekingSnackBar(
                            requireView(),
                            Constants.INTERNET_MESSAGE,
                            BarType.ERROR
                        )
                    }
                }
            }
        })
    }

    private fun enableSwipeToDelete() {
        customSwipeHelper = InboxFragmentLegacySwipeHelper(this, requireContext(), binding.rvListMessages)

        val itemTouchHelper = ItemTouchHelper(customSwipeHelper)
        itemTouchHelper.attachToRecyclerView(binding.rvListMessages)

    }

    internal fun showDialogForDeleteConversation(i: Int, memberUID: String) {
        requireContext().openConversationDeleteDialog(object : DeleteConversationDialog {
            override fun deleteConversationTapping() {
                // The row is removed from the local list and the adapter is refreshed right after,
                // so it vanishes without waiting for the delete request.
                inboxViewModel.state.data.removeAt(i)
                messagesViewModel.deleteUserConversation(
                    metaDataViewModel.getUserUID(), memberUID
                )
                messagesAdapterLegacy?.setData(inboxViewModel.state.data)
            }

            override fun cancelConversationTapping() {
                // Cancelling slides the swiped row back closed, because the underlay button leaves
                // it open.
                customSwipeHelper.closeSwipedItem(i)
            }

        })
    }

    private fun setPaginationData() {
        binding.pbPaginate.visible()
        inboxViewModel.updatePageNumber()
    }

    override fun openChat(item: MemberInfoAndConversationUidModel) {
        messagesViewModel.resetDeleteConversation()
        messageConversationViewModel.setMemberUID(item.memberUID)
        messageConversationViewModel.resetPreviousMessageDate()
        inboxViewModel.setStatusToRead(item)
        messagesViewModel.setItemClickedState(ItemClickedState.ClickedOnItem("inbox"))
        try {
            // navigate throws IllegalArgumentException when the current destination has no such
            // action, for example after a quick second tap has already left this screen. That case
            // is ignored.
            if (this.isAdded && this.view != null) {
                findNavController().navigate(
                    R.id.action_from_messagesFragment_to_chatFragment,
                    bundleOf(
                        "from" to "inbox"
                    )
                )
            }
        } catch (ignored: IllegalArgumentException) {
        }
    }

    override fun redShield(item: MemberInfoAndConversationUidModel) {
        vysionEventsViewModel.logVysionEvent(
            "Messages-inbox-message-red-shield",
            "Red Shield",
            "Messages",
            "click",
            "inbox messages red shield"
        )
        sensitiveContentModal(requireActivity()){ action ->
            if (action == SensitiveContentModalAction.Report) {
                navigateToReportPage(item.memberUID)
                vysionEventsViewModel.logVysionEvent(
                    "Messages-inbox-redshield-report-user",
                    "Report User",
                    "Messages",
                    "click",
                    "inbox messages red shield report user"
                )
            } else if (action == SensitiveContentModalAction.Acknowledge) {
                vysionEventsViewModel.logVysionEvent(
                    "Messages-inbox-redshield-Acknowledge-button",
                    "Acknowledge Button",
                    "Messages",
                    "Abandon",
                    "inbox messages red shield"
                )
                legacyMessagesViewModel.acknowledgeRedShield(
                    metaDataViewModel.getUserUID(),
                    item.conversationUID,
                    item.lastMessageUid,
                )
                // The item is changed in place so the shield is cleared without a refetch. The
                // whole adapter is notified because the item's position is not known here.
                item.redShieldModel = RedShieldModel(false, true)
                messagesAdapterLegacy?.notifyDataSetChanged()
            } else if (action == SensitiveContentModalAction.CloseX) {
                vysionEventsViewModel.logVysionEvent(
                    "Messages-inbox-red-shield-x-button",
                    "X Button",
                    "Messages",
                    "Abandon",
                    "inbox messages red shield"
                )
            }
        }
    }

    private fun navigateToReportPage(memberUID: String) {
        legacyMessagesViewModel.setStateToRedirect(memberUID = memberUID)
    }

    override fun openMemberProfile(item: MemberInfoAndConversationUidModel) {
        memberProfileViewModel.resetState()
        messageConversationViewModel.setMemberUID(item.memberUID)
        memberProfileViewModel.setProfileMemberUID(item.memberUID)
        requireParentFragment().findNavController().navigate(
            R.id.action_from_messagesFragment_to_memberProfileFragment,
            bundleOf("source" to "Messages")
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_browsemembers -> {
                // The button has two roles that match the empty-state text set in noDataUiState.
                if (isTextSearchApplied()) {
                    binding.layNoConversations.gone()
                    inboxViewModel.resetData()
                    clearSearchTerm()
                    resetDataAndInvalidate()
                    fetchData()
                } else {
                    requireParentFragment().findNavController().navigate(R.id.action_from_messagesFragment_to_searchFragment)
                }
            }
            R.id.buttonRetry -> fetchData()
        }
    }

    private fun clearSearchTerm() {
        // Once the field is empty, isTextSearchApplied returns false and the next fetch has no
        // search term.
        binding.editTextSearch.setText("")
    }

    override fun onRefresh() {
        // The flag is set before the reset and fetch so the view model sees it for this request.
        inboxViewModel.setPullToRefresh(true)
        resetDataAndInvalidate()
        fetchData()
    }

    internal fun resetDataAndInvalidate(){
        inboxViewModel.resetData()
        messagesAdapterLegacy?.resetData()
    }

    /**
     * Changing the unread switch refetches from the start, and fetchData reads the new checked
     * state.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        resetDataAndInvalidate()
        fetchData()
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Done action starts a search and consumes the event. Other actions return false
        // so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            resetDataAndInvalidate()
            fetchData()
            return true
        }
        return false
    }

}
