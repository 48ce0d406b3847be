/*
 * Loads the inbox conversation list page by page and publishes the load status through
 * inboxUiState. The rows themselves and the paging counters live in the shared MessageListState,
 * so the screen reads state.data after each Success. fetchInboxData hits the network only when
 * paginating, pull-to-refresh or an empty list calls for it. Otherwise it re-emits Success over
 * the cached rows. Callers set the paginating or pull-refresh flag, or call resetData, before
 * fetching. Each response clears both flags again.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.FilterModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel
import com.torrevel.seekingarrangement.kotlin.features.messages.domain.usecases.FetchMessageListDataUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class InboxViewModel @Inject constructor(
    private val conversationListUseCase: FetchMessageListDataUseCase
) : ViewModel() {

    /**
     * Public mutable holder read directly by the screen; this ViewModel mutates it in place rather
     * than emitting copies.
     */
    val state = MessageListState()

    private val _inboxUiState = MutableStateFlow<MessageListUiState>(MessageListUiState.Loading)
    /**
     * Starts as Loading and moves to Success or Error as responses arrive.
     */
    val inboxUiState: StateFlow<MessageListUiState> get() = _inboxUiState

    private val _lastPersistedFiltersState = MutableStateFlow(FilterModel())
    /**
     * Updated only when a response carries filter data, so a response without it keeps the
     * previous value.
     */
    val lastPersistedFiltersState: StateFlow<FilterModel> get() = _lastPersistedFiltersState

    /**
     * Post-increment: returns the current page and then advances it, so on page 1 it returns 1 and
     * leaves pageNumber at 2.
     */
    fun updatePageNumber(): Int {
        return state.pageNumber++
    }

    /**
     * Required before a fresh load, because successful responses append to data rather than
     * replace it.
     */
    fun resetData() {
        state.pageNumber = 1
        state.data = mutableListOf()
    }

    fun setPullToRefresh(value: Boolean) {
        state.isPullRefresh = value
    }

    fun setPaginating(value: Boolean) {
        state.paginating = value
    }

    fun isFirstPage() = (state.pageNumber == 1)

    /**
     * True only when neither a next page nor a pull-to-refresh was requested, meaning the current
     * rows can be reused.
     */
    private fun displayCacheData(): Boolean {
        return state.paginating.not() && state.isPullRefresh.not()
    }

    fun fetchInboxData(userUID: String, unread: Boolean, searchQuery: String, applied: () -> Unit) {
        // Cached shortcut: emits Success without calling applied or the network.
        if (displayCacheData() && state.data.isNotEmpty()) {
            _inboxUiState.value = MessageListUiState.Success
            return
        }
        // Runs only when a request is actually made, before the flow starts.
        applied()
        val options: HashMap<String, Any> = HashMap()
        options["mailbox"] = "inbox"
        // Requests the page currently held in state, so updatePageNumber must run first when
        // loading the next page.
        options["page"] = state.pageNumber
        options["exclude-archive"] = true
        options["unread"] = if (unread) 1 else 0
        if (searchQuery.isNotEmpty()) {
            // An empty query omits the key entirely instead of sending a blank value.
            options["q"] = searchQuery
        }
        // Each call starts a separate collection tied to viewModelScope, so it stops when the
        // ViewModel is cleared.
        conversationListUseCase.invoke(userUID, options)

            .onEach { response ->
                when (response) {
                    is NetworkResponse.Loading -> _inboxUiState.value = MessageListUiState.Loading
                    is NetworkResponse.Success -> {
                        resetPaginatingVars()
                        val inboxResponse = response.result?.userConversations
                        val lastPersistedFilters = response.result?.lastPersistedFiltersData
                        if (lastPersistedFilters != null) {
                            _lastPersistedFiltersState.value = lastPersistedFilters
                        }
                        // False when the page came back null or empty, which tells the screen
                        // there is nothing more to show.
                        state.pageData = !inboxResponse.isNullOrEmpty()
                        inboxResponse?.toMutableList()?.let {
                            state.data.addAll(
                                it
                            )
                        }
                        if (lastPersistedFilters != null) {
                            state.lastPersistedFiltersData = lastPersistedFilters
                        }
                        _inboxUiState.value = MessageListUiState.Success
                    }
                    is NetworkResponse.Error -> {
                        resetPaginatingVars()
                        // Falls back to 0 when errorDetails is not an Int, including when it is
                        // null.
                        val code = response.errorDetails as? Int ?: 0
                        _inboxUiState.value =
                            MessageListUiState.Error(code, response.errorMessage)
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun resetPaginatingVars() {
        state.paginating = false
        state.isPullRefresh = false
    }

    fun removeInboxItem(memberUID: String) {
        state.data.firstOrNull { it.memberUID == memberUID }?.let {
            // Swaps in a copy without the first matching member instead of mutating the existing
            // list.
            val list = state.data.toMutableList()
            list.remove(it)
            state.data = list
        }
        state.pageData = true
        _inboxUiState.value = MessageListUiState.Success
    }

    fun setStatusToRead(conversation: MemberInfoAndConversationUidModel) {
        // Already-read conversations are left alone and emit nothing.
        if (conversation.isUnread) {
            state.data.firstOrNull { it.memberUID == conversation.memberUID }
                ?.let { it.isUnread = false }
            state.pageData = true
            _inboxUiState.value = MessageListUiState.Success
        }
    }

}
