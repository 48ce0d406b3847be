/*
 * Keeps a paged, sortable list of interest entries in a shared state object and reports its load
 * status through a state flow. Setters adjust the page, sort order and refresh flags, and
 * fetchViewedMe then either reuses the held list or requests the current page through the use
 * case. Each successful page is appended, with its counters, before Success is emitted, so
 * observers read the list from state. Favourite edits change the held list and pulse a second
 * boolean flow.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.model.InterestModel
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.usecase.ViewedMeUseCase
import com.torrevel.seekingarrangement.type.InterestParams

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@HiltViewModel
class ViewedMeViewModel @Inject constructor(
    private val viewedMeUseCase: ViewedMeUseCase
): ViewModel() {

    companion object {
        const val VIEWED_ME_TAB: String = "viewed_me_tab"
    }

    private val _state: ViewedMeState = ViewedMeState()
    /**
     * This is the same object as _state, so writes through either name are shared.
     */
    val state: ViewedMeState = _state

    fun updatePageNumber(): Int {
        // The postfix increment returns the page before advancing it: for example, 1 is returned
        // and the stored page becomes 2.
        return _state.pageNumber++
    }

    fun updateSortBy(sortBy: String) {
        state.sortBy = sortBy
    }

    fun resetData() {
        state.pageNumber = 1
        // A fresh empty list means later pages append from scratch rather than onto old entries.
        state.data = ArrayList()
    }

    fun setPullToRefresh(value: Boolean) {
        state.isPullRefresh = value
    }

    fun setPaginating(value: Boolean) {
        state.paginating = value
    }

    fun isFirstPage(): Boolean {
        return state.pageNumber == 1;
    }

    private val _viewedMeUiState: MutableStateFlow<ViewedMeUiState> = MutableStateFlow(ViewedMeUiState.Loading)

    val viewedMeUiState: StateFlow<ViewedMeUiState>
        get() = _viewedMeUiState

    fun fetchViewedMe() {

        // Held data is reused only when neither paginating nor pull-refreshing is set and the list
        // is non-empty; a pull-to-refresh, for example, skips this and fetches.
        if(displayCacheData() && !state.data.isNullOrEmpty()) {
            _viewedMeUiState.value = ViewedMeUiState.Success
            return
        }

        val interestParams = InterestParams(
            tab = VIEWED_ME_TAB,
            sortBy = state.sortBy,
            page = state.pageNumber
        )

        viewedMeUseCase(param = interestParams).onEach {
            when(it) {
                is NetworkResponse.Loading -> {
                    _viewedMeUiState.value = ViewedMeUiState.Loading
                }
                is NetworkResponse.Success -> {
                    Timber.e("SuccessViewedMe=${it.result?.data}")
                    val result = it.result
                    state.currentNagStep = result?.currentNagStep
                    state.showNagSteps = result?.showNagSteps
                    state.percentageCompleted = result?.percentageCompleted
                    // Records whether this page returned any entries.
                    state.pageData = !result?.data.isNullOrEmpty()
                    // Appends rather than replaces, so the list accumulates every page fetched
                    // since the last reset.
                    result?.data?.let { data ->
                        state.data?.addAll(data)
                    }
                    state.unreadFavMeCount = result?.unreadFavMeCount ?: 0
                    state.unreadViewedMeCount = result?.unreadViewedMeCount ?: 0
                    _viewedMeUiState.value = ViewedMeUiState.Success
                }
                is NetworkResponse.Error -> {
                    _viewedMeUiState.value = ViewedMeUiState.Error("")
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun displayCacheData(): Boolean = !state.paginating && !state.isPullRefresh

    private val _addRemoveFavUiState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val addRemoveFavUiState: StateFlow<Boolean>
        get() = _addRemoveFavUiState

    fun updateSelection(interestModel: InterestModel, fav: Boolean) {
        // Dropping to false before setting true makes each call a real change, since StateFlow
        // does not re-emit an equal value.
        _addRemoveFavUiState.value = false
        val item = state.data?.find { it.memberUid ==  interestModel.memberUid }
        if(item != null) {
            // Stores the negation of fav, so passing true leaves the entry unfavourited.
            item.myFavorite = !fav
        }
        _addRemoveFavUiState.value = true
    }

    fun removeMyFavoriteProfile(interestModel: InterestModel) {
        _addRemoveFavUiState.value = false
        val item = state.data?.find { it.memberUid ==  interestModel.memberUid }
        if(item != null) {
            // Replaces the list with a copy that lacks the first matching entry, instead of
            // removing it in place.
            state.data = state.data?.toMutableList()?.also { list -> list.remove(item) }
        }
        _addRemoveFavUiState.value = true
    }
}
