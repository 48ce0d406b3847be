/*
 * Returns true when the view model's searchFiltersInitial.showMemberSeekingList contains the given
 * option. The list is read again on each call, so later changes to searchFiltersInitial are seen.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.SearchFiltersViewModel
import com.torrevel.seekingarrangement.models.SelectOptionsBean

class ShowMemberSeekingFilter(private val model: SearchFiltersViewModel) :
    Function1<SelectOptionsBean, Boolean> {
    override fun invoke(it: SelectOptionsBean): Boolean {
        return model.searchFiltersInitial.showMemberSeekingList.contains(it)
    }
}
