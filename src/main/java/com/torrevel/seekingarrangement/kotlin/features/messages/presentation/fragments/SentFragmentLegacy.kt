/*
 * Shows the current user's sent conversations as a paged list with shimmer, empty, offline and
 * error states. initialize wires every input to this class, then asks SentViewModel for data
 * filtered by the unread-only switch and the search text. Results arrive through sentUiState,
 * which a collector turns into the matching layout. A second collector reloads when
 * LegacyMessagesViewModel signals a Sent page change. Refresh, the switch, the search Done key and
 * reaching the list end all end in fetchData. Swipe-to-delete, row taps and the red-shield modal
 * all index into sentViewModel.state.data, the same list the adapter shows, and every view model
 * is activity-scoped and shared with the other fragments of that activity.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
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
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.ProfileStatusViewModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel.MemberProfileViewModelNew
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.openConversationDeleteDialog
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.RedShieldModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.listener.DeleteConversationDialog
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.ItemClickedState
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageConversationViewModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessagesViewModel
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.ERROR_MESSAGE_BLOCKED_DUE_TO_IDV
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.ERROR_MESSAGE_BLOCKED_DUE_TO_IDV_NEW
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.adapters.MessagesAdapterLegacy
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.adapters.MessagesListInteraction
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog.SensitiveContentModalAction
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog.sensitiveContentModal
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.LegacyMessagesViewModel
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.MessageListUiState
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.RefreshDataOnPageChange
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.SentViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt entry point that implements the click, refresh, switch and editor listener interfaces
 * itself, so initialize can register this instance for each view.
 */
