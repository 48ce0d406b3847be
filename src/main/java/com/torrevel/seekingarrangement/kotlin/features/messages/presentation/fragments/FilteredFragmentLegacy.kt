/*
 * Shows the conversations that fall under the "filtered out" category as a paged, swipe-to-delete
 * list, with pull-to-refresh, an unread-only switch and a text search. Every reload takes the same
 * path: resetDataAndInvalidate clears the stored rows and the adapter, then fetchData asks
 * FilteredOutViewModel for a page using the current switch and search text. Results come back
 * through the flows collected in collectUiState and drive the shimmer, list, empty and
 * no-connection views. All view models are scoped to the activity, so paging state and the row
 * list are shared with other screens in that activity.
 */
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
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.listener.DeleteConversationDialog
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.ItemClickedState
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageConversationViewModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageFiltersViewModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessagesViewModel
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.adapters.MessagesAdapterLegacy
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.adapters.MessagesListInteraction
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog.SensitiveContentModalAction
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.dialog.sensitiveContentModal
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.FilteredOutViewModel
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.LegacyMessagesViewModel
import com.torrevel.seekingarrangement.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Implements each of its listener interfaces itself, so the buttons, refresh layout, switch and
 * search field all report to this one object. The adapter reports row events through
 * MessagesListInteraction.
 */
@AndroidEntryPoint(Fragment::class)
class FilteredFragmentLegacy : Hilt_FilteredFragmentLegacy(), MessagesListInteraction, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, CompoundButton.OnCheckedChangeListener, TextView.OnEditorActionListener {

    /**
     * Assigned in onCreateView and used by every UI method, so none of them may run before the
     * view exists.
     */
    lateinit var binding: FragmentMessagesChildBinding

    /**
     * Holds the shared row list (state.data), the paging flag and the page number that the scroll
     * listener and delete dialog read and change.
     */
    internal val filteredOutViewModel: FilteredOutViewModel by activityViewModels()
    private val metaDataViewModel: MetaDataViewModel by activityViewModels()
    private val messageConversationViewModel: MessageConversationViewModel by activityViewModels()
    private val messagesViewModel: MessagesViewModel by activityViewModels()
    private val memberProfileViewModel: MemberProfileViewModelNew by activityViewModels()
    internal val legacyMessagesViewModel: LegacyMessagesViewModel by activityViewModels()
    internal val messageFiltersViewModel: MessageFiltersViewModel by activityViewModels()
    private val vysionEventsViewModel: VysionEventsViewModel by activityViewModels()
    private val profileStatusViewModel: ProfileStatusViewModel by activityViewModels()

    /**
     * Created in setUpList; the scroll listener reads its counts and treats a null manager as
     * zero.
     */
    private var lLayout: LinearLayoutManager? = null
    internal var messagesAdapterLegacy: MessagesAdapterLegacy? = null

    /**
     * Set in enableSwipeToDelete; the delete dialog's cancel path uses it to close the swiped row,
     * so that dialog must only open after setup.
     */
    private lateinit var customSwipeHelper: CustomSwipeHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentMessagesChildBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    /**
     * The order matters: the layout manager from setUpList must exist before the scroll listener
     * reads it, and the swipe helper is bound to the same RecyclerView.
     */
    private fun initialize() {
        with(binding) {
            // setup click listeners
            btBrowsemembers.setOnClickListener(this@FilteredFragmentLegacy)
            layNoconnection.buttonRetry.setOnClickListener(this@FilteredFragmentLegacy)
            swipeContainer.setOnRefreshListener(this@FilteredFragmentLegacy)
            switchShowUnreadOnly.setOnCheckedChangeListener(this@FilteredFragmentLegacy)
            editTextSearch.setOnEditorActionListener(this@FilteredFragmentLegacy)
        }

        setUpList()
        paginationListener()
        fetchData()
        collectUiState()
        enableSwipeToDelete()
    }

