/*
 * Supplies the host activity's default ViewModel factory on each call; requireActivity throws if
 * the fragment is not attached.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SearchActivityFactory3(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = this.fragment.requireActivity().defaultViewModelProviderFactory
}
