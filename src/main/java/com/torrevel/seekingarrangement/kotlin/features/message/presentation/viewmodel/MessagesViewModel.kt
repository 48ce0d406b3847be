/*
 * Holds the state of two conversation tabs, the inbox and the filtered-out list, and loads their
 * pages through the injected use cases. Each tab keeps its own ConversationMessagesState, where
 * results pile up page by page, and a StateFlow that reports Loading, Success, Error or
 * RedirectToLogin to the UI. Local edits (mark read, archive, remove) change the held list and
 * publish it again without a network call. A fetch only hits the network when the tab's list is
 * empty or its loading flag is set; otherwise it replays the cached list. Callers therefore set
 * the loading flag and advance or reset the page number before fetching. Search text, sort choice
 * and the selected tab are shared by both tabs, and smaller StateFlows carry one-off UI signals.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.updateMetaData
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.ConversationMessagesState
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.FilterModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.FilterTypeModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.RefreshTabsDataModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.DeleteUserConversationUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.FilteredOutUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.InboxUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments.FilteredOutFragmentNew
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments.InboxFragmentNew
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class MessagesViewModel @Inject constructor(
    private val inboxUseCase: InboxUseCase,
    private val filteredOutUseCase: FilteredOutUseCase,
    private val deleteUserConversationUseCase: DeleteUserConversationUseCase,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Built once from string resources when the ViewModel is created, in the order your turn,
     * newest, oldest.
     */
    val filterTypeList = mutableListOf(
        context.getString(R.string.your_turn),
        context.getString(R.string.newest),
        context.getString(R.string.oldest)
    )
    /**
     * Its selectedItemName is read by setSortBy on every fetch, so changing it affects only later
     * requests.
     */
    var filterTypeModel = FilterTypeModel()

    /**
     * Both tabs' successful fetches write here, so it holds whatever the most recently answered
     * tab returned.
     */
    private val _lastPersistedFiltersState = MutableStateFlow(FilterModel())
    val lastPersistedFiltersState: StateFlow<FilterModel> get() = _lastPersistedFiltersState

