/*
 * Keeps the paged list of archived conversations for one screen and reports its status through a
 * state flow. A fetch either re-emits Success from the list already held, when neither the
 * paginating nor the pull-refresh flag is set, or asks the use case for one page from the
 * "archive" mailbox and appends what comes back. Any response, success or error, clears both
 * flags. Removing an item or marking one read edits the held list and emits Success again, so the
 * screen redraws without a network call.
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
class ArchivedViewModel @Inject constructor(
    private val conversationListUseCase: FetchMessageListDataUseCase
) : ViewModel() {

    private val _state = MessageListState()
    val state = _state

    private val _archivedUiState = MutableStateFlow<MessageListUiState>(MessageListUiState.Loading)
    val archivedUiState: StateFlow<MessageListUiState> = _archivedUiState

    /**
     * Post-increment: returns the page number before advancing it, so at page 1 the caller gets 1
     * and the state moves to 2.
     */
    fun updatePageNumber(): Int {
        return _state.pageNumber++
    }

    /**
     * Back to page 1 with an empty list; because the list is now empty, the next fetch goes to the
     * network even with both flags off.
     */
    fun resetData() {
        _state.pageNumber = 1
        _state.data = ArrayList()
    }

    fun setPullToRefresh(value: Boolean) {
        _state.isPullRefresh = value
    }

    fun setPaginating(value: Boolean) {
        _state.paginating = value
    }

    fun isFirstPage() = _state.pageNumber == 1

    /**
     * True only when neither flag is set, for example on returning to the screen, which lets a
     * non-empty list be shown as is.
     */
    private fun displayCacheData() = !_state.paginating && !_state.isPullRefresh

    fun fetchSentData(userUID: String, unread: Boolean, searchQuery: String) {
        if (displayCacheData() && _state.data.isNotEmpty()) {
            _archivedUiState.value = MessageListUiState.Success
        } else {
            val queryMap = hashMapOf<String, Any>(
                "mailbox" to "archive",
                "page" to state.pageNumber,
                "exclude-archive" to false,
                "unread" to if (unread) 1 else 0
            )
            // An empty query leaves out the "q" key entirely.
            if (searchQuery.length > 0) {
                queryMap["q"] = searchQuery
            }
            conversationListUseCase.invoke(userUID, queryMap).onEach { messages ->
                when (messages) {
                    is NetworkResponse.Loading -> {
                        _archivedUiState.value = MessageListUiState.Loading
                    }

                    is NetworkResponse.Success -> {
                        resetPaginatingVars()
                        val memberList = messages.result?.userConversations

                        val persistedFilters = messages.result?.lastPersistedFiltersData
                        // pageData is false when this page came back null or empty, and true
                        // otherwise.
                        _state.pageData = !(memberList.isNullOrEmpty())
                        if (memberList != null) {
                            // Pages accumulate: results are appended, and the list is only cleared
                            // by resetData.
                            _state.data.addAll(memberList.toMutableList())
                        }
                        persistedFilters?.let { _state.lastPersistedFiltersData = it }
                        _archivedUiState.value = MessageListUiState.Success
                    }

                    is NetworkResponse.Error -> {
                        resetPaginatingVars()
                        // Any errorDetails value that is not an Int is reported as code 0.
                        val errorCode = messages.errorDetails as? Int ?: 0
                        _archivedUiState.value =
                            MessageListUiState.Error(errorCode, messages.errorMessage)
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    private fun resetPaginatingVars() {
        _state.paginating = false
        _state.isPullRefresh = false
    }

    fun removeArchivedItem(memberUID: String) {
        _state.data.firstOrNull { item ->
            item.memberUID == memberUID
        }?.let {
            // Swaps in a new list before removing, so the state holds a different list instance
            // from the one read before.
            _state.data = _state.data.toMutableList()
            _state.data.remove(it)
        }
        // Success is emitted even when no item matched the given memberUID.
        _state.pageData = true
        _archivedUiState.value = MessageListUiState.Success
    }

    fun setStatusToRead(conversation: MemberInfoAndConversationUidModel) {
        if (conversation.isUnread) {
            val memberUid = conversation.memberUID
            // Only the first item with this memberUID is changed, in place; already-read
            // conversations skip the update and the emission.
            _state.data.find { it.memberUID == memberUid }?.isUnread = false
            _state.pageData = true
            _archivedUiState.value = MessageListUiState.Success
        }
    }
}
