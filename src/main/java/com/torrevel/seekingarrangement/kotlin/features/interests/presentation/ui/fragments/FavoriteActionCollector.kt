/*
 * Turns profile-action states into favorite updates on the fragment, then calls
 * resetFavoriteAndHideProfile on the view model after each handled state.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.features.interests.domain.model.InterestModel
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.HandleMemberProfileActionInterestState

import kotlinx.coroutines.flow.FlowCollector

class FavoriteActionCollector(val fragment: InterestsBaseFragment) :
    FlowCollector<HandleMemberProfileActionInterestState?> {
    override suspend fun emit(handledState: HandleMemberProfileActionInterestState?) {
        when (handledState) {
            is HandleMemberProfileActionInterestState.Favorite -> {
                // The flag passed is the negation of isFavorite, so a member with isFavorite true
                // is sent false; the third argument is false for this case.
                fragment.handleUserFavorite(InterestModel(handledState.memberID), !handledState.isFavorite,false)
                fragment.viewModel.resetFavoriteAndHideProfile()
            }

            is HandleMemberProfileActionInterestState.HideProfile -> {
                // Hiding passes false and true whatever the member's current favorite state.
                fragment.handleUserFavorite(InterestModel(handledState.memberID), false,true)
                fragment.viewModel.resetFavoriteAndHideProfile()
            }
            else -> {
            }
        }
    }
}
