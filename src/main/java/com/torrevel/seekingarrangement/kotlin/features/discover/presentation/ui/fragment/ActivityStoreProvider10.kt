package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Returns a [ViewModelStore] associated with the host [Fragment]'s [Activity]. */
private class ActivityViewModelStoreProvider10(private val thisActivityViewModels: Fragment) :
    () -> ViewModelStore {
    /**
     * The store belongs to the activity, so its ViewModels outlive this fragment; requireActivity
     * throws while detached.
     */
    override fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
