/*
 * Decides whether a select option is hidden: it passes only if the view model's initial filters
 * already list it in dontShowMemberSeekingList.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.SearchFiltersViewModel
import com.torrevel.seekingarrangement.models.SelectOptionsBean

class DontShowMemberSeekingPredicate(private val model: SearchFiltersViewModel) : (SelectOptionsBean) -> Boolean {
    override fun invoke(selectOptionsBean: SelectOptionsBean): Boolean {
        return model.searchFiltersInitial.dontShowMemberSeekingList.contains(selectOptionsBean)
    }
}
