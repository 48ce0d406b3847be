/*
 * Loads the inbox conversation list page by page and shows it to the screen. fetchInboxData either
 * reuses the rows already held in MessageListState or asks the use case for a page. Each fetched
 * page is appended to that list, and Loading, Success or Error is published on inboxUiState; the
 * rows themselves are read from state, not from the flow. To force a network load while rows are
 * held, set the paginating or pull-refresh flag before calling fetchInboxData. Every finished
 * request clears both flags.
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
class InboxViewModel @Inject constructor(
    private val fetchMessageListDataUseCase: FetchMessageListDataUseCase
) : ViewModel(){
    /**
     * One mutable instance lives as long as the view model, and every method edits its fields in
     * place.
     */
    private val _state: MessageListState = MessageListState()

    val state: MessageListState
        get() = _state

    private val _inboxUiState: MutableStateFlow<MessageListUiState> = MutableStateFlow(MessageListUiState.Loading)
    val inboxUiState: StateFlow<MessageListUiState> = _inboxUiState

    private val _lastPersistedFiltersState: MutableStateFlow<FilterModel> = MutableStateFlow(FilterModel())
    val lastPersistedFiltersState: StateFlow<FilterModel> = _lastPersistedFiltersState

    /**
     * Returns the page to request now and then advances the counter, so from the start value 1
     * successive calls return 1, 2, 3.
     */
    fun updatePageNumber() : Int {
        val currentPage: Int = _state.pageNumber
        _state.pageNumber ++
        return currentPage
    }

    /**
     * Restarts paging at page 1 with a fresh empty list, so the next fetch cannot take the cached
     * path; pageData and the stored filters are left as they are.
     */
    fun resetData(){
        _state.apply {
            pageNumber = 1
            data = ArrayList()
        }
    }

    fun setPullToRefresh(value: Boolean){
        _state.isPullRefresh = value
    }

    fun setPaginating(value: Boolean){
        _state.paginating = value
    }

    fun isFirstPage(): Boolean{
        return _state.pageNumber == 1
    }

    // Cached data is shown unless a pagination or pull-to-refresh is in progress
    private fun displayCacheData(): Boolean{
        return !_state.paginating && !_state.isPullRefresh
    }

    fun fetchInboxData(userUID: String, unread: Boolean, searchQuery: String){
        // Held rows are reused without a request unless a page load or refresh is flagged; for
        // example, 20 held rows with both flags false emit Success at once.
        if(displayCacheData() && _state.data.isNotEmpty()){
            _inboxUiState.value = MessageListUiState.Success
        } else {
            // The page number is taken from the counter as it stands, and the counter is not
            // advanced here.
            val queryMap = hashMapOf<String, Any>(
                "mailbox" to "inbox",
                "page" to state.pageNumber,
                "exclude-archive" to 1,
                "unread" to if(unread) 1 else 0,
                "return" to "minimal"
            )
            // An empty query leaves out the q key entirely.
            if(searchQuery.isNotEmpty()) queryMap["q"] = searchQuery
            fetchMessageListDataUseCase(userUID, queryMap).onEach { response ->
                when(response){
                    is NetworkResponse.Loading -> _inboxUiState.value = MessageListUiState.Loading
                    is NetworkResponse.Error -> {
                        resetPaginatingVars()
                        // Any errorDetails that is not an Int becomes error code 0.
                        _inboxUiState.value = MessageListUiState.Error(errorCode = response.errorDetails as? Int ?: 0, errorMessage = response.errorMessage)
                    }
                    is NetworkResponse.Success -> {
                        resetPaginatingVars()
                        val listData = response.result?.userConversations
                        val lastPersistedFiltersDataTemp = response.result?.lastPersistedFiltersData

                        lastPersistedFiltersDataTemp?.let { newLastPersistedFiltersState ->
                            _lastPersistedFiltersState.value = newLastPersistedFiltersState
                        }

                        // A null or empty page leaves pageData false, and any rows make it true.
                        _state.pageData = !listData.isNullOrEmpty()

                        // Rows are appended, so page 2 adds to page 1's rows until resetData
                        // clears them.
                        listData?.apply { _state.data.addAll(this) }
                        lastPersistedFiltersDataTemp?.apply { _state.lastPersistedFiltersData = this }
                        _inboxUiState.value = MessageListUiState.Success
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    private fun resetPaginatingVars(){
        _state.apply {
            paginating = false
            isPullRefresh = false
        }
    }

    /**
     * Builds a new list without the first row for that member and swaps the reference in; an
     * unknown UID changes nothing but still publishes Success.
     */
    fun removeInboxItem(memberUID: String){
        _state.data.find { memberData -> memberData.memberUID == memberUID}?.let {
            _state.data = _state.data.toMutableList().apply { remove(it) }
        }
        _state.pageData = true
        _inboxUiState.value = MessageListUiState.Success
    }

    fun setStatusToRead(conversation: MemberInfoAndConversationUidModel){
        if(conversation.isUnread){
            // Flips the held row in place; a conversation that is already read skips both the
            // update and the emission.
            _state.data.find { memberData -> memberData.memberUID == conversation.memberUID }?.isUnread = false
            _state.pageData = true
            _inboxUiState.value = MessageListUiState.Success
        }
    }
}
