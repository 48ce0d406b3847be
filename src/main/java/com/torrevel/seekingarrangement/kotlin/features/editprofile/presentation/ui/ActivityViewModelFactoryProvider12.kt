/*
 * Returns the ViewModelProvider.Factory of the fragment's host activity for activity-scoped
 * ViewModels.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider12(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    /**
     * This throws if the fragment is detached when invoked.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
