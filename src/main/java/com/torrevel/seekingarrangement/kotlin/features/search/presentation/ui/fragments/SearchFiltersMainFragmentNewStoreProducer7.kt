/*
 * Hands out the host activity's ViewModelStore, so stored ViewModels live as long as the activity.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SearchFiltersMainFragmentNewStoreProducer7(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Fails with IllegalStateException when no activity is attached.
        return fragment.requireActivity().viewModelStore
    }
}
