/*
 * Returns the host activity's ViewModelStore, so ViewModels held there outlive the fragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.menu.presentation.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class `MenuFragment$special$$inlined$activityViewModels$default$13`(private val thisActivityViewModels: Fragment) :
    Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        // Throws IllegalStateException while the fragment has no host activity.
        return thisActivityViewModels.requireActivity().getViewModelStore()
    }
}
