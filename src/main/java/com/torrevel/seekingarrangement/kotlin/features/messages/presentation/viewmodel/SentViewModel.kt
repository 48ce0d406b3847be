/*
 * Loads paged sent-mailbox conversations into a shared MessageListState and reports progress as a
 * MessageListUiState StateFlow. Callers set the paginating or pull-to-refresh flag, and move the
 * page number, before calling fetchSentData. With neither flag set and data already loaded, the
 * fetch is skipped and only Success is emitted. Each network success appends rows to state.data,
 * and both success and error clear the two flags. Local edits, such as removing a row or marking
 * one read, change state.data and re-emit Success so the list redraws.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel
import com.torrevel.seekingarrangement.kotlin.features.messages.domain.usecases.FetchMessageListDataUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class SentViewModel @Inject constructor(
    private val conversationListUseCase: FetchMessageListDataUseCase
): ViewModel() {

    val state = MessageListState()

    private val _sentUiState = MutableStateFlow<MessageListUiState>(MessageListUiState.Loading)
    val sentUiState: StateFlow<MessageListUiState> = _sentUiState
    /**
     * Post-increment: this returns the old page number, e.g. 1, and leaves the state at 2.
     */
    fun updatePageNumber() = state.pageNumber++

    fun resetData() {
        // Page 1 with a new empty list means the next fetch misses the cache check and goes to the
        // network.
        state.pageNumber = 1
        state.data = mutableListOf()
    }

    fun setPullToRefresh(value: Boolean) {
        state.isPullRefresh = value
    }

    fun setPaginating(value: Boolean) {
        state.paginating = value
    }

    fun isFirstPage() = state.pageNumber == 1
    private fun displayCacheData() = !state.paginating && !state.isPullRefresh


    fun fetchSentData(
        userUID: String,
        unread: Boolean,
        searchQuery: String
    ) {
        // Reuse already loaded data unless paginating or refreshing
        if (displayCacheData() && state.data.isNotEmpty()) {
            _sentUiState.value = MessageListUiState.Success
            return
        }

        // Query: sent mailbox, current page, archive excluded, unread sent as 1 or 0; q is added
        // only for a non-empty search.
        val params = hashMapOf<String, Any>()
        params["mailbox"] = "sent"
        params["page"] = state.pageNumber
        params["exclude-archive"] = true
        params["unread"] = if (unread) 1 else 0
        if (searchQuery.isNotEmpty()) {
            params["q"] = searchQuery
        }

        // Each call starts a new collection in viewModelScope, and the returned Job is not kept.
        conversationListUseCase.invoke(userUID, params)
            .onEach { response ->
                when (response) {
                    is NetworkResponse.Loading -> {
                        _sentUiState.value = MessageListUiState.Loading
                    }

                    is NetworkResponse.Success -> {
                        resetPaginatingVars()
                        val filteredConversations = response.result?.userConversations
                        val filterModel = response.result?.lastPersistedFiltersData
                        // pageData is true only when this page returned at least one conversation;
                        // a null result counts as empty.
                        state.pageData = !filteredConversations.isNullOrEmpty()
                        // Rows are appended, so page 2 follows page 1 in the same list.
                        filteredConversations?.toMutableList()?.let { state.data.addAll(it) }
                        // A missing filter model keeps the previously stored filter data.
                        if (filterModel != null) {
                            state.lastPersistedFiltersData = filterModel
                        }
                        _sentUiState.value = MessageListUiState.Success
                    }

                    is NetworkResponse.Error -> {
                        resetPaginatingVars()
                        // errorDetails becomes the code only when it is an Int; any other value
                        // maps to 0.
                        val errorCode = if (response.errorDetails is Int) response.errorDetails else 0
                        _sentUiState.value = MessageListUiState.Error(errorCode, response.errorMessage)
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun resetPaginatingVars() {
        state.paginating = false
        state.isPullRefresh = false
    }

    fun removeSentItem(memberUID: String) {
        state.data.find { it.memberUID == memberUID }?.let {
            // The first row with this member UID is dropped by swapping in a copy without it.
            state.data = state.data.toMutableList().apply {
                remove(it)
            }
        }
        // pageData is set true and Success emitted even when no row matched.
        state.pageData = true
        _sentUiState.value = MessageListUiState.Success
    }

    fun setStatusToRead(conversation: MemberInfoAndConversationUidModel) {
        // Already-read conversations emit nothing; otherwise the matching row is flipped in place.
        if (conversation.isUnread) {
            state.data.find { it.memberUID == conversation.memberUID }?.let {
                it.isUnread = false
            }
            state.pageData = true
            _sentUiState.value = MessageListUiState.Success
        }
    }
}
