/*
 * Loads a paged list of favourite profiles through the injected use case and keeps the accumulated
 * items, page counter, sort key and refresh flags in one mutable state object that the UI reads
 * directly. fetchMyFavorites builds its request from that state, so callers must set the flags,
 * sort key and page number before calling it. It then collects the use case flow in viewModelScope
 * and maps Loading, Success and Error onto myFavUiState. updateSelection and
 * removeMyFavoriteProfile edit the held list locally, then move addRemoveFavUiState from false to
 * true so observers see a change.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.model.InterestModel
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.usecase.MyFavoritesUseCase
import com.torrevel.seekingarrangement.type.InterestParams
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class MyFavoritesViewModel @Inject constructor(
    private val myFavoritesUseCase: MyFavoritesUseCase
) : ViewModel() {

    /**
     * Starts as Loading, so the first collector sees a loading state before any fetch runs.
     */
    private val _myFavUiState =
        MutableStateFlow<MyFavoritesUiState>(MyFavoritesUiState.Loading)
    val myFavUiState: StateFlow<MyFavoritesUiState> =
        _myFavUiState

    private val _addRemoveFavUiState = MutableStateFlow(false)
    val addRemoveFavUiState: StateFlow<Boolean> = _addRemoveFavUiState

    private val _state = MyFavoritesState()
    val state = _state


    /**
     * Returns the page number before incrementing it: with pageNumber 3, it returns 3 and the
     * state moves to 4.
     */
    fun updatePageNumber() : Int {
        val temp = _state.pageNumber
        _state.pageNumber++
        return temp
    }


    fun updateSortBy(sortBy:String){
        _state.sortBy = sortBy
    }

    /**
     * Clears the list in place, not by replacing it, and makes isFirstPage true again.
     */
    fun resetData() {
        _state.pageNumber = 1
        _state.data?.clear()
    }

    fun setPullToRefresh(value: Boolean) {
        _state.isPullRefresh = value
    }

    fun setPaginating(value: Boolean) {
        _state.paginating = value
    }

    fun isFirstPage() : Boolean{
        return _state.pageNumber==1
    }

    fun fetchMyFavorites() {
        // With neither pagination nor pull-to-refresh active and items already held, no request is
        // made and the UI renders the existing list.
        if (displayCacheData() && !_state.data.isNullOrEmpty()) {
            _myFavUiState.value = MyFavoritesUiState.Success
        } else {
            myFavoritesUseCase.invoke(
                InterestParams(
                    tab = MY_FAVORITES_TAB,
                    sortBy = _state.sortBy,
                    page = _state.pageNumber
                )
            ).onEach {
                when (it) {
                    is NetworkResponse.Loading -> {
                        _myFavUiState.value = MyFavoritesUiState.Loading
                    }

                    is NetworkResponse.Success -> {
                        Timber.e("Success_MyFav=${it.result}")
                        // pageData is false when the result is null or empty, and true otherwise.
                        _state.pageData = it.result.isNullOrEmpty().not()
                        // New results are appended, so pages accumulate until resetData clears
                        // them; nothing is added if state.data is null.
                        it.result?.toMutableList()
                            ?.let { foundData ->
                                _state.data?.addAll(foundData)
                            }
                        _myFavUiState.value = MyFavoritesUiState.Success
                    }

                    is NetworkResponse.Error -> {
                        // Errors carry an empty message, so the UI cannot show response details.
                        _myFavUiState.value = MyFavoritesUiState.Error("")
                    }
                }
            }.launchIn(viewModelScope)
        }
    }


    private fun displayCacheData() = _state.paginating.not() && _state.isPullRefresh.not()


    fun updateSelection(interestModel: InterestModel, fav: Boolean) {
        _addRemoveFavUiState.value = false
        // Only the first item with a matching memberUid is changed; if none matches, the signal
        // still flips.
        val favorite = _state.data?.find { it.memberUid == interestModel.memberUid }
        // Stores the inverse of fav: passing true marks the item as not a favourite.
        favorite?.myFavorite = fav.not()
        _addRemoveFavUiState.value = true
    }

    fun removeMyFavoriteProfile(interestModel: InterestModel) {
        _addRemoveFavUiState.value = false
        val currentList = _state.data
        val myFavTobeRemoved = currentList?.find { it.memberUid == interestModel.memberUid }
        myFavTobeRemoved?.let {
            // Assigns a new list copy without the item instead of mutating the old list, so
            // earlier references to it still hold the item.
            _state.data = _state.data?.toMutableList()?.apply {
                remove(it)
            }
        }
        _addRemoveFavUiState.value = true
    }

    companion object{
        const val MY_FAVORITES_TAB = "favorites_tab"
    }
}
