/*
 * Repopulates the favorited-me adapter from the view model's current state whenever true is
 * emitted. False emissions do nothing.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments

import kotlinx.coroutines.flow.FlowCollector

class RefreshAdapterCollector(private val fragment: FavoritedMeFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(it: Boolean) {
        if (it) {
            val data = fragment.favoritedMeViewModel.state.data
            fragment.interestsAdapter?.setData(data)
            // Called after setData so every row is rebound to the new list.
            fragment.interestsAdapter?.notifyDataSetChanged()
        }
    }
}
