/*
 * Drives the sent-mailbox message list by keeping a mutable MessageListState and publishing a
 * MessageListUiState through a StateFlow. The caller advances paging with updatePageNumber, sets
 * the pagination and pull-to-refresh flags, and then calls fetchSentData. fetchSentData either
 * reuses the rows it already holds or requests a page from the use case and appends the results to
 * state.data. resetData starts paging over. removeSentItem and setStatusToRead change the held
 * rows in place and then emit Success again.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel
import com.torrevel.seekingarrangement.kotlin.features.oldmessages.domain.usecases.FetchMessageListDataUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class SentViewModel @Inject constructor(
    private val fetchMessageListDataUseCase: FetchMessageListDataUseCase,
) : ViewModel() {

    private val _state = MessageListState()
    val state: MessageListState
        get() = _state

    private val _sentUiState = MutableStateFlow<MessageListUiState>(MessageListUiState.Loading)
    val sentUiState: StateFlow<MessageListUiState> get() = _sentUiState

    /**
     * Returns the page number before advancing it, so the first call after resetData yields 1 and
     * leaves 2 stored.
     */
    fun updatePageNumber(): Int {
        val pn = _state.pageNumber
        _state.pageNumber++
        return pn
    }

    /**
     * Fetched pages are appended, so without a fresh list a restart from page 1 would duplicate
     * rows.
     */
    fun resetData() {
        _state.apply {
            pageNumber = 1
            data = mutableListOf()
        }
    }

    fun setPullToRefresh(value: Boolean) {
        _state.apply {
            isPullRefresh = value
        }
    }

    fun setPaginating(value: Boolean) {
        _state.apply {
            paginating = value
        }
    }

    fun isFirstPage() = _state.pageNumber == 1

    //Check if we need to display loader or cache data
    private fun displayCacheData(): Boolean {
        // The cache is used only when neither flag is set; either pagination or pull-to-refresh
        // forces a request.
        return !_state.paginating && !_state.isPullRefresh
    }

    fun fetchSentData(userUID: String, unread: Boolean, searchQuery: String) {
        // For example, revisiting the page with rows loaded and both flags false emits Success
        // without fetching.
        if (displayCacheData() && _state.data.isNotEmpty()) {
            _sentUiState.value = MessageListUiState.Success
            return
        }
        // The page number is read from state at call time, and unread is sent as 1 or 0.
        val queryParams = hashMapOf<String, Any>(
            Pair("mailbox", "sent"),
            Pair("page", state.pageNumber),
            Pair("unread", if (unread) 1 else 0),
            Pair("return", "minimal"),
        )
        // An empty query omits the "q" key entirely.
        if (searchQuery.isNotEmpty()) {
            queryParams["q"] = searchQuery
        }
        // Each call starts a new collection in viewModelScope, which ends when the ViewModel is
        // cleared.
        fetchMessageListDataUseCase.invoke(userUID, queryParams)
            .onEach { response ->
                when (response) {
                    is NetworkResponse.Loading -> {
                        _sentUiState.value = MessageListUiState.Loading
                    }
                    is NetworkResponse.Success -> {
                        // Clearing both flags on success and on error means a later call without a
                        // new flag set serves the cached rows.
                        resetPaginatingVars()
                        val messageListModel = response.result
                        // pageData is true only when this page returned at least one conversation,
                        // and false for a null model or an empty list.
                        _state.pageData = !messageListModel?.userConversations.isNullOrEmpty()
                        messageListModel?.userConversations?.let {
                            // Results are appended, not replaced, so pages accumulate in the order
                            // they were fetched.
                            _state.data.addAll(it.toMutableList())
                        }
                        // The previous filter data is kept when the response carries none.
                        messageListModel?.lastPersistedFiltersData?.let {
                            _state.lastPersistedFiltersData = it
                        }
                        _sentUiState.value = MessageListUiState.Success
                    }
                    is NetworkResponse.Error -> {
                        resetPaginatingVars()
                        // The error code falls back to 0 when errorDetails is not an Int.
                        _sentUiState.value = MessageListUiState.Error(
                            (response.errorDetails as? Int) ?: 0,
                            response.errorMessage
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun resetPaginatingVars() {
        state.apply {
            paginating = false
            isPullRefresh = false
        }
    }

    fun removeSentItem(memberUID: String) {

        val conversation =
            state.data.firstOrNull() { it.memberUID == memberUID }
        if (conversation != null) {
            // Only the first conversation with a matching memberUID is removed, and a new list
            // replaces the old one.
            val mutableList = state.data.toMutableList()
            mutableList.remove(conversation)
            state.data = mutableList
        }
        // This runs even when no conversation matched.
        state.pageData = true
        _sentUiState.value = MessageListUiState.Success
    }

    fun setStatusToRead(conversation: MemberInfoAndConversationUidModel) {
        // Read conversations change nothing; otherwise the held item with the same memberUID, not
        // the passed object, is marked read.
        if (conversation.isUnread) {
            val convItem =
                _state.data.firstOrNull { it.memberUID == conversation.memberUID }
            convItem?.isUnread = false
            _state.pageData = true
            _sentUiState.value = MessageListUiState.Success
        }
    }
}
