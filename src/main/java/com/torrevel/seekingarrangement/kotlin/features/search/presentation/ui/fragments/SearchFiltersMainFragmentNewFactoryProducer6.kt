/*
 * Supplies the activity-level default ViewModelProvider.Factory as a no-argument function.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SearchFiltersMainFragmentNewFactoryProducer6(private val fragment: Fragment) : () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException before the fragment is attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
