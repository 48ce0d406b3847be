/*
 * Shows the filtered-out conversation list, with pull-to-refresh, scroll paging, swipe-to-delete
 * and an empty state whose button either clears a search or opens message filters. All data lives
 * in activity-scoped view models, mainly MessagesViewModel, whose stateFilterOut (data list,
 * loading flag, pageData) is read and changed by the scroll listener, the delete dialog and the
 * flow collectors. Fetches go out through fetchFilteredOutData, and results come back through
 * messagesFilteredOutState. That collector maps Loading, Success, Error and RedirectToLogin onto
 * the shimmer, list or empty layout. setUpList has to run before anything that touches the
 * lateinit adapter.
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
import com.torrevel.seekingarrangement.databinding.FragmentFilteredNewBinding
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
 * Receives row and avatar taps from ChatListAdapter, empty-state button clicks and pull-to-refresh
 * callbacks directly, so the handlers are the overrides further down.
 */
@AndroidEntryPoint(Fragment::class)
class FilteredOutFragmentNew : Hilt_FilteredOutFragmentNew(), ChatMessagesItemClick, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Inflated in onCreateView; every other method reads it, so none may run before the view
     * exists.
     */
    private lateinit var binding: FragmentFilteredNewBinding

    /**
     * Created in setUpList; resetFilterOutData and setAdapterData both touch it, so they depend on
     * setUpList having run first.
     */
    private lateinit var filteredOutMessageAdapter: ChatListAdapter

    /**
     * Kept as a field so the delete dialog's cancel path can slide the swiped row closed again.
     */
    private lateinit var customSwipeHelper: CustomSwipeHelper

    /**
     * Activity-scoped, so list data, paging state and search query are shared with the other
     * message fragments of the same activity and outlive this view.
     */
    internal val messagesViewModel by activityViewModels<MessagesViewModel>()
    internal val messageFiltersViewModel by activityViewModels<MessageFiltersViewModel>()
    private val messageConversationViewModel by activityViewModels<MessageConversationViewModel>()
    private val metaDataViewModel by activityViewModels<MetaDataViewModel>()

    private val menuItemsViewModel by activityViewModels<MessageConversationMenuViewModel>()

    companion object {
        const val DELAY :Long = 100L
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFilteredNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keyboard is hidden on arrival, for example when switching here from a tab that was
        // searching.
        CommonUtility.hideSoftKeyboard(requireActivity(), requireView())
        initialize()
    }

    /**
     * Order matters: setUpList creates the adapter and attaches it before the scroll listener,
     * collectors and swipe helper are added, since collectors can immediately call setAdapterData
     * or resetFilterOutData.
     */
    private fun initialize() {
        onClicks()
        setUpList()
        paginationListener()
        collectUiState()
        enableSwipeToDelete()
    }

    private fun onClicks() {
        binding.swipeContainer.setOnRefreshListener(this)
        binding.btBrowsemembers.setOnClickListener(this)
    }

    /**
     * Marks the fetch as a pull-to-refresh, clears both adapter and view-model data, then requests
     * the first page again.
     */
    override fun onRefresh() {
        messagesViewModel.setFilterOutPullToRefresh(true)
        resetFilterOutData()
        fetchFilteredOutData()
    }

    /**
     * The empty-state button has two roles, and noDataUiState sets its label to match: with an
     * active search it clears the query and reloads; otherwise it leads to filters or an upgrade
     * notice.
     */
    override fun onClick(v: View) {
        when (v.id) {
            binding.btBrowsemembers.id -> {
                if (messagesViewModel.isFilterOutMessagesSearchQuery())
                {
                    messagesViewModel.getSearchQueryClear()
                    resetFilterOutData()
                    fetchFilteredOutData()
                    messagesViewModel.setVisibilityState(SearchViewVisibility.IsGone)
                }
                else
                {
                    // Only premium accounts reach the filters screen; others go through
                    // redirectPopup.
                    if (metaDataViewModel.isPremium())
                    {
                        findNavController().navigate(R.id.action_from_messagesFragment_to_messageFiltersFragment)
                    }
                    else
                    {
                        redirectPopup()
                    }
                }
            }
        }
    }

    /**
     * Clears three places in turn: message data in the view model, the adapter's list, and the
     * filter-out state via resetDataAndInvalidate.
     */
    internal fun resetFilterOutData(){
        messagesViewModel.resetMessageData()
        filteredOutMessageAdapter.submitList(emptyList())
        resetDataAndInvalidate()
    }

    /**
     * Attractive account types see the restriction info only when shouldShowMessagePremiumUpgrade
     * is true, otherwise nothing happens; every other account type always sees it.
     */
    private fun redirectPopup(){
        if (metaDataViewModel.isAttractiveAccountType())
        {
            if (metaDataViewModel.shouldShowMessagePremiumUpgrade())
            {
                findNavController().navigate(R.id.action_from_messagesFragment_to_messageFilterRestrictionInfoFragment)
            }
        }
        else
        {
            findNavController().navigate(R.id.action_from_messagesFragment_to_messageFilterRestrictionInfoFragment)
        }
    }

    private fun setUpList() {
        binding.swipeContainer.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.app_theme_color),
            ContextCompat.getColor(requireContext(), R.color.diamond),
            ContextCompat.getColor(requireContext(), R.color.green_uname))
        filteredOutMessageAdapter = ChatListAdapter(this)
        binding.recyclerViewFiltered.setHasFixedSize(true)
        binding.recyclerViewFiltered.adapter = filteredOutMessageAdapter
    }

    internal fun fetchFilteredOutData()
    {
        // When offline, nothing is requested; the loading flag and spinners are reset so a later
        // scroll or pull can try again.
        if (CommonFunctions.isConnected(requireActivity())) messagesViewModel.fetchFilteredOutData(metaDataViewModel.getUserUID())
        else {
            CommonUtility.showSnackBar(requireView(), Constants.INTERNET_MESSAGE)
            resetPaginationState()
            binding.swipeContainer.isRefreshing = false
        }
    }

    /**
     * Four collectors, each in the view lifecycle scope, so they stop when the view is destroyed
     * and restart with a new view.
     */
    private fun collectUiState() {

        viewLifecycleOwner.lifecycleScope.launch {
            messagesViewModel.messagesFilteredOutState.collect {
                CommonUtility.hideSoftKeyboard(requireActivity(), requireView())
                when (it){
                    is MessagesState.Success -> {
                        // Any success clears the paging flag and hides the footer progress bar,
                        // letting the scroll listener trigger the next page.
                        resetPaginationState()
                        // With pageData set, a non-empty response replaces the list and an empty
                        // one shows the empty state; a null response changes nothing.
                        if (messagesViewModel.stateFilterOut.pageData){
                            it.response?.let { response ->
                                if (response.isNotEmpty())
                                {
                                    displayDataUiState()
                                    setAdapterData(response)
                                }
                                else
                                {   noDataUiState()
                                }
                            }
                        }
                        else
                        {
                            // Without pageData the list is left alone; the empty state is shown
                            // when on the first page or when the response is an empty list.
                            if (messagesViewModel.isFirstPageFilterOut()) noDataUiState()
                            if (it.response?.isEmpty() == true) noDataUiState()
                        }
                    }
                    is MessagesState.Loading -> {
                        // Shimmer only for a first-page load with no data held; later pages use
                        // the footer progress bar that setPaginationData shows.
                        if (messagesViewModel.isFirstPageFilterOut() && !messagesViewModel.isFilterOutDataAvailable()){
                            showHideShimmer(true)
                        }
                        else{
                            showHideShimmer(false)
                        }
                    }
                    is MessagesState.Error -> {
                        // Errors undo every loading indicator before showing an alert, so the
                        // screen is not left spinning.
                        resetPaginationState()
                        binding.swipeContainer.isRefreshing = false
                        showHideShimmer(false)
                        CommonUtility.showAlert(requireContext(), ContextCompat.getString(requireContext(), R.string.error), it.errorMessage)
                    }

                    // The view model asks for a fresh login; all local data is cleared in
                    // clearDataAndLogout.
                    MessagesState.RedirectToLogin -> clearDataAndLogout()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            messagesViewModel.refreshMessagesDataStates.collect {
                when (it){
                    // The signal is set back to None first so the same page change is not handled
                    // twice; existing data is kept and only refetched, while a missing list is
                    // reset first.
                    RefreshMessagesDataOnPageChange.FilterOutMessages -> {
                        messagesViewModel.refreshMessagesPage(RefreshMessagesDataOnPageChange.None)
                        if (!messagesViewModel.isFilterOutDataAvailable()) resetFilterOutData()
                        fetchFilteredOutData()
                    }
                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            messagesViewModel.lastPersistedFiltersState.collect {
                // Persisted filters are copied into the filter view model, then
                // premiumUserFilteredFiltersData is run on them.
                messageFiltersViewModel.premiumUserFilter =  it
                messageFiltersViewModel.premiumUserFilteredFiltersData()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels any unfinished handling when a newer delete state arrives;
            // after a delete succeeds, an emptied list switches to the empty state.
            messagesViewModel.userDeleteConversation.collectLatest {
                when (it) {
                    is DeleteUserConversation.Success -> {
                        if (messagesViewModel.stateFilterOut.data.isEmpty()) noDataUiState()
                    }
                    is DeleteUserConversation.Error -> {}
                    is DeleteUserConversation.Loading -> {}
                    is DeleteUserConversation.None -> {}
                }
            }
        }

    }

    /**
     * Wipes stored data, opens the auth screen, and finishAffinity closes this activity and the
     * ones below it in the task.
     */
    internal fun clearDataAndLogout() {
        CommonUtility.clearAllData(requireContext())
        startActivity(Intent(requireActivity(), AuthHostActivity::class.java))
        requireActivity().finishAffinity()
    }

    /**
     * Shows the list and hides both the shimmer and the empty layout, and stops the refresh
     * spinner.
     */
    internal fun displayDataUiState() {
        binding.swipeContainer.isRefreshing = false
        binding.swipeContainer.visible()
        binding.recyclerViewFiltered.visible()
        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.clearAnimation()
        binding.shimmerViewContainer.gone()
        binding.layNoConversations.gone()
    }

    /**
     * Hides the list and shimmer and shows the empty layout; its texts depend on whether a search
     * query is active.
     */
    internal fun noDataUiState(){
        binding.swipeContainer.isRefreshing = false
        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.clearAnimation()
        binding.shimmerViewContainer.gone()
        binding.recyclerViewFiltered.gone()
        binding.layNoConversations.visible()

        if (messagesViewModel.isFilterOutMessagesSearchQuery())
        {
            binding.tvNoconv.text = requireContext().getString(R.string.no_msg_no_search_title)
            // Example: with query "anna" the description becomes the no-search text, a space, then
            // anna.
            binding.tvNoconvDesc.text =
                requireContext().getString(R.string.no_msg_no_search_desc) + " " +
                        messagesViewModel.getSearchQuery()
            binding.btBrowsemembers.text = requireContext().getString(R.string.no_msg_no_search_btn)
        }
        else
        {
            binding.tvNoconv.text = requireContext().getString(R.string.you_have_no_messages_in_your_filtered_out_tab)
            binding.tvNoconvDesc.text = requireContext().getString(R.string.refine_your_message_by_using_the_filter_to_screen_out_messages_from_individuals_who_don_t_align_with_your_preferences)
            binding.btBrowsemembers.text = requireContext().getString(R.string.filter_my_messages)
        }
    }

    /**
     * Hiding the shimmer always makes the list visible again, even when it has no rows yet.
     */
    internal fun showHideShimmer(show: Boolean){
        if (show){
            binding.shimmerViewContainer.visible()
            binding.shimmerViewContainer.startShimmer()
            binding.recyclerViewFiltered.gone()
            binding.layNoConversations.gone()
        }
        else{
            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerViewContainer.gone()
            binding.recyclerViewFiltered.visible()
        }
    }

    /**
     * Clearing loading is what re-arms the scroll listener; it runs on success, error and the
     * offline path.
     */
    internal fun resetPaginationState(){
        messagesViewModel.setFilterOutLoading(false)
        binding.pbPaginate.gone()
    }

    private fun resetDataAndInvalidate(){
        messagesViewModel.resetFilterOutData()
    }

    /**
     * Footer progress bar for page loads; resetPaginationState hides it.
     */
    private fun setPaginationData(){
        binding.pbPaginate.visible()
    }

    /**
     * Paging triggers only on downward scrolls while no load is running. Example: itemCount 20, 8
     * attached children, last fully visible position 12 gives 8 + 12 = 20 ≥ 20, so it loads. The
     * loading flag is set before fetching to block repeat triggers, and the page count is bumped
     * before the request.
     */
    private fun paginationListener(){
        binding.recyclerViewFiltered.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                with(recyclerView.layoutManager as LinearLayoutManager) {
                    val totalItemCount = this.childCount
                    val totalItemsFrom = this.itemCount
                    val lastVisibleItemPosition = this.findLastCompletelyVisibleItemPosition()
                    if (dy > 0) {
                        if (!messagesViewModel.stateFilterOut.loading) {
                            if (totalItemCount + lastVisibleItemPosition >= totalItemsFrom) {
                                messagesViewModel.stateFilterOut.loading = true
                                messagesViewModel.updateFilteredOutPaginationCount()
                                setPaginationData()
                                fetchFilteredOutData()
                            }
                        }
                    }
                }
            }
        })
    }

    private fun enableSwipeToDelete() {

        // Each row gets one Delete underlay button; the icon is mutated before tinting so the
        // white tint does not reach other uses of the same drawable.
        customSwipeHelper = object : CustomSwipeHelper(requireContext(), binding.recyclerViewFiltered) {
            override fun instantiateUnderlayButton(viewHolder: RecyclerView.ViewHolder, underlayButtons: MutableList<UnderlayButton>) {

                val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_delete_new)
                val deleteDrawable = drawable?.mutate()
                deleteDrawable?.let { DrawableCompat.setTint(it, Color.WHITE) }
                underlayButtons.add(UnderlayButton(
                    requireContext(),
                    ContextCompat.getString(requireContext(), R.string.delete),
                    deleteDrawable,
                    ContextCompat.getColor(requireContext(), R.color.color_crimson))
                { pos: Int ->
                    showDialogForDeleteConversation(pos, messagesViewModel.stateFilterOut.data[pos].conversationUID)
                })
            }
        }

        val itemTouchhelper = ItemTouchHelper(customSwipeHelper)
        itemTouchhelper.attachToRecyclerView(binding.recyclerViewFiltered)
    }

    /**
     * Unarchive icon for an archived row, archive icon otherwise, including when the list is
     * empty.
     */
    private fun setArchivedChatDrawable(position: Int): Drawable? {
        return if (messagesViewModel.stateFilterOut.data.isNotEmpty() && messagesViewModel.stateFilterOut.data[position].isArchived) {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_unarchived)
        } else {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_archive)
        }
    }

    /**
     * Text counterpart of setArchivedChatDrawable, using the same check.
     */
    private fun setArchivedChatText(position: Int): String {
        return if (messagesViewModel.stateFilterOut.data.isNotEmpty() && messagesViewModel.stateFilterOut.data[position].isArchived) {
            ContextCompat.getString(requireContext(), R.string.unarchive)
        } else {
            ContextCompat.getString(requireContext(), R.string.archive_tab)
        }
    }

    /**
     * toMutableList hands the adapter a new list, so in-place edits to stateFilterOut.data, such
     * as removeAt in the delete dialog, do not alter the list already submitted; null data submits
     * null.
     */
    internal fun setAdapterData(data: List<MemberInfoAndConversationUidModel>?) {
        viewLifecycleOwner.lifecycleScope.launch {
            filteredOutMessageAdapter.submitList(data?.toMutableList())
        }
    }

    /**
     * On confirm the row is removed from local data first, the server delete is requested, and the
     * shortened list is resubmitted; on cancel the swiped row is closed.
     */
    internal fun showDialogForDeleteConversation(pos: Int, conversationUid : String) {
        requireContext().openConversationDeleteDialog(object : DeleteConversationDialog {
            override fun deleteConversationTapping() {
                messagesViewModel.stateFilterOut.data.removeAt(pos)
                messagesViewModel.deleteUserConversation(metaDataViewModel.getUserUID(),conversationUid)
                setAdapterData(messagesViewModel.stateFilterOut.data)
            }

            override fun cancelConversationTapping() {
                customSwipeHelper.closeSwipedItem(pos)
            }
        })
    }

    /**
     * Resets the conversation's previous message date, marks this conversation viewed in the
     * filter-out list, and stores the member before emitting the click state tagged "filterOut"
     * for the navigating code to act on.
     */
    override fun onChatItemClicked(conversation: MemberInfoAndConversationUidModel, position: Int) {
        messageConversationViewModel.resetPreviousMessageDate()
        messagesViewModel.unreadViewedFilterOutMessage(conversation)
        messageConversationViewModel.setMemberUID(conversation.memberUID)
        messagesViewModel.setItemClickedState(ItemClickedState.ClickedOnItem("filterOut"))
    }

    /**
     * Avatar taps set only the member and emit ClickedOnProfile, leaving read state untouched.
     */
    override fun onImageToProfileRedirectionClicked(conversation: MemberInfoAndConversationUidModel) {
        messageConversationViewModel.setMemberUID(conversation.memberUID)
        messagesViewModel.setItemClickedState(ItemClickedState.ClickedOnProfile)
    }
}
