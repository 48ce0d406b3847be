/*
 * Displays the user's inbox conversations in a RecyclerView, with pull-to-refresh,
 * scroll-triggered paging, swipe-to-delete and an empty layout whose wording changes while a
 * search query is active. All list data and paging flags live in the activity-scoped
 * MessagesViewModel, mainly in stateInbox. This fragment only requests loads and reacts to the
 * states that view model emits. Loads always go through fetchInboxData, which calls the view model
 * only when a connection is available. Emissions of messagesInboxState then switch between the
 * shimmer, the list and the empty layout. Swipe-delete removes a row from stateInbox.data in place
 * and resubmits that list to the adapter.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.FragmentInboxNewBinding
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.CustomSwipeHelper
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.openConversationDeleteDialog
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters.ChatListAdapter
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters.ChatMessagesItemClick
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.listener.DeleteConversationDialog
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.DeleteUserConversation
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.ItemClickedState
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageConversationMenuViewModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageConversationViewModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageFiltersViewModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessagesState
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessagesViewModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.RefreshMessagesDataOnPageChange
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.SearchViewVisibility
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The fragment itself is the adapter's item listener, the button click listener and the
 * swipe-refresh listener.
 */
@AndroidEntryPoint(Fragment::class)
class InboxFragmentNew : Hilt_InboxFragmentNew(), ChatMessagesItemClick, View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onCreateView and never cleared, so every helper that touches it relies on the
     * view still existing; the flow collectors are tied to the view lifecycle for that reason.
     */
    private lateinit var binding: FragmentInboxNewBinding
    /**
     * Set in enableSwipeToDelete; cancelling the delete dialog uses it to slide the swiped row
     * back.
     */
    private lateinit var customSwipeHelper: CustomSwipeHelper
    /**
     * Created in setUpList; resetInboxData and setAdapterData both submit to it, so it must exist
     * before any collector can emit.
     */
    private lateinit var inboxMessageAdapter: ChatListAdapter

    /**
     * These view models are scoped to the host activity, so the inbox data, paging flags and
     * search query outlive this fragment's view and are shared with sibling fragments.
     */
    private val messagesViewModel: MessagesViewModel by activityViewModels()
    private val messageFiltersViewModel: MessageFiltersViewModel by activityViewModels()
    private val messageConversationViewModel: MessageConversationViewModel by activityViewModels()

    /**
     * Supplies the user UID sent with fetch and delete requests.
     */
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val menuItemsViewModel: MessageConversationMenuViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentInboxNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    /**
     * The order matters: the adapter from setUpList must exist before collectUiState starts.
     * lifecycleScope runs launched coroutines immediately on the main thread, so a value already
     * held by a flow is handled at once.
     */
    private fun initialize() {
        onClicks()
        setUpList()
        paginationListener()
        collectUiState()
        enableSwipeToDelete()
    }

    private fun onClicks() {
        with(binding) {
            swipeContainer.setOnRefreshListener(this@InboxFragmentNew)
            btBrowsemembers.setOnClickListener(this@InboxFragmentNew)
        }
    }

    /**
     * The one empty-state button does two jobs. With a search query active it clears the query,
     * empties the list, reloads the unfiltered inbox and hides the search view. Otherwise it
     * navigates to member search.
     */
    override fun onClick(v: View) = with(binding) {
        when (v.id) {
            btBrowsemembers.id -> {
                if (messagesViewModel.isInboxMessagesSearchQuery()) {
                    messagesViewModel.getSearchQueryClear()
                    resetInboxData()
                    fetchInboxData()
                    messagesViewModel.setVisibilityState(SearchViewVisibility.IsGone)
                } else {
                    findNavController().navigate(R.id.action_from_messagesFragment_to_searchFragment)
                }
            }
        }
    }

    /**
     * Clears the view model's message data, then empties the adapter so stale rows disappear
     * before the new fetch responds, and finally resets the inbox paging data.
     */
    private fun resetInboxData() {
        messagesViewModel.resetMessageData()
        inboxMessageAdapter.submitList(emptyList())
        resetDataAndInvalidate()
    }

    override fun onRefresh() {
        // Marks this load as pull-triggered, then clears the current rows and fetches again.
        messagesViewModel.setInboxPullToRefresh(true)
        resetInboxData()
        fetchInboxData()
    }

    private fun setUpList() = with(binding){
        swipeContainer.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.app_theme_color),
            ContextCompat.getColor(requireContext(), R.color.diamond),
            ContextCompat.getColor(requireContext(), R.color.green_uname)
        )
        inboxMessageAdapter = ChatListAdapter(this@InboxFragmentNew)
        // Fixed size tells RecyclerView that adapter changes do not resize the view itself, so it
        // can skip a full layout pass on updates.
        recyclerViewInbox.setHasFixedSize(true)
        recyclerViewInbox.adapter = inboxMessageAdapter
    }

    private fun fetchInboxData() {
        // When offline no request is made. Paging state and the refresh spinner are cleared so the
        // UI does not stay in a loading state, and a snackbar explains why.
        if(CommonFunctions.isConnected(requireActivity())){
            messagesViewModel.fetchInboxData(metaDataViewModel.getUserUID())
        }else{
            resetPaginationState()
            binding.swipeContainer.isRefreshing = false
            CommonUtility.showSnackBar(requireView(), Constants.INTERNET_MESSAGE)
        }
    }

    private fun collectUiState() {
        // Each collector runs in the view lifecycle scope, so it stops when the view is destroyed
        // and never touches a binding from a previous view.
        viewLifecycleOwner.lifecycleScope.launch {
            messagesViewModel.messagesInboxState.collect { result ->
                CommonUtility.hideSoftKeyboard(requireActivity(), requireView())
                when (result) {
                    is MessagesState.Success -> {
                        // Every success ends a paging request in progress, hiding the bottom
                        // spinner and clearing the loading flag.
                        resetPaginationState()
                        // When pageData is false the response is never submitted to the adapter.
                        // The empty layout appears if this was the first page or the response is
                        // empty; otherwise the rows already shown stay.
                        if (!messagesViewModel.stateInbox.pageData) {
                            if(messagesViewModel.isFirstPageInbox()){noDataUiState()}
                            if (result.response?.isEmpty() == true) {
                                noDataUiState()
                            }
                        } else {
                            // A null response leaves the UI unchanged; only a non-null list
                            // chooses between the empty layout and the list.
                            result.response?.let {
                                 if (it.isEmpty()) {
                                    noDataUiState()
                                } else {
                                    displayDataUiState()
                                    setAdapterData(it)
                                }
                            }

                        }
                    }

                    is MessagesState.Loading -> {
                         // Shimmer only covers a first-page load with nothing cached. For example,
                         // a refresh signal that arrives while inbox data already exists keeps the
                         // existing list visible instead of flashing placeholders.
                         if (messagesViewModel.isFirstPageInbox() && !messagesViewModel.isInboxDataAvailable()){
                            showHideShimmer(true)
                        }else{
                            showHideShimmer(false)
                        }
                    }

                    is MessagesState.Error -> {
                        // Errors also clear the paging flag and the refresh spinner, so a later
                        // scroll or pull can retry, then show the server message in an alert.
                        resetPaginationState()
                        binding.swipeContainer.isRefreshing = false
                        CommonUtility.showAlert(
                            requireContext(),
                            ContextCompat.getString(requireContext(), R.string.error),
                            result.errorMessage
                        )
                    }

                    is MessagesState.RedirectToLogin -> {
                        // The session can no longer be used, so local data is wiped and the user
                        // is sent to the auth flow.
                        clearDataAndLogout()
                    }

                    else -> {}
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            messagesViewModel.refreshMessagesDataStates.collect { result ->
                when (result) {
                    is RefreshMessagesDataOnPageChange.InboxMessages -> {
                        // The signal is set back to None first, so this collector acts on it once
                        // rather than again on later collection.
                        messagesViewModel.refreshMessagesPage(RefreshMessagesDataOnPageChange.None)
                        // Rows are cleared only when there is no inbox data yet; otherwise the
                        // fetch runs while the current rows remain visible.
                        if (!messagesViewModel.isInboxDataAvailable()){
                            resetInboxData()
                        }
                        fetchInboxData()
                    }

                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each persisted filter set is pushed into the filters view model, which then
            // recomputes its premium filter data.
            messagesViewModel.lastPersistedFiltersState.collect { collectionFilters ->
                messageFiltersViewModel.premiumUserFilter = collectionFilters
                messageFiltersViewModel.premiumUserFilteredFiltersData()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {

            // Only success is acted on: if the in-place removal left the list empty, the empty
            // layout replaces the list.
            messagesViewModel.userDeleteConversation.collectLatest { response ->
                when (response) {
                    is DeleteUserConversation.Success -> {
                        if(messagesViewModel.stateInbox.data.isEmpty())noDataUiState()
                    }

                    is DeleteUserConversation.Error -> {
                    }
                    is DeleteUserConversation.Loading -> {
                    }
                    is DeleteUserConversation.None -> {
                    }
                }
            }
        }
    }

    /**
     * finishAffinity closes this activity and those below it in the task, so Back cannot return to
     * the inbox after logout.
     */
    private fun clearDataAndLogout() {
        CommonUtility.clearAllData(requireContext())
        startActivity(Intent(requireActivity(), AuthHostActivity::class.java))
        requireActivity().finishAffinity()
    }

    private fun displayDataUiState() {
        binding.swipeContainer.isRefreshing = false
        binding.swipeContainer.visible()
        binding.recyclerViewInbox.visible()

        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.clearAnimation()
        binding.shimmerViewContainer.gone()

        binding.layNoConversations.gone()
    }

    /**
     * Also stops the shimmer and hides the list, since this can be reached straight from a loading
     * state.
     */
    private fun noDataUiState() {
        binding.swipeContainer.isRefreshing = false

        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.clearAnimation()
        binding.shimmerViewContainer.gone()

        binding.recyclerViewInbox.gone()

        binding.layNoConversations.visible()
        // In search mode the description ends with the current query after a space, so the user
        // sees which search found nothing.
        if (messagesViewModel.isInboxMessagesSearchQuery()){
            binding.tvNoconv.text = requireContext().getString(R.string.no_msg_no_search_title)
            binding.tvNoconvDesc.text = requireContext().getString(R.string.no_msg_no_search_desc) +" "+ messagesViewModel.getSearchQuery()
            binding.btBrowsemembers.text = requireContext().getString(R.string.no_msg_no_search_btn)
        }else{
            binding.tvNoconv.text = requireContext().getString(R.string.you_have_no_messages_in_your_inbox)
            binding.tvNoconvDesc.text = requireContext().getString(R.string.looks_like_your_inbox_is_feeling_a_little_empty_why_not_start_a_conversation_to_brighten_it_up)
            binding.btBrowsemembers.text = requireContext().getString(R.string.no_msg_inbox_btn)
        }

    }

    /**
     * The hide path does not touch the empty layout; the success handler decides between the list
     * and the empty layout afterwards.
     */
    private fun showHideShimmer(isShow: Boolean) {
        if (isShow) {
            binding.shimmerViewContainer.visible()
            binding.shimmerViewContainer.startShimmer()
            binding.recyclerViewInbox.gone()
            binding.layNoConversations.gone()
        } else {
            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerViewContainer.gone()
            binding.recyclerViewInbox.visible()
        }
    }

    /**
     * Clears the loading flag that paginationListener checks before requesting another page, and
     * hides the bottom progress bar.
     */
    private fun resetPaginationState() {
        messagesViewModel.setInboxLoading(false)
        binding.pbPaginate.gone()
    }

    /**
     * Delegates to the view model's inbox reset, which is separate from the resetMessageData call
     * in resetInboxData.
     */
    private fun resetDataAndInvalidate() {
        messagesViewModel.resetInboxData()
    }

    private fun setPaginationData() {
        binding.pbPaginate.visible()
    }

    /**
     * A page is requested only while scrolling down, with no load in progress, when childCount
     * plus the last completely visible position reaches itemCount. For example, with 20 items, 6
     * attached children and the last fully visible index at 14, 6 + 14 = 20 triggers a load.
     * firstVisibleItemPosition holds that last completely visible index.
     */
    private fun paginationListener() {
        binding.recyclerViewInbox.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = linearLayoutManager.childCount
                val totalItemCount = linearLayoutManager.itemCount
                val firstVisibleItemPosition =
                    linearLayoutManager.findLastCompletelyVisibleItemPosition()
                if (dy > 0) { //check for scroll down
                    if (!messagesViewModel.stateInbox.loading) {
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                            // The flag is set before fetching so the scroll events that follow
                            // cannot start duplicate requests until success, error or offline
                            // handling clears it.
                            messagesViewModel.stateInbox.loading = true
                            messagesViewModel.updateInboxPaginationCount()
                            setPaginationData()
                            fetchInboxData()
                        }
                    }
                }
            }
        })
    }

    private fun enableSwipeToDelete() = with(binding){
        // Each swiped row gets a single crimson delete button.
        customSwipeHelper = object : CustomSwipeHelper(requireContext(), recyclerViewInbox) {
            override fun instantiateUnderlayButton(
                viewHolder: RecyclerView.ViewHolder,
                underlayButtons: MutableList<UnderlayButton>
            ) {
                underlayButtons.add(
                    UnderlayButton(requireContext(),
                        ContextCompat.getString(requireContext(), R.string.delete),
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_delete_new)?.mutate()
                            ?.apply {
                                // The drawable is mutated before tinting so the white tint does
                                // not change other drawables loaded from the same resource.
                                DrawableCompat.setTint(this, Color.WHITE)
                            },
                        ContextCompat.getColor(requireContext(), R.color.color_crimson)
                    ) { pos: Int ->
                        showDialogForDeleteConversation(
                            pos,
                            messagesViewModel.stateInbox.data[pos].conversationUID
                        )
                    })
            }
        }

        // ItemTouchHelper supplies the swipe gestures and hands them to the custom helper's
        // callbacks.
        val itemTouchHelper = ItemTouchHelper(customSwipeHelper)

        itemTouchHelper.attachToRecyclerView(recyclerViewInbox)
    }

    /**
     * Returns the unarchive icon for an archived row and the archive icon otherwise; an empty list
     * falls back to the archive icon.
     */
    private fun setArchivedChatDrawable(position: Int): Drawable? {
        return if (messagesViewModel.stateInbox.data.isNotEmpty() && messagesViewModel.stateInbox.data[position].isArchived) {
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_unarchived
            )
        } else {
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_archive
            )
        }
    }

    /**
     * Text counterpart of setArchivedChatDrawable, with the same empty-list fallback to the
     * archive label.
     */
    private fun setArchivedChatText(position: Int): String {
        return if (messagesViewModel.stateInbox.data.isNotEmpty() && messagesViewModel.stateInbox.data[position].isArchived) {
            ContextCompat.getString(requireContext(), R.string.unarchive)
        } else {
            ContextCompat.getString(requireContext(), R.string.archive_tab)
        }
    }

    /**
     * Submits a fresh copy of the list, so the adapter never holds the same list object that the
     * view model changes in place.
     */
    private fun setAdapterData(notificationList: List<MemberInfoAndConversationUidModel>?) {
        viewLifecycleOwner.lifecycleScope.launch {
            inboxMessageAdapter.submitList(notificationList?.toMutableList())
        }
    }

    private fun showDialogForDeleteConversation(position: Int, uid: String) {
        requireContext().openConversationDeleteDialog(object : DeleteConversationDialog {
            override fun deleteConversationTapping() {
                // The row is removed locally before the server delete call returns. The position
                // and UID are the ones captured when the delete button was tapped.
                messagesViewModel.stateInbox.data.removeAt(position)
                messagesViewModel.deleteUserConversation(
                    userUID = metaDataViewModel.getUserUID(),
                    conversationUserId = uid
                )
                setAdapterData(messagesViewModel.stateInbox.data)
            }

            override fun cancelConversationTapping() {
                // Cancelling leaves the data untouched and only slides the swiped row back into
                // place.
                customSwipeHelper.closeSwipedItem(position)
            }

        })
    }

    override fun onChatItemClicked(
        conversation: MemberInfoAndConversationUidModel,
        position: Int
    ) {

        // Clears the stored previous message date and marks the conversation as viewed, then sets
        // the member UID before emitting the click state. The "inbox" tag in that state names the
        // list the tap came from.
        messageConversationViewModel.resetPreviousMessageDate()
        messagesViewModel.unreadViewedInboxMessage(conversation)
        messageConversationViewModel.setMemberUID(conversation.memberUID)
        messagesViewModel.setItemClickedState(ItemClickedState.ClickedOnItem("inbox"))
    }

    override fun onImageToProfileRedirectionClicked(conversation: MemberInfoAndConversationUidModel) {
        // A tap on the avatar sets the same member UID as a row tap but emits the profile click
        // state instead.
        messageConversationViewModel.setMemberUID(conversation.memberUID)
        messagesViewModel.setItemClickedState(ItemClickedState.ClickedOnProfile)
    }


    companion object {
        const val DELAY: Long = 100
    }


}
