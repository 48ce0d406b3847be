/*
 * Each time it is invoked as a function, it returns the host activity's ViewModelStore, so any
 * view model resolved through it is scoped to the activity rather than the fragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import androidx.fragment.app.Fragment

class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    () -> androidx.lifecycle.ViewModelStore {

    override fun invoke(): androidx.lifecycle.ViewModelStore =
        fragment.requireActivity().viewModelStore
}
