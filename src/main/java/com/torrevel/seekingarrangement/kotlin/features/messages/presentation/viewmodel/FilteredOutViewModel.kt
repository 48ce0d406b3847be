/*
 * Keeps the paged list of conversations from the "filtered" mailbox, with archived ones excluded,
 * and reports its status through one state flow and the last persisted filters through a second.
 * That second flow starts with a default FilterModel and only changes when a successful response
 * carries filter data. As in the archived list, a fetch either re-emits Success from the held list
 * or requests the current page and appends it. Both flags are cleared on any response. Removal and
 * marking read change the list locally and emit Success again.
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
class FilteredOutViewModel @Inject constructor(private val conversationListUseCase: FetchMessageListDataUseCase) :
    ViewModel() {

    private val _state = MessageListState()
    val state = _state

    private val _filteredOutUiState = MutableStateFlow<MessageListUiState>(MessageListUiState.Loading)
    val filteredOutUiState: StateFlow<MessageListUiState> = _filteredOutUiState

    /**
     * Returns the page in effect before the increment, so the page number used by the next request
     * is one higher.
     */
    fun updatePageNumber(): Int {
        return _state.pageNumber++
    }

    /**
     * Clears the list so the following fetch cannot take the cached branch.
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
     * The cached branch needs both flags false as well as a non-empty list.
     */
    private fun displayCacheData() = !_state.paginating && !_state.isPullRefresh

    private val _lastPersistedFiltersState = MutableStateFlow(FilterModel())
    val lastPersistedFiltersState: StateFlow<FilterModel> = _lastPersistedFiltersState


    fun fetchSentData(userUID: String, unread: Boolean, searchQuery: String, applied: () -> Unit) {
        if (displayCacheData() && _state.data.isNotEmpty()) {
            _filteredOutUiState.value = MessageListUiState.Success
        } else {
            // Runs synchronously before each network request and never on the cached branch, so it
            // marks when a real fetch starts.
            applied()
            val queryMap = hashMapOf<String, Any>(
                "mailbox" to "filtered",
                "page" to state.pageNumber,
                "exclude-archive" to true,
                "unread" to if (unread) 1 else 0
            )
            // Only a non-empty search adds the "q" parameter.
            if (searchQuery.isNotEmpty()) {
                queryMap["q"] = searchQuery
            }

            conversationListUseCase.invoke(userUID, queryMap).onEach { messages ->
                when (messages) {
                    is NetworkResponse.Loading -> {
                        _filteredOutUiState.value = MessageListUiState.Loading
                    }

                    is NetworkResponse.Success -> {
                        resetPaginatingVars()
                        val memberList = messages.result?.userConversations
                        val persistedFilters = messages.result?.lastPersistedFiltersData
                        // Null filter data leaves the flow holding its previous value rather than
                        // resetting it to the default.
                        if (persistedFilters != null) {
                            _lastPersistedFiltersState.value = persistedFilters
                        }
                        // An empty or missing page sets pageData to false; any conversations at
                        // all set it to true.
                        _state.pageData = !(memberList.isNullOrEmpty())
                        if (memberList != null) {
                            // Appends to the existing list, so page 2 follows page 1 until
                            // resetData clears it.
                            _state.data.addAll(memberList.toMutableList())
                        }
                        persistedFilters?.let { _state.lastPersistedFiltersData = it }
                        _filteredOutUiState.value = MessageListUiState.Success
                    }

                    is NetworkResponse.Error -> {
                        resetPaginatingVars()
                        // The error code is 0 unless errorDetails is an Int.
                        val errorCode = messages.errorDetails as? Int ?: 0
                        _filteredOutUiState.value =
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

    fun removeFilteredItem(memberUID: String) {
        _state.data.firstOrNull { item ->
            item.memberUID == memberUID
        }?.let {
            // Replaces the list with a copy before removing, so the held reference changes.
            _state.data = _state.data.toMutableList()
            _state.data.remove(it)
        }
        // pageData is set to true and Success is emitted whether or not a matching item was found.
        _state.pageData = true
        _filteredOutUiState.value = MessageListUiState.Success
    }

    fun setStatusToRead(conversation: MemberInfoAndConversationUidModel) {
        if (conversation.isUnread) {
            val memberUid = conversation.memberUID
            // Mutates the first matching item directly; nothing happens for a conversation that is
            // already read.
            _state.data.find { it.memberUID == memberUid }?.isUnread = false
            _state.pageData = true
            _filteredOutUiState.value = MessageListUiState.Success
        }
    }

}
