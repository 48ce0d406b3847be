/*
 * Backs the three-tab interests screen. It supplies the tab fragments, tracks the selected tab and
 * maps it to a string key, and sends favorite add or remove requests. Two StateFlows start at None
 * and carry one-shot signals: a page to refresh and a profile action. Callers set a value,
 * observers act on it, and then the value is reset to None.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.api.Optional
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.usecase.AddToFavoriteUseCase
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.usecase.RemoveFavoriteUseCase
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.adapter.InterestInteraction
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments.FavoritedMeFragment
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments.MyFavoritesFragment
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments.ViewedMeFragment
import com.torrevel.seekingarrangement.type.FavoritesParams
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class InterestsViewModel @Inject constructor(
    private val addToFavoriteUseCase: AddToFavoriteUseCase,
    private val removeFavoriteUseCase: RemoveFavoriteUseCase,
) : ViewModel() {

    /**
     * Must be set, directly or through interestInteractionListener, before either is read; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var interestInteraction:InterestInteraction
    private val _refreshDataState: MutableStateFlow<RefreshDataOnPageChange> =
        MutableStateFlow(RefreshDataOnPageChange.None)

    private var viewPagerPositionManager = SelectedViewPagerPositionManagerInterest()
    private val _handleMemberProfileActionInterestState: MutableStateFlow<HandleMemberProfileActionInterestState> =
        MutableStateFlow(HandleMemberProfileActionInterestState.None)

    val handleMemberProfileActionInterestState: StateFlow<HandleMemberProfileActionInterestState>
        get() = _handleMemberProfileActionInterestState


    val refreshDataState: StateFlow<RefreshDataOnPageChange>
        get() = _refreshDataState

    /**
     * Builds new fragment instances on every call, and their order (0 viewed, 1 favorited me, 2 my
     * favorites) matches the keys in getSelectedTab.
     */
    fun provideInterestTabs(): List<Fragment> {
        val list = mutableListOf<Fragment>()
        list.add(ViewedMeFragment())
        list.add(FavoritedMeFragment())
        list.add(MyFavoritesFragment())

        return list
    }

    /**
     * StateFlow drops a value equal to the current one, so resetPageRefreshState must run after
     * the observer handles a page; otherwise a repeat request for that page is not emitted.
     */
    fun refreshPage(page: RefreshDataOnPageChange) {
        this._refreshDataState.value = page
    }

    fun resetPageRefreshState() {
        this._refreshDataState.value = RefreshDataOnPageChange.None
    }


    /**
     * Collects the use case flow in viewModelScope and ignores each emission, so no result reaches
     * the UI; the request is cancelled if the ViewModel is cleared first.
     */
    fun addToFavorite(memberId: String) {
        val params = FavoritesParams(id = Optional.present(memberId))
        addToFavoriteUseCase.invoke(params)
            .onEach { }
            .launchIn(viewModelScope)
    }

    fun removeFavorite(memberId: String) {
        val params = FavoritesParams(id = Optional.present(memberId))
        removeFavoriteUseCase.invoke(params)
            .onEach { }
            .launchIn(viewModelScope)
    }

    var interestInteractionListener: InterestInteraction
        get() = interestInteraction
        set(interestInteractionListener) {
            this.interestInteraction = interestInteractionListener
        }

    fun updateSelectedTabPosition(position: Int){
        viewPagerPositionManager.selectedTabPosition = position
    }

    val selectedTabPosition: Int
        get() = viewPagerPositionManager.selectedTabPosition

    val interestSelectedFragment: String
        get() = getSelectedTab(selectedTabPosition)

    /**
     * Any position other than 1 or 2, negatives included, falls back to "viewed"; for example, 0
     * and 3 both give "viewed".
     */
    private fun getSelectedTab(selectedTabPosition: Int): String {
        return when(selectedTabPosition){
            1 -> "favoritedme"
            2 -> "myfavorites"
            else -> "viewed"
        }
    }
    /**
     * As with refreshPage, an equal state, such as a second HideProfile for the same memberID, is
     * not re-emitted until resetFavoriteAndHideProfile sets None.
     */
    fun updateFavoriteAndHideProfile(state: HandleMemberProfileActionInterestState){
        this._handleMemberProfileActionInterestState.value = state
    }

    fun resetFavoriteAndHideProfile(){
        this._handleMemberProfileActionInterestState.value = HandleMemberProfileActionInterestState.None
    }

}
