/*
 * Collects like/dislike outcomes from SeekingViewModel for the fragment. Only a RedirectToLogin
 * state has an effect, calling the fragment's clearDataAndLogout, while null and every other state
 * are ignored.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.ui.fragment

import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.SeekingViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class LikeDislikeStateCollector(
    private val fragment: SeekingFragment
) : FlowCollector<SeekingViewModel.LikeDislikeSeekingProfileState?> {
    override suspend fun emit(value: SeekingViewModel.LikeDislikeSeekingProfileState?) {
        when (value) {
            is SeekingViewModel.LikeDislikeSeekingProfileState.RedirectToLogin -> {
                fragment.clearDataAndLogout()
            }
            else -> {}
        }
    }
}
