/*
 * Defers looking up the host activity's default view-model factory until this function is invoked,
 * rather than at construction.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Returns a [ViewModelProvider.Factory] associated with the host [Fragment]'s [Activity]. */
private class ActivityViewModelFactoryProvider18(private val thisActivityViewModels: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is not yet attached, so
        // invoke only after attachment.
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