@AndroidEntryPoint(Fragment::class)
class SentFragmentLegacy : Hilt_SentFragmentLegacy(), MessagesListInteraction, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
    CompoundButton.OnCheckedChangeListener, TextView.OnEditorActionListener {

    /**
     * Created in setUpList; the safe calls below turn any use before that into a no-op.
     */
    private var messagesAdapterLegacy: MessagesAdapterLegacy? = null
    /**
     * Assigned in enableSwipeToDelete during initialize; the delete dialog's cancel path uses it
     * to close the swiped row, so no swipe can reach it unset.
     */
    private lateinit var customSwipeHelper: CustomSwipeHelper

    /**
     * activityViewModels scopes each of these to the host activity, so their state outlives this
     * fragment's view and is shared with sibling fragments.
     */
    private val sentViewModel: SentViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val messageConversationViewModel: MessageConversationViewModel by activityViewModels()
    private val messagesViewModel: MessagesViewModel by activityViewModels()
    private val memberProfileViewModel: MemberProfileViewModelNew by activityViewModels()
    private val legacyMessagesViewModel: LegacyMessagesViewModel by activityViewModels()
    private val profileStatusViewModel: ProfileStatusViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()


    /**
     * Read by the scroll listener; until setUpList assigns it, the counts there fall back to 0.
     */
    private var lLayout: LinearLayoutManager? = null
    /**
     * Set in onCreateView; every view helper below reads it, so none may run before the view is
     * inflated.
     */
    lateinit var binding: FragmentMessagesChildBinding
    /**
     * Registers listeners, then builds the list and adapter before anything that touches them:
     * paging, the first load, state collection and finally the swipe helper, which attaches to the
     * already configured RecyclerView.
     */
    private fun initialize() {
        binding.btBrowsemembers.setOnClickListener(this)
        binding.layNoconnection.buttonRetry.setOnClickListener(this)
        binding.swipeContainer.setOnRefreshListener(this)
        binding.switchShowUnreadOnly.setOnCheckedChangeListener(this)
        binding.editTextSearch.setOnEditorActionListener(this)

        setUpList()
        paginationListener()
        fetchData()
        collectUiState()
        enableSwipeToDelete()
    }

    private fun collectUiState() {
        // Collected on the view lifecycle scope, so collection stops with the view and restarts
        // when initialize runs for a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            sentViewModel.sentUiState.collect {
                when (it) {
                    is MessageListUiState.Loading -> {
                        // Shimmer only covers the first page; for later pages it is hidden, and
                        // pbPaginate, shown in setPaginationData, indicates loading instead.
                        if (sentViewModel.isFirstPage()) {
                            showHideShimmer(true)
                        } else {
                            showHideShimmer(false)
                        }
                    }
                    is MessageListUiState.Success -> {
                        // Clearing the paginating flag here is what lets the next scroll to the
                        // end request another page.
                        resetPaginationState()
                        sentViewModel.setPullToRefresh(false)
                        // Uses the whole accumulated list held in the view model, not a payload of
                        // the Success value, so the adapter always receives every page loaded so
                        // far.
                        val listOfData = sentViewModel.state.data
                        if (listOfData.isNotEmpty()) {
                            displayDataUiState()
                            Timber.e("SIZE=" + listOfData.size)
                            messagesAdapterLegacy?.setData(listOfData)
                        } else {
                            noDataUiState()
                        }
                    }
                    is MessageListUiState.Error -> {
                        // The error path also clears pagination, so a failed page does not block
                        // later paging attempts.
                        resetPaginationState()
                        val errorCode = it.errorCode
                        // The two identity-verification codes trigger a profile-status fetch
                        // instead of an alert; any other code shows the server message in a
                        // dialog.
                        if (errorCode == ERROR_MESSAGE_BLOCKED_DUE_TO_IDV_NEW || errorCode == ERROR_MESSAGE_BLOCKED_DUE_TO_IDV) {
                            fetchUserProfile()
                        } else {
                            CommonUtility.showAlert(
                                requireContext(),
                                getString(R.string.error),
                                it.errorMessage
                            )
                        }
                    }
                }
            }
        }

        // Reloads from the first page when the Sent page-change signal arrives, then resets the
        // signal so that value does not stay set after it is handled.
        viewLifecycleOwner.lifecycleScope.launch {
            legacyMessagesViewModel.refreshDataState.collect {
                if (it is RefreshDataOnPageChange.Sent) {
                    resetDataAndInvalidate()
                    fetchData()
                    legacyMessagesViewModel.resetPageRefreshState()
                }
            }
        }
    }

    private fun fetchUserProfile() {
        // Requests status for the logged-in user; the result is not observed anywhere in this
        // class.
        profileStatusViewModel.getUserProfileStatus(metaDataViewModel.getUserUID())
    }

    /**
     * Empty state: stops the refresh spinner and shimmer, hides the list and shows the
     * no-conversations layout with one of two texts.
     */
    private fun noDataUiState() {
        binding.swipeContainer.isRefreshing = false
        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.clearAnimation()
        binding.shimmerViewContainer.gone()
        binding.rvListMessages.gone()
        binding.layNoConversations.visible()

        // With a search term the texts report no matches, and the button becomes a clear-search
        // action; onClick runs the same check to decide between clearing and navigating.
        if (isTextSearchApplied()) {
            // For a search of "anna" the description ends with a space followed by "anna".
            val textSearched = binding.editTextSearch.editableText.toString()
            binding.tvNoconvDesc.visible()
            binding.tvNoconv.text = getString(R.string.no_msg_no_search_title)
            binding.tvNoconvDesc.text =
                getString(R.string.no_msg_no_search_desc) + " " + textSearched
            binding.btBrowsemembers.setText(R.string.no_msg_no_search_btn)
        } else {
            binding.tvNoconvDesc.visible()
            binding.tvNoconvDesc.text = getString(R.string.no_msg_sent_desc)
            binding.tvNoconv.text = getString(R.string.no_msg_sent_title)
            binding.btBrowsemembers.setText(R.string.no_msg_sent_btn)
        }
    }

    /**
     * Any character counts, so a search box holding only a space is treated as an applied search.
     */
    private fun isTextSearchApplied(): Boolean {
        return binding.editTextSearch.editableText.toString().isNotEmpty()
    }

    private fun displayDataUiState() {
        // Every exception thrown by these view calls is swallowed, leaving whatever state was
        // reached before it.
        try {
            binding.swipeContainer.isRefreshing = false
            binding.swipeContainer.visible()
            binding.rvListMessages.visible()
            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerViewContainer.clearAnimation()
            binding.shimmerViewContainer.gone()
            binding.layNoConversations.gone()
        } catch (ex: Exception) {
        }
    }

    /**
     * Sends the user UID, switch state and raw search text; the page number is not passed here,
     * because the view model advances it in updatePageNumber and restarts it in resetData.
     */
    private fun fetchData() {
        if (CommonFunctions.isConnected(requireContext())) {
            binding.layNoconnection.root.gone()
            sentViewModel.fetchSentData(
                metaDataViewModel.getUserUID(),
                binding.switchShowUnreadOnly.isChecked,
                binding.editTextSearch.editableText.toString()
            )
        } else {
            // Offline: stops the pull-to-refresh spinner, since no state will arrive to stop it,
            // and shows the no-connection layout.
            binding.swipeContainer.isRefreshing = false
            noNetworkUi()
        }
    }

    private fun noNetworkUi() {
        // Checks connectivity again, so calling this while online changes nothing.
        if (!CommonFunctions.isConnected(requireContext())) {
            binding.layNoconnection.root.visible()
            binding.layNoConversations.gone()
        }
    }

    private fun resetPaginationState() {
        sentViewModel.setPaginating(false)
        binding.pbPaginate.gone()
    }

    /**
     * Showing the shimmer also hides the list and the empty layout; hiding it does not bring the
     * list back, since displayDataUiState does that.
     */
    private fun showHideShimmer(show: Boolean) {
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

        // Passing this as MessagesListInteraction routes row taps back to openChat, redShield and
        // openMemberProfile.
        messagesAdapterLegacy =
            MessagesAdapterLegacy(
                requireContext(),
                metaDataViewModel.userIsStandardAndGenerous(),
                this
            )

        binding.rvListMessages.also {
            it.layoutManager = lLayout
            // setHasFixedSize tells RecyclerView that content changes will not alter its own size,
            // so it can skip remeasuring itself on updates.
            it.setHasFixedSize(true)
            it.adapter = messagesAdapterLegacy
        }
    }

    private fun paginationListener() {
        binding.rvListMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = lLayout?.childCount ?: 0
                val itemCount = lLayout?.itemCount ?: 0
                val firstVisibleItemPosition = lLayout?.findFirstVisibleItemPosition() ?: 0
                // Only downward scrolls count, and only when no page request is already running.
                if (dy > 0 && !sentViewModel.state.paginating) {
                    // Example: 8 rows visible, first visible position 12 and 20 items gives 20 >=
                    // 20, so the next page loads; with first visible 11 the sum is 19 and nothing
                    // happens.
                    if (visibleItemCount + firstVisibleItemPosition >= itemCount) {
                        if (CommonFunctions.isConnected(requireContext())) {
                            // Advances the page and shows the spinner before setting the flag and
                            // fetching; the flag blocks repeat triggers until Success or Error
                            // clears it. When offline only the snackbar appears, so each further
                            // scroll at the end repeats it.
                            setPaginationData()
                            sentViewModel.setPaginating(true)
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
            }
        })
    }

    private fun enableSwipeToDelete() {
        // Supplies a single delete button shown under a swiped row.
        customSwipeHelper = object : CustomSwipeHelper(requireContext(), binding.rvListMessages) {
            override fun instantiateUnderlayButton(
                viewHolder: RecyclerView.ViewHolder,
                underlayButtons: MutableList<UnderlayButton>
            ) {
                val deleteButtoObj = ContextCompat
                    .getDrawable(requireContext(), R.drawable.ic_delete_new)
                // mutate gives this drawable its own state, so the white tint does not carry over
                // to other uses of the same resource.
                val deleteButton = deleteButtoObj?.mutate()
                deleteButton?.let { DrawableCompat.setTint(it, Color.WHITE) }

                // The callback gets the row position and reads its conversation UID from
                // state.data, which relies on that list matching adapter order.
                underlayButtons.add(
                    UnderlayButton(
                        requireContext(),
                        ContextCompat.getString(requireContext(), R.string.delete),
                        deleteButton,
                        ContextCompat.getColor(requireContext(), R.color.primary_color)
                    ) { position: Int ->
                        showDialogForDeleteConversation(
                            position,
                            sentViewModel.state.data[position].conversationUID
                        )

                    }
                )
            }
        }

        ItemTouchHelper(customSwipeHelper).attachToRecyclerView(binding.rvListMessages)
    }

    /**
     * Confirming removes the row at position from the shared list, asks the server to delete the
     * conversation and pushes the shortened list to the adapter; cancelling only closes the swiped
     * row.
     */
    private fun showDialogForDeleteConversation(position: Int, uid: String) {
        requireContext().openConversationDeleteDialog(object : DeleteConversationDialog {
            override fun deleteConversationTapping() {
                sentViewModel.state.data.removeAt(position)
                messagesViewModel.deleteUserConversation(metaDataViewModel.getUserUID(), uid)
                messagesAdapterLegacy?.setData(sentViewModel.state.data)
            }

            override fun cancelConversationTapping() {
                customSwipeHelper.closeSwipedItem(position)
            }
        })
    }


    /**
     * Shows the bottom spinner and moves the view model to the next page before the fetch that
     * uses it.
     */
    private fun setPaginationData() {
        binding.pbPaginate.visible()
        sentViewModel.updatePageNumber()
    }

    /**
     * Resets the delete and conversation state, marks the item read through the view model,
     * records that the tap came from "sent", then navigates to chat with the same origin in the
     * arguments.
     */
    override fun openChat(item: MemberInfoAndConversationUidModel) {
        messagesViewModel.resetDeleteConversation()
        messageConversationViewModel.setMemberUID(item.memberUID)
        messageConversationViewModel.resetPreviousMessageDate()
        sentViewModel.setStatusToRead(item)
        messagesViewModel.setItemClickedState(ItemClickedState.ClickedOnItem("sent"))
        findNavController().navigate(
            R.id.action_from_messagesFragment_to_chatFragment,
            bundleOf("from" to "sent")
        )
    }

    /**
     * Logs the tap, then opens the sensitive-content modal, whose callback handles three actions:
     * report, acknowledge or close.
     */
    override fun redShield(item: MemberInfoAndConversationUidModel) {
        vysionEventsViewModel.logVysionEvent(
            eventName = "Messages-sent-message-red-shield",
            component = "Red Shield",
            page = "Messages",
            action = "click",
            extraInfo = "sent messages red shield"
        )
        sensitiveContentModal(requireActivity()) {
            if (it == SensitiveContentModalAction.Report) {
                navigateToReportPage(item.memberUID)
                vysionEventsViewModel.logVysionEvent(
                    eventName = "Messages-sent-redshield-report-user",
                    component = "Report User",
                    page = "Messages",
                    action = "click",
                    extraInfo = "sent messages red shield report user"
                )
            } else if (it == SensitiveContentModalAction.Acknowledge) {
                vysionEventsViewModel.logVysionEvent(
                    eventName = "Messages-sent-redshield-Acknowledge-button",
                    component = "Acknowledge Button",
                    page = "Messages",
                    action = "Abandon",
                    extraInfo = "sent messages red shield"
                )
                // Sends the acknowledgement with the conversation and last message UIDs, then
                // marks the item as acknowledged and not flagged in place without waiting for the
                // server response.
                legacyMessagesViewModel.acknowledgeRedShield(
                    metaDataViewModel.getUserUID(),
                    item.conversationUID,
                    item.lastMessageUid
                )
                item.redShieldModel = RedShieldModel(
                    is_tou_flagged = false,
                    is_tou_acknowledged = true
                )
                // The item's position is not known here, so the whole list is redrawn to show the
                // new shield state.
                messagesAdapterLegacy?.notifyDataSetChanged()
            } else if (it == SensitiveContentModalAction.CloseX) {
                vysionEventsViewModel.logVysionEvent(
                eventName = "Messages-sent-red-shield-x-button",
                component = "X Button",
                page = "Messages",
                action = "Abandon",
                extraInfo = "sent messages red shield"
                )
            }
        }
    }
    /**
     * Only records the member in the view model; the actual move to the report page happens
     * wherever that state is observed.
     */
    private fun navigateToReportPage(memberUID: String) {
        legacyMessagesViewModel.setStateToRedirect(memberUID)
    }

    /**
     * Resets profile state and stores the member UID before navigating, because the profile screen
     * reads it from the shared view models; navigation goes through the parent fragment's
     * controller.
     */
    override fun openMemberProfile(item: MemberInfoAndConversationUidModel) {
        memberProfileViewModel.resetState()
        messageConversationViewModel.setMemberUID(item.memberUID)
        memberProfileViewModel.profileMemberUID = item.memberUID
        requireParentFragment().findNavController().navigate(
            R.id.action_from_messagesFragment_to_memberProfileFragment,
            bundleOf("source" to "Messages")
        )
    }

    /**
     * Handles the browse-members or clear-search button and the no-connection retry button.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.bt_browsemembers -> {
                // Clears the search text before fetchData, so the new request is sent with an
                // empty search and the empty layout returns to its default texts on the next
                // result.
                if (isTextSearchApplied()) {
                    binding.layNoConversations.gone()
                    sentViewModel.resetData()
                    clearSearchTerm()
                    resetDataAndInvalidate()
                    fetchData()
                } else
                    requireParentFragment().findNavController()
                        .navigate(R.id.action_from_messagesFragment_to_searchFragment)
            }
            // Retries with the current filters without resetting data, continuing from the view
            // model's current page.
            R.id.buttonRetry -> {
                fetchData()
            }
        }
    }

    private fun clearSearchTerm() {
        // Empties the search box, which makes isTextSearchApplied return false from then on.
        binding.editTextSearch.setText("")
    }

    /**
     * Flags the refresh in the view model, then reloads from the first page; the Success branch
     * clears the flag.
     */
    override fun onRefresh() {
        sentViewModel.setPullToRefresh(true)
        resetDataAndInvalidate()
        fetchData()
    }

    /**
     * Both sides must be cleared, or the first page of a new query would be appended to the old
     * rows.
     */
    private fun resetDataAndInvalidate() {
        sentViewModel.resetData()
        messagesAdapterLegacy?.resetData()
    }

    /**
     * Either toggle direction reloads from the first page with the new switch value.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        resetDataAndInvalidate()
        fetchData()
    }

    /**
     * Only the Done action starts a search, restarting from the first page with the current text;
     * returning true marks it handled, and any other action returns false.
     */
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            resetDataAndInvalidate()
            fetchData()
            return true
        }
        return false
    }

    //FRAGMENT LIFECYCLE
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMessagesChildBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, since initialize needs binding and viewLifecycleOwner.
        initialize()
    }
}
