/*
 * Loads the favorited-me list: fetchFavoritedMe reuses items held in FavMeState or requests the
 * stored page and sort order from the use case, appends results and publishes Loading, Success or
 * Error on favMeUiState. Paging and refresh flags must be set before fetching, since they decide
 * whether held items are reused. Favorite toggles and removals edit held items and signal through
 * addRemoveFavUiState.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.model.InterestModel
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.usecase.FavoritedMeUseCase
import com.torrevel.seekingarrangement.type.InterestParams

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@HiltViewModel
class FavoritedMeViewModel @Inject constructor(
    private val favoritedMeUseCase: FavoritedMeUseCase
): ViewModel() {

    /**
     * One state object lives for the view model's lifetime; state exposes this same instance, so
     * readers see in-place changes.
     */
    private val _state = FavMeState()
    val state: FavMeState
        get() = _state

    /**
     * Returns the current page and advances it, e.g. 1 is returned and 2 kept; a fetch after this
     * call requests page 2.
     */
    fun updatePageNumber(): Int {
        val currentPageNumber = state.pageNumber
        _state.pageNumber = state.pageNumber + 1
        return currentPageNumber
    }

    fun updateSortBy(sortBy: String) {
        _state.sortBy = sortBy
    }

    /**
     * Paging restarts at page 1 with an empty list, so the next fetch does not append to old
     * items.
     */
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

    fun isFirstPage(): Boolean {
        return _state.pageNumber == 1
    }

    private val _favMeUiState = MutableStateFlow<FavoritedMeState>(FavoritedMeState.Loading)
    val favMeUiState: StateFlow<FavoritedMeState>
        get() = _favMeUiState
    fun fetchFavoritedMe() {

        // Skips the network when neither paging nor pull refresh is active and items are already
        // held, e.g. on returning to the screen.
        if (displayCacheData() && state.data.isNotEmpty()) {
            _favMeUiState.value = FavoritedMeState.Success
        } else {
            val params = InterestParams(
                tab = FAVORITED_ME_TAB,
                page = state.pageNumber,
                sortBy = state.sortBy
            )

            favoritedMeUseCase.invoke(params = params).onEach { response ->
                when (response) {
                    is NetworkResponse.Loading -> {
                        _favMeUiState.value = FavoritedMeState.Loading
                    }
                    is NetworkResponse.Success -> {
                        Timber.e("Success_FavMe=${response.result?.data}")
                        _state.currentNagStep = response.result?.currentNagStep
                        _state.showNagSteps = response.result?.showNagSteps
                        _state.percentageCompleted = response.result?.percentageCompleted
                        // pageData records whether this page returned any items.
                        _state.pageData = response.result?.data.isNullOrEmpty().not()
                        // Items are appended, not replaced, so the list grows across pages.
                        response.result?.data?.let {
                            _state.data.addAll(it)
                        }
                        _state.unreadFavMeCount = response.result?.unreadFavMeCount ?: 0
                        _state.unreadViewedMeCount = response.result?.unreadViewedMeCount ?: 0

                        _favMeUiState.value = FavoritedMeState.Success
                    }
                    is NetworkResponse.Error -> {
                        _favMeUiState.value = FavoritedMeState.Error("")
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    private fun displayCacheData(): Boolean {
        return !_state.paginating && !_state.isPullRefresh
    }

    private val _addRemoveFavUiState = MutableStateFlow<Boolean>(false)
    val addRemoveFavUiState: StateFlow<Boolean>
        get() = _addRemoveFavUiState

    fun updateSelection(interestModel: InterestModel, fav: Boolean) {
        // Setting false first makes the final true a new value, since StateFlow ignores a set
        // equal to its current value.
        _addRemoveFavUiState.value = false

        val item = _state.data.find { it.memberUid == interestModel.memberUid }
        // The held item takes the opposite of fav; no matching memberUid leaves the list
        // unchanged.
        item?.myFavorite = !fav

        _addRemoveFavUiState.value = true
    }

    fun removeFavoriteMeProfile(interestModel: InterestModel) {
        _addRemoveFavUiState.value = false

        val item = _state.data.find { it.memberUid == interestModel.memberUid }

        if (item != null) {
            // The list is replaced by a copy without the item rather than edited in place.
            _state.data = state.data.toMutableList().apply {
                remove(item)
            }
        }

        _addRemoveFavUiState.value = true
    }

    companion object {
        const val FAVORITED_ME_TAB = "favorited_me_tab"
    }
}
