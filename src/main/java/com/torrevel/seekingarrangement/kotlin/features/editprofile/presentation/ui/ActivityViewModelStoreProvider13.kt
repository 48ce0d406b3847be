/*
 * Returns the host activity's ViewModelStore, so ViewModels are shared at activity scope.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider13(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    /**
     * This throws when the fragment is not attached to an activity.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
