/*
 * Keeps the paged list of conversations in the filtered mailbox, with its status flow and a
 * separate flow holding the last persisted filters. The screen sets the paging and refresh flags,
 * then calls fetchSentData. That call serves cached rows when neither flag is set; otherwise it
 * requests the current page from FetchMessageListDataUseCase. A successful reply appends
 * conversations to MessageListState and publishes any filters to both the filters flow and state.
 * updatePageNumber and resetData move the page cursor, and the remove and mark-read methods edit
 * the cached list before reporting Success again.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.FilterModel
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel
import com.torrevel.seekingarrangement.kotlin.features.oldmessages.domain.usecases.FetchMessageListDataUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class FilteredOutViewModel @Inject constructor(private val fetchMessageListDataUseCase: FetchMessageListDataUseCase) :
    ViewModel() {

    /**
     * Holds the list, page cursor and flags that all methods here share; the screen reads rows
     * from state.
     */
    private val _state = MessageListState()
    val state: MessageListState
        get() = _state

    private val _filteredOutUiState =
        MutableStateFlow<MessageListUiState>(MessageListUiState.Loading)
    val filteredOutUiState: StateFlow<MessageListUiState>
        get() = _filteredOutUiState

    /**
     * Starts as a default FilterModel and changes only when a successful reply carries filters.
     */
    private val _lastPersistedFiltersState = MutableStateFlow(FilterModel())
    val lastPersistedFiltersState: StateFlow<FilterModel>
        get() = _lastPersistedFiltersState


    // Returns the current page number and advances to the next one.
    fun updatePageNumber(): Int {
        return state.pageNumber++
    }

    fun resetData() {
        _state.pageNumber = 1
        _state.data = mutableListOf()
    }

    fun setPullToRefresh(value: Boolean) {
        _state.isPullRefresh = value
    }

    fun setPaginating(value: Boolean) {
        _state.paginating = value
    }

    /**
     * True only between resetData and the first updatePageNumber call.
     */
    fun isFirstPage() = _state.pageNumber == 1

    /**
     * Paging or pull-to-refresh always bypasses the cached rows.
     */
    private fun displayCacheData() = !_state.paginating && !_state.isPullRefresh

    fun fetchSentData(userUID: String, unread: Boolean, searchQuery: String) {

        // With cached rows and neither flag set, no request is made and Success is reported for
        // the rows already held.
        if (displayCacheData() && _state.data.isNotEmpty()) {
            _filteredOutUiState.value = MessageListUiState.Success
            return
        }

        val params: HashMap<String, Any> = HashMap()
        params["mailbox"] = "filtered"
        // Sends the cursor unchanged; a caller that wants page n+1 calls updatePageNumber first.
        params["page"] = state.pageNumber
        params["unread"] = if (unread) 1 else 0
        params["return"] = "minimal"
        if (searchQuery.isNotEmpty()) {
            params["q"] = searchQuery
        }

        // Every call launches its own collection in viewModelScope, so overlapping calls each
        // write to the same state.
        fetchMessageListDataUseCase(userUID, params).onEach { networkState ->
            when (networkState) {
                is NetworkResponse.Loading -> {
                    _filteredOutUiState.value = MessageListUiState.Loading
                }

                is NetworkResponse.Success -> {
                    // Both flags are cleared on success and on error, so a later plain fetch with
                    // rows cached goes back to the cache.
                    resetPaginatingVars()
                    val data = networkState.result
                    val userConversation = data?.userConversations
                    val filtersData = data?.lastPersistedFiltersData
                    // Filters are published before the rows are appended, so an observer of this
                    // flow sees them before Success is reported.
                    filtersData?.let {
                        _lastPersistedFiltersState.value = it
                    }
                    // An empty or null page sets pageData false without dropping earlier rows; for
                    // example, an empty page 4 keeps pages 1 to 3.
                    _state.pageData = !userConversation.isNullOrEmpty()
                    userConversation?.let {
                        _state.data.addAll(it)
                    }
                    filtersData?.let {
                        _state.lastPersistedFiltersData = it
                    }
                    _filteredOutUiState.value = MessageListUiState.Success
                }

                is NetworkResponse.Error -> {
                    resetPaginatingVars()
                    // Codes that are not Int fall back to 0.
                    val errorCode = networkState.errorDetails as? Int ?: 0
                    _filteredOutUiState.value =
                        MessageListUiState.Error(errorCode, networkState.errorMessage)
                }
            }
        }.launchIn(viewModelScope)

    }

    private fun resetPaginatingVars() {
        state.paginating = false
        state.isPullRefresh = false
    }

    /**
     * Copies data without the first conversation whose memberUID matches. When there is no match,
     * the list stays as it was, but pageData and Success are still set.
     */
    fun removeFilteredItem(memberUID: String) {
        val selectedConversation = state.data.find {
            it.memberUID == memberUID
        }
        selectedConversation?.let {
            val list: MutableList<MemberInfoAndConversationUidModel> = state.data.toMutableList()
            list.remove(it)
            state.data = list
        }
        state.pageData = true
        _filteredOutUiState.value = MessageListUiState.Success
    }

    /**
     * A conversation that is already read leaves everything unchanged. Otherwise the cached entry
     * with the same memberUID is marked read in place.
     */
    fun setStatusToRead(conversation: MemberInfoAndConversationUidModel) {
        if (conversation.isUnread) {
            _state.data.find {
                it.memberUID == conversation.memberUID
            }?.run {
                isUnread = false
            }
            _state.pageData = true
            _filteredOutUiState.value = MessageListUiState.Success
        }
    }
}