    /**
     * Both collectors run on the view lifecycle scope, so they stop when the view is destroyed and
     * start again for a new view.
     */
    private fun collectUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            filteredOutViewModel.filteredOutUiState.collect(FilteredOutStateCollector(this@FilteredFragmentLegacy))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            legacyMessagesViewModel.refreshDataState.collect(RefreshDataCollector(this@FilteredFragmentLegacy))
        }
    }

     /**
      * Starts collecting the last persisted filter state; nothing in this class calls it, so
      * whichever caller needs that data must start the collection.
      */
     internal fun observeMessageFiltersData() {
        viewLifecycleOwner.lifecycleScope.launch {
            filteredOutViewModel.lastPersistedFiltersState.collect(
                LastPersistedFiltersCollector(this@FilteredFragmentLegacy)
            )

        }
    }

     /**
      * Shows the empty state and picks its text by whether a search term is present. For example,
      * a search for "anna" that matches nothing shows the no-search title and appends " anna" to
      * the description.
      */
     internal fun noDataUiState() {
        with(binding) {
            swipeContainer.isRefreshing = false
            shimmerViewContainer.stopShimmer()
            shimmerViewContainer.clearAnimation()
            shimmerViewContainer.gone()
            rvListMessages.gone()

            layNoConversations.visible()
            if (isTextSearchApplied()){
                val text = binding.editTextSearch.text.toString()
                tvNoconvDesc.visible()
                tvNoconv.text = getString(R.string.no_msg_no_search_title)
                tvNoconvDesc.text = getString(R.string.no_msg_no_search_desc) + " " +text
                btBrowsemembers.setText(R.string.no_msg_no_search_btn)
            }
            else{
                tvNoconvDesc.visible()
                tvNoconvDesc.text = getString(R.string.no_msg_filtered_desc)
                tvNoconv.text = getString(R.string.no_msg_filtered_title)
                btBrowsemembers.setText(R.string.no_msg_filtered_btn)
            }
        }
    }

    private fun isTextSearchApplied(): Boolean {
        return binding.editTextSearch.text.toString().isNotEmpty()
    }

     /**
      * Hides the shimmer and empty views and shows the list; any exception thrown while changing
      * these views is caught and ignored.
      */
     internal fun displayDataUiState() {
        try {
            with(binding) {
                swipeContainer.isRefreshing = false
                swipeContainer.visible()
                rvListMessages.visible()
                shimmerViewContainer.stopShimmer()
                shimmerViewContainer.clearAnimation()
                shimmerViewContainer.gone()
                layNoConversations.gone()
            }
        } catch (_: Exception) {
        }
    }

     /**
      * Fetches only when a network is present. Each fetch sends the user UID, the unread-only
      * switch value and the raw search text, so changing either control changes the query. On
      * success the callback marks the filters as refreshed.
      */
     internal fun fetchData() {
        if (CommonFunctions.isConnected(requireContext())) {
            binding.layNoconnection.root.gone()
            filteredOutViewModel.fetchSentData(metaDataViewModel.getUserUID(),binding.switchShowUnreadOnly.isChecked,binding.editTextSearch.text.toString()){
                messageFiltersViewModel.updateIsFiltersRefreshed(true)
            }
        } else {
            // Stops the pull-to-refresh spinner, which would otherwise keep spinning while
            // offline.
            binding.swipeContainer.isRefreshing = false
            noNetworkUi()
        }
    }

     internal fun fetchUserProfile() {
        profileStatusViewModel.getUserProfileStatus(metaDataViewModel.getUserUID())
    }

    /**
     * Checks connectivity again before swapping the empty view for the no-connection view.
     */
    private fun noNetworkUi() {
        if (!CommonFunctions.isConnected(requireContext())) {
            binding.layNoconnection.root.visible()
            binding.layNoConversations.gone()
        }
    }

     /**
      * Clears the paging flag so the scroll listener can ask for another page, and hides the
      * bottom spinner.
      */
     internal fun resetPaginationState() {
        filteredOutViewModel.setPaginating(false)

        binding.pbPaginate.gone()
    }


     /**
      * Showing the shimmer also hides the empty view and the list. Hiding it leaves the list
      * hidden, so a later displayDataUiState must show the list again.
      */
     internal fun showHideShimmer(show: Boolean) {
        if (show) {
            with(binding.shimmerViewContainer) {
                visible()
                startShimmer()
                binding.layNoConversations.gone()
                showHideDataList(false)
            }
        } else {
            with(binding.shimmerViewContainer) {
                stopShimmer()
                gone()
            }
        }
    }

    private fun showHideDataList(show: Boolean) {
        if (show) {
            with(binding) {
                swipeContainer.visible()
                rvListMessages.visible()
            }
        } else {
            with(binding) {
                swipeContainer.gone()
                rvListMessages.gone()
            }
        }
    }

    /**
     * The list adapter receives whether the user is standard and generous, and this fragment as
     * its MessagesListInteraction.
     */
    private fun setUpList() {
        binding.swipeContainer.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.primary_color),
            ContextCompat.getColor(requireContext(), R.color.diamond),
            ContextCompat.getColor(requireContext(), R.color.green_uname),
        )

        lLayout = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        messagesAdapterLegacy = MessagesAdapterLegacy(requireContext(), metaDataViewModel.userIsStandardAndGenerous(), this)
        binding.rvListMessages.apply {
            layoutManager = lLayout
            // Fixed size tells RecyclerView that content changes will not resize the view itself.
            setHasFixedSize(true)
            adapter = messagesAdapterLegacy
        }
    }

    private fun paginationListener() {
        binding.rvListMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                super.onScrolled(recyclerView, dx, dy)

                // load the next page once the end of the list is reached while scrolling down
                val visibleItemCount = lLayout?.childCount ?: 0
                val totalItemCount = lLayout?.itemCount ?: 0
                val pastVisibleItems = lLayout?.findFirstVisibleItemPosition() ?: 0
                if (dy > 0) {
                    // Loads more only while scrolling down, when no page is loading and the last
                    // row is reached. For example, 6 rows on screen and a first visible position
                    // of 14 give 20, which is at least 20 total items, so the next page loads.
                    if (!filteredOutViewModel.state.paginating && (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        if (CommonFunctions.isConnected(requireContext())) {
                            // Shows the page spinner and advances the page number once connectivity
                            // is confirmed.
                            setPaginationData()
                            // Setting the flag before fetchData blocks repeat loads from further
                            // scroll events until resetPaginationState clears it.
                            filteredOutViewModel.setPaginating(true)
                            fetchData()
                        } else {
                            CommonFunctions.seekingSnackBar(requireView(), Constants.INTERNET_MESSAGE, BarType.ERROR)
                        }
                    }
                }
            }
        })
    }

    private fun enableSwipeToDelete() {
        customSwipeHelper = SwipeToDeleteHelper(this, requireContext(), binding.rvListMessages)

        val itemTouchHelper = ItemTouchHelper(customSwipeHelper)
        itemTouchHelper.attachToRecyclerView(binding.rvListMessages)
    }

     /**
      * Opens the delete confirmation for the row at the given position. Confirming changes shared
      * state in this order: the row is removed from the view model list, the server delete is
      * requested, and the adapter gets the shortened list.
      */
     internal fun showDialogForDeleteConversation(
        position: Int,
        uid: String,
    ) {
        requireContext().openConversationDeleteDialog(object : DeleteConversationDialog {
            override fun deleteConversationTapping() {
                filteredOutViewModel.state.data.removeAt(position)
                messagesViewModel.deleteUserConversation(metaDataViewModel.getUserUID(), uid)
                messagesAdapterLegacy?.setData(filteredOutViewModel.state.data)
            }

            override fun cancelConversationTapping() {
                // Cancelling only slides the swiped row back and leaves the data unchanged.
                customSwipeHelper.closeSwipedItem(position)
            }
        })
    }

    /**
     * Shows the bottom spinner and advances the page number before the fetch, so fetchData
     * requests the next page.
     */
    private fun setPaginationData() {
        binding.pbPaginate.visible()
        filteredOutViewModel.updatePageNumber()
    }

    /**
     * Before opening the chat, clears the last delete result, sets the member UID the chat screen
     * uses, and marks the conversation read. The origin "filterOut" is stored in MessagesViewModel
     * and also passed in the navigation bundle.
     */
    override fun openChat(item: MemberInfoAndConversationUidModel) {
        messagesViewModel.resetDeleteConversation()

        // reset this previous UID and Message Date
        messageConversationViewModel.setMemberUID(item.memberUID)
        messageConversationViewModel.resetPreviousMessageDate()

        filteredOutViewModel.setStatusToRead(item)

        messagesViewModel.setItemClickedState(ItemClickedState.ClickedOnItem("filterOut"))
        findNavController().navigate(
            R.id.action_from_messagesFragment_to_chatFragment,
            bundleOf("from" to "filterOut"),
        )
    }

    /**
     * Logs a Vysion event when the shield is tapped and another for the option chosen in the
     * modal: report, acknowledge or close.
     */
    override fun redShield(item: MemberInfoAndConversationUidModel) {

        vysionEventsViewModel.logVysionEvent("Messages-filtered-message-red-shield", "Red Shield", "Messages", "click", "filtered messages red shield")

        sensitiveContentModal(requireActivity()) {
            if (it == SensitiveContentModalAction.Report){
                // Report User
                navigateToReportPage(item.memberUID)

                vysionEventsViewModel.logVysionEvent("Messages-filtered-redshield-report-user", "Report User", "Messages", "click", "filtered messages red shield report user")
            } else if (it == SensitiveContentModalAction.Acknowledge){
                vysionEventsViewModel.logVysionEvent("Messages-filtered-redshield-Acknowledge-button", "Acknowledge Button", "Messages", "Abandon", "filtered messages red shield")

                // acknowledge red shield api
                legacyMessagesViewModel.acknowledgeRedShield(metaDataViewModel.getUserUID(),item.conversationUID,item.lastMessageUid)

                // update list
                item.redShieldModel = RedShieldModel(false, true)

                messagesAdapterLegacy?.notifyDataSetChanged()
            }else if (it == SensitiveContentModalAction.CloseX){
                vysionEventsViewModel.logVysionEvent("Messages-filtered-red-shield-x-button", "X Button", "Messages", "Abandon", "filtered messages red shield")
            }
        }
    }

    /**
     * Reporting does not navigate here; it only sets a redirect state in LegacyMessagesViewModel
     * for whoever observes it.
     */
    private fun navigateToReportPage(memberUID: String) {
        legacyMessagesViewModel.setStateToRedirect(memberUID)
    }

    /**
     * Resets the profile state and sets the member UID on two view models, then navigates using
     * the parent fragment's NavController, unlike openChat.
     */
    override fun openMemberProfile(item: MemberInfoAndConversationUidModel) {
        memberProfileViewModel.resetState()
        messageConversationViewModel.setMemberUID(item.memberUID)
        memberProfileViewModel.profileMemberUID = item.memberUID

        requireParentFragment().findNavController().navigate(
            R.id.action_from_messagesFragment_to_memberProfileFragment,
            bundleOf("source" to "Messages"),
        )
    }

    /**
     * The empty-state button does two jobs. When a search term is present it clears the term and
     * reloads unfiltered data; otherwise it asks LegacyMessagesViewModel to open the message
     * filters.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.buttonRetry -> {
                fetchData()
            }
            R.id.bt_browsemembers -> {
                if (isTextSearchApplied()) {
                    binding.layNoConversations.gone()
                    // resetData runs twice on this path, once here and once inside
                    // resetDataAndInvalidate.
                    filteredOutViewModel.resetData()
                    clearSearchTerm()
                    resetDataAndInvalidate()
                    fetchData()
                } else {
                    legacyMessagesViewModel.messageFilterState(true)
                }
            }
        }
    }

    private fun clearSearchTerm() {
        binding.editTextSearch.setText("")
    }

    /**
     * Marks the fetch as a pull-to-refresh before clearing the data and reloading.
     */
    override fun onRefresh() {
        filteredOutViewModel.setPullToRefresh(true)
        resetDataAndInvalidate()
        fetchData()
    }

     /**
      * Clears both the view model rows and the adapter, so the next fetch starts from an empty
      * list.
      */
     internal fun resetDataAndInvalidate() {
        filteredOutViewModel.resetData()
        messagesAdapterLegacy?.resetData()
    }

    /**
     * Any change to the unread-only switch discards the current rows and fetches again with the
     * new value.
     */
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        resetDataAndInvalidate()
        fetchData()
    }

    /**
     * Searches only on the keyboard Done action and returns true to consume it. Other actions
     * return false and are left to the default handling.
     */
    override fun onEditorAction(
        textView: TextView?,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean =
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            resetDataAndInvalidate()
            fetchData()
            true
        } else {
            false
        }

}