//  All messages related variables
    private val _messagesInboxState = MutableStateFlow<MessagesState>(MessagesState.Loading)
    /**
     * Replaced as a whole by resetMessageData, so code must not keep a reference to an old
     * instance.
     */
    var stateInbox = ConversationMessagesState()

    private val _messagesFilteredOutState = MutableStateFlow<MessagesState>(MessagesState.Loading)
    var stateFilterOut = ConversationMessagesState()

    val messagesInboxState: StateFlow<MessagesState> get() = _messagesInboxState
    val messagesFilteredOutState: StateFlow<MessagesState> get() = _messagesFilteredOutState
    val refreshDataModel = RefreshTabsDataModel()
    /**
     * Keyed by tab position. Fetches read key 0 for the inbox and key 1 for the filtered-out tab,
     * which matches the order in getFragmentList.
     */
    val messageSearchHashmap: HashMap<Int, String> = hashMapOf()

    companion object {
        // These strings go to the server unchanged as query values. EXCLUDE_INBOX lists two values
        // separated by a comma.
        const val EXCLUDE_INBOX = "filtered,noninteractive"
        const val MAILBOX_FILTERED_OUT = "filtered"
        const val INCLUDE_FILTERED_OUT = "noninteractive"
        const val SORT_BY = "yourTurn"
        const val ZERO = 0
        const val EMPTY = ""
    }

    /**
     * Creates new fragment instances on each call. Index 0 is the inbox and index 1 is the
     * filtered-out tab.
     */
    fun getFragmentList(): List<Fragment> {
        val fragmentList: MutableList<Fragment> = mutableListOf()
        fragmentList.add(InboxFragmentNew())
        fragmentList.add(FilteredOutFragmentNew())
        return fragmentList
    }

    /**
     * Falls back to EMPTY when the selected tab has no stored query.
     */
    fun getSearchQuery() =
        messageSearchHashmap[getSelectedTabPosition()] ?: EMPTY

    /**
     * Returns the removed query, or null if the tab had none.
     */
    fun getSearchQueryClear() =
        messageSearchHashmap.remove(getSelectedTabPosition())

    fun isInboxDataAvailable() =
        stateInbox.data.isNotEmpty()

    private fun isInboxPaginating() =
        stateInbox.loading

    /**
     * Returns the page to request and then advances the counter. With pageNumber 1 it returns 1
     * and leaves pageNumber at 2.
     */
    fun updateInboxPaginationCount(): Int {
        return stateInbox.pageNumber.also {
            stateInbox.pageNumber++
        }
    }

    /**
     * Clears the existing list in place, so anyone holding that same list instance sees it empty.
     */
    fun resetInboxData() {
        stateInbox.pageNumber = 1
        stateInbox.data.clear()
    }

    fun setInboxLoading(value: Boolean) {
        stateInbox.loading = value
    }

    fun setInboxPullToRefresh(value: Boolean) {
        stateInbox.isPullRefresh = value
    }

    /**
     * The request reads the current pageNumber and does not advance it itself. Paging is driven by
     * updateInboxPaginationCount and setInboxLoading.
     */
    fun fetchInboxData(userUID: String) {
        // With data held and loading false, the cached list is published again and no request is
        // made. Callers must set loading to true to fetch a further page or to refresh.
        if (isInboxDataAvailable() && !isInboxPaginating()) {
            _messagesInboxState.value = MessagesState.Success(
                response = stateInbox.data
            )
            return
        }

        val queryParams = HashMap<String, Any>()
        queryParams["mailbox"] = EMPTY
        queryParams["page"] = stateInbox.pageNumber
        queryParams["limit"] = 25
        queryParams["unread"] = ZERO
        queryParams["exclude-archive"] = true
        queryParams["sortBy"] = setSortBy()
        queryParams["exclude"] = EXCLUDE_INBOX
        queryParams["include"] = EMPTY
        queryParams["isNewMessages"] = true
        queryParams["is_metadata"] = 1
        // Uses the inbox search text (key 0), trimmed, whichever tab is currently selected.
        queryParams["q"] = (messageSearchHashmap[0] ?: EMPTY).trim()

        // Each call starts a new collector in viewModelScope. It runs until the flow ends or the
        // ViewModel is cleared, and earlier collectors are not cancelled here.
        inboxUseCase(userUID, queryParams).onEach {
            try {
                when (it) {
                    is NetworkResponse.Success -> {
                        // Set on every Success, even one whose result is null.
                        updateSpinnerStatus(true)
                        it.result?.let { result ->
                            if (isInboxDataAvailable() && isFirstPageInbox()) {
                                stateInbox.data = result.userConversations.toMutableList()
                            } else {
                                stateInbox.data.addAll(result.userConversations)
                            }
                            // True whenever the accumulated list has any item, whether or not this
                            // page added any.
                            stateInbox.pageData = stateInbox.data.isNotEmpty()
                            _messagesInboxState.value =
                                MessagesState.Success(response = stateInbox.data)
                            _lastPersistedFiltersState.value = result.lastPersistedFiltersData
                            updateMetaData(context, it.result.metadata)
                        }
                    }
                    is NetworkResponse.Loading -> {
                        _messagesInboxState.value = MessagesState.Loading
                    }
                    is NetworkResponse.Error -> {
                        // This one error message is treated as a signal rather than text to show,
                        // and switches the state to RedirectToLogin.
                        if (it.errorMessage == "isRedirectToLogin") {
                            _messagesInboxState.value = MessagesState.RedirectToLogin
                        } else {
                            _messagesInboxState.value =
                                MessagesState.Error(errorMessage = it.errorMessage)
                        }
                    }
                }
            } catch (e: Exception) {
                // Catches only exceptions thrown while handling an item, so the collector stays
                // alive. Errors raised by the use case flow itself are not caught here.
                Timber.e(e.message.toString())
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Does nothing unless the passed model is unread. It changes the first held conversation with
     * the same memberUID in place and publishes the list again.
     */
    fun unreadViewedInboxMessage(conversation: MemberInfoAndConversationUidModel) {
        if (conversation.isUnread) {
            val conversationModel =
                stateInbox.data.firstOrNull { it.memberUID == conversation.memberUID }
            conversationModel?.isUnread = false
            stateInbox.pageData = true
            _messagesInboxState.value = MessagesState.Success(response = stateInbox.data)
        }
    }

    /**
     * If no memberUID matches, nothing changes, but the list is still published again with
     * pageData forced to true.
     */
    fun archivedInboxChat(conversation: MemberInfoAndConversationUidModel, isArchive: Boolean) {
        val conversationModel =
            stateInbox.data.firstOrNull { it.memberUID == conversation.memberUID }
        conversationModel?.isArchived = isArchive
        stateInbox.pageData = true
        _messagesInboxState.value = MessagesState.Success(response = stateInbox.data)
    }

    /**
     * Unlike the other edits, builds a new list without the match and assigns it, instead of
     * changing the existing list.
     */
    fun removeInboxChat(memberUID: String) {
        val conversationModel = stateInbox.data.firstOrNull { it.memberUID == memberUID }
        conversationModel?.let { model ->
            stateInbox.data = stateInbox.data.toMutableList().apply {
                remove(model)
            }
        }
        stateInbox.pageData = true
        _messagesInboxState.value = MessagesState.Success(response = stateInbox.data)
    }

    /**
     * Same return-then-increment rule as updateInboxPaginationCount, applied to the filtered-out
     * counter.
     */
    fun updateFilteredOutPaginationCount(): Int {
        return stateFilterOut.pageNumber.also {
            stateFilterOut.pageNumber++
        }
    }

    fun resetFilterOutData() {
        stateFilterOut.pageNumber = 1
        stateFilterOut.data.clear()
    }

    /**
     * Keeps the held items, so the next page-1 response replaces them instead of being appended.
     */
    fun resetPageFilterOut() {
        stateFilterOut.pageNumber = 1
    }

    fun setFilterOutLoading(value: Boolean) {
        stateFilterOut.loading = value
    }

    /**
     * Used by the fetches to choose between replacing and appending.
     */
    fun isFirstPageFilterOut() = stateFilterOut.pageNumber == 1
    fun isFirstPageInbox() = stateInbox.pageNumber == 1

    fun setFilterOutPullToRefresh(value: Boolean) {
        stateFilterOut.isPullRefresh = value
    }

    fun isFilterOutDataAvailable() =
        stateFilterOut.data.isNotEmpty()

    private fun isFilterOutPaginating() =
        stateFilterOut.loading

    /**
     * Mirrors fetchInboxData, including the cache short-circuit and the replace-or-append rule. It
     * asks for the filtered mailbox, includes noninteractive conversations, excludes nothing and
     * reads search key 1.
     */
    fun fetchFilteredOutData(userUID: String) {
        if (isFilterOutDataAvailable() && !isFilterOutPaginating()) {
            _messagesFilteredOutState.value = MessagesState.Success(
                response = stateFilterOut.data
            )
            return
        }

        val queryParams = HashMap<String, Any>()
        queryParams["mailbox"] = MAILBOX_FILTERED_OUT
        queryParams["page"] = stateFilterOut.pageNumber
        queryParams["limit"] = 25
        queryParams["unread"] = ZERO
        queryParams["exclude-archive"] = true
        queryParams["sortBy"] = setSortBy()
        queryParams["exclude"] = EMPTY
        queryParams["include"] = INCLUDE_FILTERED_OUT
        queryParams["isNewMessages"] = true
        queryParams["is_metadata"] = 1
        queryParams["q"] = (messageSearchHashmap[1] ?: EMPTY).trim()

        filteredOutUseCase(userUID, queryParams).onEach {
            try {
                when (it) {
                    is NetworkResponse.Success -> {
                        it.result?.let { result ->
                            updateSpinnerStatus(true)
                            if (isFilterOutDataAvailable() && isFirstPageFilterOut()) {
                                stateFilterOut.data = result.userConversations.toMutableList()
                            } else {
                                stateFilterOut.data.addAll(result.userConversations)
                            }
                            stateFilterOut.pageData = stateFilterOut.data.isNotEmpty()
                            _messagesFilteredOutState.value =
                                MessagesState.Success(response = stateFilterOut.data)
                            _lastPersistedFiltersState.value = result.lastPersistedFiltersData
                            updateMetaData(context, it.result.metadata)
                        }
                    }
                    is NetworkResponse.Loading -> {
                        _messagesFilteredOutState.value = MessagesState.Loading
                    }
                    is NetworkResponse.Error -> {
                        if (it.errorMessage == "isRedirectToLogin") {
                            _messagesFilteredOutState.value = MessagesState.RedirectToLogin
                        } else {
                            _messagesFilteredOutState.value =
                                MessagesState.Error(errorMessage = it.errorMessage)
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e.message.toString())
            }
        }.launchIn(viewModelScope)
    }

    fun unreadViewedFilterOutMessage(conversation: MemberInfoAndConversationUidModel) {
        if (conversation.isUnread) {
            val conversationModel =
                stateFilterOut.data.firstOrNull { it.memberUID == conversation.memberUID }
            conversationModel?.isUnread = false
            stateFilterOut.pageData = true
            _messagesFilteredOutState.value = MessagesState.Success(response = stateFilterOut.data)
        }
    }

    fun archivedFilterOutChat(conversation: MemberInfoAndConversationUidModel, isArchive: Boolean) {
        val conversationModel =
            stateFilterOut.data.firstOrNull { it.memberUID == conversation.memberUID }
        conversationModel?.isArchived = isArchive
        stateFilterOut.pageData = true
        _messagesFilteredOutState.value = MessagesState.Success(response = stateFilterOut.data)
    }

    fun removeFilterOutChat(memberUID: String) {
        val conversationModel = stateFilterOut.data.firstOrNull { it.memberUID == memberUID }
        conversationModel?.let { model ->
            stateFilterOut.data = stateFilterOut.data.toMutableList().apply {
                remove(model)
            }
        }
        stateFilterOut.pageData = true
        _messagesFilteredOutState.value = MessagesState.Success(response = stateFilterOut.data)
    }

    /**
     * Uses the selected item name, or the localized your-turn string when none is selected,
     * lowercased. For example, "Newest" becomes "newest".
     */
    private fun setSortBy(): String {
        return filterTypeModel.selectedItemName.ifEmpty {
            context.getString(R.string.your_turn)
        }.lowercase()
    }

    private fun defaultSortBy() = "newest"

    /**
     * StateFlow drops a value equal to the current one, so setting the same page twice reaches
     * collectors only once.
     */
    fun refreshMessagesPage(page: RefreshMessagesDataOnPageChange) {
        _refreshMessagesDataStates.value = page
    }

    /**
     * Declared after the function that writes it. That is fine, because property initializers run
     * before any method can be called.
     */
    private val _refreshMessagesDataStates =
        MutableStateFlow<RefreshMessagesDataOnPageChange>(RefreshMessagesDataOnPageChange.None)
    val refreshMessagesDataStates: StateFlow<RefreshMessagesDataOnPageChange> get() = _refreshMessagesDataStates

    private val _userDeleteConversation =
        MutableStateFlow<DeleteUserConversation>(DeleteUserConversation.None)
    val userDeleteConversation: StateFlow<DeleteUserConversation> get() = _userDeleteConversation

    fun setVisibilityState(view: SearchViewVisibility) {
        _visibilityState.value = view
    }

    private val _visibilityState =
        MutableStateFlow<SearchViewVisibility>(SearchViewVisibility.None)
    val visibilityState: StateFlow<SearchViewVisibility> get() = _visibilityState

    /**
     * Reads the query of the currently selected tab, not specifically the inbox.
     * isFilterOutMessagesSearchQuery below gives the same result.
     */
    fun isInboxMessagesSearchQuery() =
        getSearchQuery().isNotEmpty()

    fun isFilterOutMessagesSearchQuery() =
        getSearchQuery().isNotEmpty()

    /**
     * Returning to None means a collector that subscribes later does not get the last delete
     * result replayed.
     */
    fun resetDeleteConversation() {
        _userDeleteConversation.value = DeleteUserConversation.None
    }

    /**
     * Only reports the delete outcome through userDeleteConversation. Neither tab's list is
     * changed here.
     */
    fun deleteUserConversation(userUID: String, conversationUserId: String) {
        deleteUserConversationUseCase(userUID, conversationUserId).onEach {
            try {
                when (it) {
                    is NetworkResponse.Success -> {
                        it.result?.let { result ->
                            _userDeleteConversation.value =
                                DeleteUserConversation.Success(result)
                        }
                    }
                    is NetworkResponse.Loading -> {
                        _userDeleteConversation.value = DeleteUserConversation.Loading
                    }
                    is NetworkResponse.Error -> {
                        // Unlike the fetches, an error here never maps to a login redirect.
                        _userDeleteConversation.value =
                            DeleteUserConversation.Error(it.errorMessage)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e.message.toString())
            }
        }.launchIn(viewModelScope)
    }

    fun setItemClickedState(view: ItemClickedState) {
        _itemClickedState.value = view
    }

    private val _itemClickedState =
        MutableStateFlow<ItemClickedState>(ItemClickedState.None)
    val itemClickedState: StateFlow<ItemClickedState> get() = _itemClickedState

    /**
     * Has no public flow; getSpinnerStatus returns a snapshot of the current value.
     */
    private var _isSpinnerStates: MutableStateFlow<Boolean> = MutableStateFlow(false)
    fun updateSpinnerStatus(spinnerStates: Boolean) {
        _isSpinnerStates.value = spinnerStates
    }

    fun getSpinnerStatus(): Boolean {
        return _isSpinnerStates.value
    }

    /**
     * The tab position lives in refreshDataModel and is also the key into messageSearchHashmap.
     */
    fun getSelectedTabPosition() = refreshDataModel.isSelectedViewPagerPagePosition

    /**
     * Swaps in fresh state objects, resetting page, list and flags for both tabs. The reset*Data
     * methods, by contrast, clear the existing lists in place.
     */
    fun resetMessageData() {
        stateInbox = ConversationMessagesState()
        stateFilterOut = ConversationMessagesState()
    }

    /**
     * Keeps the held inbox items, so the next response replaces them as page 1.
     */
    fun resetPageInbox() {
        stateInbox.pageNumber = 1
    }

    fun setSelectedTabPosition(position: Int) {
        refreshDataModel.isSelectedViewPagerPagePosition = position
    }
}
