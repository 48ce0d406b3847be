/*
 * Removes a profile card from the seeking list after a member action. A HideProfile always removes
 * the card, while a Favorite removes it only when isFavorite is true. Each removal is followed by
 * a reset of the action state, and null or other states are ignored.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.ui.fragment

import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.SeekingViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class RemoveItemCardCollector(
    private val fragment: SeekingFragment
) : FlowCollector<SeekingViewModel.HandleMemberProfileActionSeekingState?> {
    override suspend fun emit(value: SeekingViewModel.HandleMemberProfileActionSeekingState?) {
        when (value) {
            is SeekingViewModel.HandleMemberProfileActionSeekingState.Favorite -> {
                // When isFavorite is false, nothing runs and the action state is left as it is
                // rather than reset.
                if (value.isFavorite) {
                    fragment.seekingViewModel.removeSeekingProfile(value.memberID)
                    fragment.seekingViewModel.resetHandleMemberProfileActionSeekingState()
                }
            }
            is SeekingViewModel.HandleMemberProfileActionSeekingState.HideProfile -> {
                fragment.seekingViewModel.removeSeekingProfile(value.memberID)
                fragment.seekingViewModel.resetHandleMemberProfileActionSeekingState()
            }
            else -> {}
        }
    }
}
