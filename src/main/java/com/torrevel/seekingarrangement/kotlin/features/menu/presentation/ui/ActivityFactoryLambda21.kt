/*
 * Returns the host activity's default ViewModel factory, looked up anew on each call rather than
 * cached.
 */
package com.torrevel.seekingarrangement.kotlin.features.menu.presentation.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class `MenuFragment$special$$inlined$activityViewModels$default$21`(private val thisActivityViewModels: Fragment) :
    Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException while the fragment is not attached to an activity.
        return thisActivityViewModels.requireActivity().getDefaultViewModelProviderFactory()
    }
}
