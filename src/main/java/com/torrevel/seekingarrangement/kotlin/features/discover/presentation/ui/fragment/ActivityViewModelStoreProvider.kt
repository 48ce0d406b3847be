/*
 * Returns the hosting activity's ViewModelStore on each call, so ViewModels resolved with it are
 * scoped to the activity, not the fragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
