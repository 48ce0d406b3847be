/*
 * Hands the host activity's ViewModelStore to ViewModel lookups from a fragment, so those
 * ViewModels are shared across the activity's fragments.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Supplies the activity [androidx.lifecycle.ViewModelStore] for activity-scoped shared ViewModels. */
private class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    /**
     * Resolved on every call; it throws while the fragment is detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
