/*
 * Keeps the paged list of archived conversations and reports its loading, success or error status
 * as a StateFlow. The screen sets the paging and pull-to-refresh flags, then calls fetchSentData.
 * That call either re-reports the cached list at once or asks FetchMessageListDataUseCase for the
 * current page and appends the result to the shared MessageListState. updatePageNumber and
 * resetData move the page cursor, while the remove and mark-read methods edit the cached list and
 * then report Success again.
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
class ArchivedViewModel @Inject constructor(private val fetchMessageListDataUseCase: FetchMessageListDataUseCase) :
    ViewModel() {

    /**
     * Holds the list, page cursor and flags that every method here shares; the screen reads rows
     * from state, while the flow only carries status.
     */
    private val _state = MessageListState()
    val state: MessageListState
        get() = _state

    /**
     * Starts as Loading until a fetch or a cache check reports otherwise.
     */
    private val _archivedUiState =
        MutableStateFlow<MessageListUiState>(MessageListUiState.Loading)
    val archivedUiState: StateFlow<MessageListUiState>
        get() = _archivedUiState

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
     * resetData puts the cursor back to 1, so this is true only until updatePageNumber first runs.
     */
    fun isFirstPage() = _state.pageNumber == 1

    /**
     * True only for a plain open of the screen; paging further or pull-to-refresh must go to the
     * network.
     */
    private fun displayCacheData() = !_state.paginating && !_state.isPullRefresh

    fun fetchSentData(userUID: String, unread: Boolean, searchQuery: String) {

        // If rows are cached and no paging or refresh is in progress, no request is made and the
        // existing list is shown again.
        if (displayCacheData() && _state.data.isNotEmpty()) {
            _archivedUiState.value = MessageListUiState.Success
            return
        }

        val params: HashMap<String, Any> = HashMap()
        params["mailbox"] = "archive"
        // Sends the cursor as it is now; updatePageNumber is what advances it. For example, after
        // resetData and one updatePageNumber call, this asks for page 2.
        params["page"] = state.pageNumber
        params["unread"] = if (unread) 1 else 0
        params["return"] = "minimal"
        if (searchQuery.isNotEmpty()) {
            params["q"] = searchQuery
        }

        // Each call starts a new collection in viewModelScope, which lasts until the flow
        // completes or the ViewModel is cleared.
        fetchMessageListDataUseCase(userUID, params).onEach { networkState ->
            when (networkState) {
                is NetworkResponse.Loading -> {
                    _archivedUiState.value = MessageListUiState.Loading
                }

                is NetworkResponse.Success -> {
                    // Clears both flags first, so the next plain fetch with cached rows is served
                    // from the cache.
                    resetPaginatingVars()
                    val data = networkState.result
                    val userConversation = data?.userConversations
                    val filtersData = data?.lastPersistedFiltersData

                    // An empty or null page sets pageData false but keeps earlier rows; for
                    // example, if page 3 returns 0 conversations, pages 1 and 2 stay in data.
                    _state.pageData = !userConversation.isNullOrEmpty()
                    userConversation?.let {
                        _state.data.addAll(it)
                    }
                    filtersData?.let {
                        _state.lastPersistedFiltersData = it
                    }
                    _archivedUiState.value = MessageListUiState.Success
                }

                is NetworkResponse.Error -> {
                    resetPaginatingVars()
                    // Error details that are not an Int become code 0.
                    val errorCode = networkState.errorDetails as? Int ?: 0
                    _archivedUiState.value =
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
     * Replaces data with a copy that lacks the first conversation whose memberUID matches. If
     * nothing matches, data is unchanged, but Success is still reported.
     */
    fun removeArchivedItem(memberUID: String) {
        val selectedConversation = state.data.find {
            it.memberUID == memberUID
        }
        selectedConversation?.let {
            val list: MutableList<MemberInfoAndConversationUidModel> = state.data.toMutableList()
            list.remove(it)
            state.data = list
        }
        state.pageData = true
        _archivedUiState.value = MessageListUiState.Success
    }

    /**
     * Only acts on an unread conversation; it finds the cached entry by memberUID, not by
     * identity, and marks that entry read in place.
     */
    fun setStatusToRead(conversation: MemberInfoAndConversationUidModel) {
        if (conversation.isUnread) {
            _state.data.find {
                it.memberUID == conversation.memberUID
            }?.run {
                isUnread = false
            }
            _state.pageData = true
            _archivedUiState.value = MessageListUiState.Success
        }
    }

}
